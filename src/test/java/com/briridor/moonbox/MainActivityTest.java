/*
 * Robolectric tests that start MainActivity and check that its bridge's web view loads the
 * localhost address with a bundled index page, and that the window draws under a transparent
 * status bar with dark icons.
 */
package com.briridor.moonbox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.view.View;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Registers a WebView package with the shadow before each test, so code asking for the current
     * WebView package finds one.
     */
    @Before
    public void installWebView() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120";
        ShadowWebView.setCurrentWebViewPackage(webView);
    }

    @Test
    public void startShowsBundledWebApp() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("https://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        // Reads the asset file directly, not through the web view, to confirm the bundled page and
        // its heading exist.
        String page = new String(activity.getAssets().open("public/index.html").readAllBytes());
        assertTrue(page.contains("<h1>Moonbox</h1>"));
    }

    @Test
    public void drawsUnderTransparentStatusBarWithDarkIcons() {
        // buildActivity creates the activity without running its lifecycle, so the decor view can
        // be given a flag before setup.
        var controller = Robolectric.buildActivity(MainActivity.class);
        View decorView = controller.get().getWindow().getDecorView();
        // This preset flag must survive setup, which shows the activity adds the light status bar
        // flag rather than replacing existing flags.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        var window = controller.setup().get().getWindow();
        assertFalse(window.decorFitsSystemWindows());
        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                decorView.getSystemUiVisibility());
    }
}
