#!/usr/bin/env bash
# Build step for the Android parts Maven cannot handle: unpacks the AARs that
# maven-dependency-plugin copied (classes onto the class paths, resources for aapt),
# links the app's resources with Debian's aapt into R classes and a resources file for
# Robolectric, and builds the native-lib stand-in (stubs/native) with gcc.
set -euo pipefail
java_home="$1"
cd "$(dirname "$0")"
t=target
rm -rf $t/aars/x $t/generated-sources/r
mkdir -p $t/aars/x $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/native

res_args=() packages=()
for aar in $t/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aars/x/$name
  unzip -qo "$aar" -d "$dir"
  dest=$t/test-classes
  [ -f "$t/aars/main/$name.aar" ] && dest=$t/classes
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
  if [ "$dest" = $t/classes ] && [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_
echo "android_resource_apk=$(pwd)/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties

gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" \
  stubs/native/native-lib.c -o $t/native/libnative-lib.so
