#!/bin/bash
# Debian packages the build needs (run once per machine, as root; CI runs it before the build).
#   aapt                   : Debian's aapt2 (/usr/lib/android-sdk/build-tools/debian/aapt2) -- compiles res/,
#                            writes R.java, packs the resource apk
#   android-framework-res  : /usr/share/android-framework-res/framework-res.apk (API 29), aapt2's -I
#   unzip                  : scripts/unpack-aars.sh
set -euo pipefail
need=()
[ -x /usr/lib/android-sdk/build-tools/debian/aapt2 ] || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq
  apt-get install -y -qq --no-install-recommends "${need[@]}"
fi
/usr/lib/android-sdk/build-tools/debian/aapt2 version
