/*
 * Sets up the bridge activity to draw edge to edge. After the bridge's own setup, it tries a
 * vendor-specific window flag through reflection, then lets content extend under the system bars,
 * switches the status bar to dark icons and makes its background transparent.
 */
package com.briridor.moonbox;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.WindowCompat;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 兼容华为/荣耀 的原生沉浸式支持
        try {
            // The lookup is done by reflection, so any exception on devices without this class is
            // swallowed and the steps below still run.
            Class<?> layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            java.lang.reflect.Method addHwFlagsMethod = layoutParamsExCls.getMethod("addHwFlags", int.class);
            addHwFlagsMethod.invoke(layoutParamsExCls.getConstructor(android.view.WindowManager.LayoutParams.class)
                    .newInstance(getWindow().getAttributes()), 0x80000000);
        } catch (Exception e) {
            // 非华为设备或未找到类时不会崩溃
        }

        // 针对普通安卓手机的沉浸式处理
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        View decorView = getWindow().getDecorView();
        
        // 浅色状态栏：状态栏图标与文字显示为深色
        int flags = decorView.getSystemUiVisibility();
        // OR-ing keeps the visibility flags already set and only adds the light status bar flag.
        flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);
        
        // 把状态栏颜色设为透明，实现真正的沉浸
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }
}
