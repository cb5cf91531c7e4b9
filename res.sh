# Run by Maven: unpacks the AARs, links the resources, gathers the sources, the app's R.java last.
set -e
cd target && mkdir -p src
c=../node_modules/@capacitor/android/capacitor/src/main
p=com.getcapacitor.android
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  p=$p:$(grep -Po 'package="\K[^"]+' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/;/android:lStar/d' aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res -S $c/res $(printf -- '-S %s ' aar/*/res) -A ../src/main/assets -A $c/assets -J src --extra-packages $p -F res.apk
cp -r $c/java/. ../src/main/java/. src
