#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by the pom:
#   aapt.sh unpack             unpacks each AAR copied to target/aar-files into target/aars/NAME
#                              (classes.jar, manifest, res/);
#   aapt.sh package FRAMEWORK  builds the resources with Debian's aapt (v1): R.java for the app, for the
#                              ecosystem module and for every AAR that has resources (their classes read
#                              their own R), and the resource package (.ap_) that Robolectric loads
#                              through com/android/tools/test_config.properties.
set -euo pipefail
out=target aars=target/aars
if [ "$1" = unpack ]; then
  mkdir -p $aars
  for aar in $out/aar-files/*.aar; do
    unzip -qqo "$aar" classes.jar AndroidManifest.xml 'res/*' -d "$aars/$(basename "$aar" .aar)" 2>/dev/null || [ $? = 11 ]
  done
  exit
fi
mkdir -p $out/generated-sources/r $out/test-classes/com/android/tools
res=(-S src/main/res) packages=com.brimetor.ecosystem
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] || continue
  # aapt v1 rejects <id name="..."/> in values; it takes the same id written as an item.
  find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  res+=(-S "$dir/res")
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay --extra-packages "$packages" -M src/main/AndroidManifest.xml \
  "${res[@]}" -I "$2" -J $out/generated-sources/r -F $out/app.ap_
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/app.ap_
android_custom_package=com.velvarix.kanbantaskboard
PROPERTIES
