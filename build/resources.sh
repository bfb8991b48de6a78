#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes into
# target/classes, and compiles the app's res/ with every AAR's res/ through aapt into
# target/resources.ap_ and R.java files. Writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
framework="$1"
t="${2:-target}"
mkdir -p $t/classes $t/generated-sources/r $t/test-config/com/android/tools $t/aar
res_args=(); pkgs=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$t/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # unzip exits 11 when a jar has no META-INF to leave out
      [ -f "$jar" ] && { unzip -qo "$jar" -d $t/classes -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$dir/res" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf $t/pinned && python3 build/pin.py $t/pinned src/main/res $(printf '%s\n' "${res_args[@]}" | grep -v '^-S$')
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $t/pinned "${res_args[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -I "$framework" -F $t/resources.ap_ -J $t/generated-sources/r \
  ${extra:+--extra-packages "$extra"}
root=$(pwd)
case $t in /*) apk=$t/resources.ap_ ;; *) apk=$root/$t/resources.ap_ ;; esac
cat > $t/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=com.jrummyapps.busybox
PROPS
