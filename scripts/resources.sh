#!/usr/bin/env bash
# Runs at Maven's generate-sources phase (exec-maven-plugin), from the project directory.
#  1. Unpacks every AAR that maven-dependency-plugin copied to target/aars.
#  2. Extracts each AAR's classes.jar and libs/*.jar into target/classes, so javac and the
#     Robolectric tests see them (Maven puts no AAR on a class path).
#  3. Links the app's resources with every AAR's resources through aapt, writing
#     target/resources.ap_ (read by Robolectric via test_config.properties) and R.java for the
#     app package and for every AAR package that has resources (--extra-packages) into
#     target/generated-sources/r.
set -euo pipefail

cd "${PROJECT_DIR:-$(dirname "$0")/..}"

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
APP_RES=src/main/res
AARS=target/aars
EXPLODED=target/aars-exploded
CLASSES=target/classes
GEN=target/generated-sources/r
APK=target/resources.ap_

command -v "$AAPT" >/dev/null || { echo "resources.sh: $AAPT not found (apt-get install aapt)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "resources.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }
[ -f "$MANIFEST" ] || { echo "resources.sh: $MANIFEST missing" >&2; exit 1; }

# package="..." of a plain-text AndroidManifest.xml
manifest_package() {
  tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*[[:space:]]package[[:space:]]*=[[:space:]]*"\([^"]*\)".*/\1/p'
}

app_package=$(manifest_package "$MANIFEST")

rm -rf "$EXPLODED" "$GEN"
mkdir -p "$EXPLODED" "$CLASSES" "$GEN"

res_args=()
extra_packages=()
shopt -s nullglob
for aar in "$AARS"/*.aar; do
  dir="$EXPLODED/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"

  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$CLASSES"
  done

  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt (v1) knows no <id name="x"/> tag (aapt2 only): rewrite it as <item type="id" .../>.
    for values in "$dir"/res/values*/*.xml; do
      sed -i -E 's#<id([[:space:]]+name="[^"]*")[[:space:]]*/>#<item type="id"\1/>#g' "$values"
    done
    pkg=$(manifest_package "$dir/AndroidManifest.xml")
    [ -n "$pkg" ] || { echo "resources.sh: no package in $dir/AndroidManifest.xml" >&2; exit 1; }
    res_args+=(-S "$dir/res")
    if [ "$pkg" != "$app_package" ] && [[ " ${extra_packages[*]-} " != *" $pkg "* ]]; then
      extra_packages+=("$pkg")
    fi
  fi
done
# A module descriptor would turn the app into a named module for javac; jar manifests are not ours.
rm -f "$CLASSES/module-info.class" "$CLASSES/META-INF/MANIFEST.MF"

# The app's own res dir comes first: aapt takes the first match, left to right.
extra_args=()
if [ ${#extra_packages[@]} -gt 0 ]; then
  extra_args=(--extra-packages "$(IFS=:; echo "${extra_packages[*]}")")
fi

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$APP_RES" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  -F "$APK" \
  "${extra_args[@]}"

echo "resources.sh: linked $APK; R.java for $app_package ${extra_packages[*]-}"
