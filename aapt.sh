# Unpacks the AARs Maven copied to target/aars, puts their classes on the build and lets Debian's aapt make R
# for the app and every library package that has resources, plus target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")"
T=target; rm -rf $T/aar-x; mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=""; PK=""
for a in $T/aars/*.aar; do n=$(basename $a .aar); mkdir -p $T/aar-x/$n; unzip -q -o $a -d $T/aar-x/$n
  C=$T/classes; case $n in androidx.*) C=$T/test-classes;; esac
  [ -f $T/aar-x/$n/classes.jar ] && unzip -q -o $T/aar-x/$n/classes.jar -d $C
  if [ -d $T/aar-x/$n/res ] && [ -n "$(ls $T/aar-x/$n/res)" ]; then S="$S -S $T/aar-x/$n/res"; PK="$PK:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar-x/$n/AndroidManifest.xml | head -1)"; fi
done
rm -rf $T/classes/META-INF $T/test-classes/META-INF
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res $S --auto-add-overlay --extra-packages ${PK#:} -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.android.ys
P
