#!/usr/bin/env bash
# Builds the Android side of the app for Maven: puts each unpacked AAR's classes on the class path
# (target/classes; the test AARs' to target/test-aar-classes), makes R for the app and every library package with resources (final constants),
# packs the resources and assets into target/resources.ap_ and names it for Robolectric.
# Usage: tools/aapt.sh <basedir> <framework-res.apk>
set -euo pipefail
base=$1; framework=$2
target=$base/target; aars=$target/aar; gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"
for file in "$aars"/*.aar "$target"/aar-test/*.aar; do   # each AAR opens into a folder of its name
  [ -d "${file%.aar}" ] || unzip -qo "$file" -d "${file%.aar}"
done

res_args=(-S "$base/src/main/res"); packages=()
for aar in "$aars"/*/; do
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/classes" && unzip -qqo "$jar" -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ])
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$target"/aar-test/*/; do
  [ -f "$aar/classes.jar" ] && (mkdir -p "$target/test-aar-classes" && cd "$target/test-aar-classes" && unzip -qqo "$aar/classes.jar" -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ])
done

extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
PROPS
