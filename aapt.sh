#!/bin/bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class paths, compiles the app's and the
# libraries' resources with Debian's aapt into one package (target/app.ap_) for Robolectric, and writes the libraries' R classes.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/aapt
RES=(-S res)
PKGS=()
for f in $T/aar-files/*.aar; do
  a=$(basename "$f" .aar)
  [ -d $T/aars/$a ] || { mkdir -p $T/aars/$a && unzip -qo "$f" classes.jar 'res/*' AndroidManifest.xml -d $T/aars/$a 2>/dev/null || true
    find $T/aars/$a -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +; }
done
for d in $T/aars/*/; do
  a=$(basename "$d")
  if [ -f "$d/classes.jar" ]; then
    if [ "$a" = monitor ]; then (cd $T/test-classes && unzip -qo "../aars/$a/classes.jar" 2>/dev/null || true)
    else (cd $T/classes && unzip -qo "../aars/$a/classes.jar" 2>/dev/null || true); fi
  fi
  if [ "$a" != monitor ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M AndroidManifest.xml "${RES[@]}" --extra-packages "$EXTRA" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/app.ap_ -J $T/generated-sources/aapt
rm -f $T/generated-sources/aapt/com/sylavel/fasttrackbooking1/R.java
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/AndroidManifest.xml
android_custom_package=com.sylavel.fasttrackbooking1
EOT
