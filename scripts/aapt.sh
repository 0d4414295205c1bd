#!/bin/bash
# The AARs' classes and the app's resources, for the Maven build
set -euo pipefail
shopt -s nullglob
T=$1
FW=/usr/share/android-framework-res/framework-res.apk

res=() pkgs=()
for aar in "$T"/aar/*/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  if [[ $aar == */aar/test/* ]]; then unzip -qo "$d/classes.jar" -d "$T/test-classes"; continue; fi
  unzip -qo "$d/classes.jar" -d "$T/classes"
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done

mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$FW" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=jipn.guan.yshg
PROPS
