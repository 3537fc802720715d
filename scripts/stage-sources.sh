#!/bin/bash
# Copies the sources the compilers see into OUT: src/main/java and stubs/java, less every path named in
# the build list (first word of each line; # starts a comment). No file is moved in the tree itself.
# usage: stage-sources.sh ROOT OUT
set -euo pipefail
root=$1 out=$2
rm -rf "$out"; mkdir -p "$out"
cp -r "$root/src/main/java/." "$out/"
[ -d "$root/stubs/java" ] && cp -r "$root/stubs/java/." "$out/"
n=0
while read -r path _; do
  case "$path" in ''|'#'*) continue ;; esac
  [ -e "$out/$path" ] || { echo "build-list: $path does not exist" >&2; exit 1; }
  rm -rf "${out:?}/$path"; n=$((n+1))
done < "$root/build-list.txt"
# compiled separately against older platforms (scripts/older-sdk.sh)
while read -r path _; do
  case "$path" in ''|'#'*) continue ;; esac
  rm -rf "${out:?}/$path"
done < "$root/older-sdk-list.txt"
echo "stage-sources: $(find "$out" -name '*.java' -o -name '*.kt' | wc -l) files, $n build-list entries left out"
