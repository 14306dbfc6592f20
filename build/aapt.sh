#!/usr/bin/env bash
# Puts the AAR libraries on the class path and compiles src/main/res into R with Debian's aapt.
# Maven copies the AARs to target/aar/all (main ones also to target/aar/main) in `initialize`.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/aar/x"
res=(-S src/main/res)
pkgs=()
for aar in "$t"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dest="$t/aar/x/$name"
  if [ ! -d "$dest" ]; then
    mkdir -p "$dest"
    unzip -q -o "$aar" -d "$dest"
    # aapt v1 reads no <id name="x"/> inside <resources>.
    find "$dest/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} + 2>/dev/null || true
  fi
  out="$t/test-classes"
  [ -f "$t/aar/main/$name.aar" ] && out="$t/classes"
  for jar in "$dest"/classes.jar "$dest"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  if [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ]; then
    res+=(-S "$dest/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dest/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$extra" -F "$t/resources.ap_"
