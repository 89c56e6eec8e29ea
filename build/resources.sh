#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts each AAR's classes on the class path, then has
# Debian's aapt make R.java for the app, its helper library and every AAR package, and package the
# resources (manifest, res, assets) for Robolectric (test_config.properties).
set -euo pipefail
FRAMEWORK_RES="$1"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
T="${2:-$ROOT/target}"
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/res-apk"
RES_ARGS=()
PACKAGES="com.briberen.generalibrary"
for aar in "$T"/aar-deps/*.aar; do
    dir="$T/aars/$(basename "$aar" .aar)"
    [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
    name="$(basename "$dir")"
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    out="$T/classes"
    case "$pkg" in androidx.test*) out="$T/test-classes" ;; esac
    if [ ! -e "$dir/.unpacked" ]; then
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out"
        done
        touch "$dir/.unpacked"
    fi
    [ "$out" = "$T/test-classes" ] && continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
    fi
    [ -n "$pkg" ] && PACKAGES="$PACKAGES:$pkg"
done
ASSETS="$ROOT/src/main/assets"
ASSET_ARGS=()
[ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
aapt package -f -m --auto-add-overlay \
    -M "$ROOT/src/main/AndroidManifest.xml" \
    -S "$ROOT/src/main/res" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
    -I "$FRAMEWORK_RES" \
    -J "$T/generated-sources/r" \
    --extra-packages "$PACKAGES" \
    -F "$T/res-apk/resources.ap_"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/res-apk/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=com.tornerex.bazhou
PROPS
