#!/bin/bash
# Compiles the paths of older-sdk-list.txt, each against the android-all version named beside it, into
# CLASSES. STAGED (the main pass's sources) is the source path for what they refer to (base classes,
# annotations); only the listed files' own classes are kept. Runs before kotlinc and javac, which then
# find these classes in CLASSES.
# usage: older-sdk.sh ROOT STAGED JARDIR CLASSES
set -euo pipefail
root=$1 staged=$2 jars=$3 classes=$4
work=$(dirname "$classes")/older-sdk-classes
rm -rf "$work"; mkdir -p "$classes"
cp=""; n=0
while read -r path version _; do
  case "$path" in ''|'#'*) continue ;; esac
  n=$((n+1)); out="$work/$n"; mkdir -p "$out"
  mapfile -t files < <(find "$root/src/main/java/$path" -name '*.java' | sort)
  javac -nowarn --release 17 -encoding UTF-8 -implicit:none -d "$out" \
    -cp "$jars/android-all-$version.jar${cp:+:$cp}" -sourcepath "$staged" "${files[@]}"
  cp -r "$out/." "$classes/"
  cp="${cp:+$cp:}$out"
done < "$root/older-sdk-list.txt"
echo "older-sdk: $n steps compiled into $classes"
