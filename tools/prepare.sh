#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. unpacks each library AAR (copied to target/aars in initialize): its classes onto target/classes,
#     its res to target/aar-res, fixed up for Debian's aapt;
#  2. runs aapt: the R classes of the app and of every library package, and target/resources.ap_;
#  3. writes com/android/tools/test_config.properties so that Robolectric loads those resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. the AARs
mkdir -p "$T/classes" "$T/aar-res"
pkgs=()
resdirs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out="$T/aar-res/$name"
  if [ ! -f "$out/.done" ]; then
    rm -rf "$out"; mkdir -p "$out"
    unzip -q -o "$aar" -d "$out/x" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
    # META-INF/*.kotlin_module stays: kotlinc finds the libraries' top-level functions through it
    [ -f "$out/x/classes.jar" ] && { unzip -q -o "$out/x/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true; }
    [ -f "$out/x/classes.jar" ] && { unzip -q -o "$out/x/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
    for j in "$out"/x/libs/*.jar; do [ -f "$j" ] && { unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true; }; done
    if [ -d "$out/x/res" ] && [ -n "$(ls -A "$out/x/res")" ]; then
      mv "$out/x/res" "$out/res"
      # what Debian's aapt can't read
      find "$out/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g'
      find "$out/res" -path '*layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's|"@id/|"@+id/|g'
      python3 tools/fix-styleables.py "$out/res"
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/x/AndroidManifest.xml" | head -1 > "$out/package"
    fi
    rm -rf "$out/x"
    touch "$out/.done"
  fi
  if [ -d "$out/res" ]; then
    resdirs+=(-S "$out/res")
    pkgs+=("$(cat "$out/package")")
  fi
done

# 2. aapt
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.telnovan.android$' | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# 3. Robolectric's view of the resources
mkdir -p "$T/test-config/com/android/tools"
cat > "$T/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.telnovan.android
EOF
