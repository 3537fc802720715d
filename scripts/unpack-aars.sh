#!/bin/bash
# Unpacks every *.aar in AAR_DIR (copied there by maven-dependency-plugin:copy-dependencies;
# its unpack goals have no archiver for the 'aar' type) into OUT_DIR/<name>/.
#   mode classes : also unzips each classes.jar and libs/*.jar into CLASSES_DIR (one merged class tree)
#   mode res     : keeps res/, AndroidManifest.xml, R.txt, assets/ only (input for aapt.sh)
# usage: unpack-aars.sh classes|res AAR_DIR OUT_DIR [CLASSES_DIR]
set -euo pipefail
mode=$1 aar_dir=$2 out=$3 classes=${4:-}
command -v unzip >/dev/null || { echo "unzip missing: run scripts/ci-setup.sh" >&2; exit 1; }
rm -rf "$out"; mkdir -p "$out"
# the merged class tree is rebuilt from scratch: a class dropped by a newer AAR version must not linger
if [ "$mode" = classes ]; then rm -rf "$classes"; mkdir -p "$classes"; fi
shopt -s nullglob

# framework-res (aapt2's -I) is API 29: drop android:lStar (API 31) from the AARs' values; GenR points
# R.styleable.ColorStateListItem_android_lStar at the app-namespace twin ColorStateListItem_lStar.
lstar_compat() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<attr name="android:lStar"[[:space:]]*/>##g' \
    -e 's#<item name="android:lStar">[^<]*</item>##g'
}
n=0
for aar in "$aar_dir"/*.aar; do
  name=$(basename "$aar" .aar)
  d="$out/$name"; mkdir -p "$d"
  if [ "$mode" = classes ]; then
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' -d "$classes"
    done
  else
    unzip -q -o "$aar" 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' -d "$d" 2>/dev/null || true
    [ -d "$d/res" ] && lstar_compat "$d/res"
  fi
  n=$((n+1))
done
echo "unpack-aars ($mode): $n AARs -> $out"
