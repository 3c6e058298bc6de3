#!/usr/bin/env bash
# Puts every AAR's classes on the class path and builds R.java and resources.ap_ with aapt2.
# Usage: android-res.sh <basedir> <target dir> <app package>
set -euo pipefail
base=$1; target=$2; pkg=$3
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/aapt2" "$target/generated-sources/aapt"

explode() { # <aar file> <classes dir>
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar); dir="$target/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
  fi
  echo "$name"
}

main=(); for a in "$target"/aar-files/main/*.aar; do [ -f "$a" ] && main+=("$(explode "$a" "$target/classes")"); done
for a in "$target"/aar-files/test/*.aar; do
  [ -f "$a" ] && [ ! -f "$target/aar-files/main/$(basename "$a")" ] && explode "$a" "$target/test-classes" >/dev/null
done

flats=(); packages=()
for name in "${main[@]}"; do
  dir="$target/aar/$name"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$target/aapt2/$name.flata" ] || aapt2 compile --dir "$dir/res" -o "$target/aapt2/$name.flata"
    flats+=(-R "$target/aapt2/$name.flata")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$target/aapt2/app.flata"
aapt2 compile --dir "$base/src/main/res" -o "$target/aapt2/app.flata"
extra=$(printf '%s\n' "${packages[@]}" com.brarimex.cargo.core | grep -v "^$pkg\$" | sort -u | paste -sd:)
rm -rf "$target/generated-sources/aapt"; mkdir -p "$target/generated-sources/aapt"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt2 link -o "$target/resources.ap_" -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  --auto-add-overlay --no-version-vectors "${assets[@]}" "${flats[@]}" -R "$target/aapt2/app.flata" \
  --java "$target/generated-sources/aapt" --extra-packages "$extra" --output-text-symbols "$target/R.txt" \
  --stable-ids "$base/src/main/stable-ids.txt"

# Robolectric finds the app through this file on the test class path.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
EOF
