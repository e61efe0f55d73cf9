#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes) and makes R and the resource table with aapt from src/main/res and each AAR's res.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars" out="$target/aar" gen="$target/generated-sources/r"
mkdir -p "$out" "$gen" "$target/classes"
res_args=() packages=()
for aar in "$aars"/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$out/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # aapt v1 refuses a format given again on a framework attribute (constraintlayout does so).
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} + 2>/dev/null || true
    # The framework given to aapt (API 29) has no android:lStar (API 31), which androidx.core names in
    # ColorStateListItem: an own attribute android_lStar keeps the R field its classes read.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<attr name="android:lStar"\/>/<attr format="float" name="android_lStar"\/>/g' {} + 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# The project's own R packages (com.gallador.db keeps its hand-written R).
packages+=(com.gallador.api com.gallador.login com.gallador.mobile.inputform com.gallador.mobile.mapspicker
           com.gallador.mobile.takemedia)
# The data-binding stand-in's view tag ids (stubs/res/values/ids_databinding.xml).
packages+=(androidx.databinding.library.baseAdapters)
# The getmedia stand-in reads its own R (stubs/res/layout/fragment_action_source_photo_picker_bottom_sheet_dialog.xml).
packages+=(com.isas.module.getmedia)
# Resources of the library stand-ins in stubs/lib, with the packages whose R they read.
[ -d "$base/stubs/res" ] && res_args+=(-S "$base/stubs/res")
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra" 2>&1 | { grep -v "nothing matches overlay file" || true; }
status="${PIPESTATUS[0]}"
# The app's Manifest class is its own (src/main/java); aapt makes one for the permission the manifest declares.
rm -f "$gen/com/gallador/progresiopandeglang/Manifest.java"
exit "$status"
