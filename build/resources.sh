#!/usr/bin/env bash
# Unpacks the aar dependencies, puts their classes on the compile path and runs aapt over the app's and
# the libraries' resources, so that R exists for the app, for android.plus and for every library package.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
t=target
mkdir -p src/main/assets $t/aars $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=() pkgs=(android.plus)
for aar in $t/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aars/$name
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $t/classes
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets -I "$framework" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
# the tree holds its own Manifest class for the permission the manifest declares
rm -f $t/generated-sources/r/com/welvetia/globalgood/Manifest.java
base=$(pwd)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$base/$t/resources.ap_
android_custom_package=com.welvetia.globalgood
PROPS
