#!/bin/bash
# Compiles the app's res/ together with every AAR's res/ using Debian's aapt2 against framework-res.apk
# (API 29), writes R.java for the app package and for the extra app R packages (--extra-packages), small
# library R classes for every AAR package (GenR.java), and packs the resource apk that Robolectric loads
# in binary resource mode. The ids of the hand-written R classes in src/main/java are kept through
# --stable-ids (StableIds.java reads them from those files).
#
# usage: aapt.sh MANIFEST APP_RES_DIR AARS_DIR R_OUT_DIR OUT_AP_ EXTRA_PKGS(colon separated) HAND_R_JAVA...
set -euo pipefail
manifest=$1 app_res=$2 aars=$3 r_out=$4 out_apk=$5 extra=$6
shift 6
AAPT2=${AAPT2:-/usr/lib/android-sdk/build-tools/debian/aapt2}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
[ -x "$AAPT2" ] || { echo "aapt2 not found: run scripts/ci-setup.sh (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

stamp_dir=$(dirname "$out_apk")
work="$stamp_dir/aapt2"
rm -rf "$work" "$r_out"; mkdir -p "$work" "$r_out"
app_pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)

# stable ids from the hand-written R classes
java "$(dirname "$0")/StableIds.java" "$app_pkg" "$work/stable-ids.txt" "$@"

# -R order = overlay order (last wins): the AARs first, the app last.
overlays=()
pkgs="$extra"
lib_r=()
i=0
if [ -d "$aars" ]; then
  for d in $(ls -d "$aars"/*/ | sort); do
    d=${d%/}
    p=""
    [ -f "$d/AndroidManifest.xml" ] && p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$p" ]; then
      if [ -f "$d/R.txt" ]; then
        [ -s "$d/R.txt" ] && lib_r+=("$p=$d/R.txt")
      else
        pkgs="$pkgs:$p"
      fi
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      i=$((i+1))
      "$AAPT2" compile --dir "$d/res" -o "$work/lib$i.zip"
      overlays+=(-R "$work/lib$i.zip")
    fi
  done
fi
"$AAPT2" compile --dir "$app_res" -o "$work/app.zip"
overlays+=(-R "$work/app.zip")
pkgs=$(echo "$pkgs" | tr ':' '\n' | grep -v '^$' | grep -vx "$app_pkg" | sort -u | paste -sd:)

assets_args=()
app_assets=$(dirname "$manifest")/assets
[ -d "$app_assets" ] && assets_args=(-A "$app_assets")

echo "aapt2: $i AAR res dirs + app, full R for $app_pkg:$pkgs, small R for ${#lib_r[@]} AARs"
"$AAPT2" link \
  --auto-add-overlay \
  --manifest "$manifest" \
  -I "$FRAMEWORK" \
  --stable-ids "$work/stable-ids.txt" \
  "${overlays[@]}" \
  "${assets_args[@]}" \
  --java "$r_out" \
  --extra-packages "$pkgs" \
  --output-text-symbols "$stamp_dir/R.txt" \
  -o "$out_apk"
java "$(dirname "$0")/GenR.java" "$stamp_dir/R.txt" "$r_out" "${lib_r[@]}"
echo "aapt2: wrote $(find "$r_out" -name R.java | wc -l) R.java files and $out_apk"
