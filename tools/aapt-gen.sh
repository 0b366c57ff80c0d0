#!/usr/bin/env bash
# Build step (generate-sources): gathers the sources to compile, unpacks the AARs onto the class
# path and runs Debian's aapt to make R and the resource package that Robolectric loads.
# Usage: aapt-gen.sh <basedir> <build dir>
set -euo pipefail
base=$1; out=$2
fw=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: src/main/java and stubs/java, less the files named in tools/excluded/*.txt.
rm -rf "$out/src-main"; mkdir -p "$out/src-main"
cp -r "$base/src/main/java/." "$out/src-main/"
[ -d "$base/stubs/java" ] && cp -r "$base/stubs/java/." "$out/src-main/"
{ cat "$base"/tools/excluded/*.txt 2>/dev/null || true; } | { grep -v "^\s*\(#\|$\)" || true; } | while read -r f; do rm -f "$out/src-main/$f"; done

# 2. AARs: unpack, put their classes on the class path, normalise their res for aapt v1.
mkdir -p "$out/aars" "$out/classes"
pkgs=(); resdirs=()
for aar in "$out"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); dir="$out/aars/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    [ -f "$dir/classes.jar" ] && (cd "$out/classes" && jar xf "$dir/classes.jar")
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && (cd "$out/classes" && jar xf "$j"); done
    rm -rf "$out/classes/META-INF"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# 3. aapt: the app's res first, so it wins.
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" -I "$fw" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
