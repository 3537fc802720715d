#!/bin/bash
# Makes the stand-in server's HTTPS key and certificate for every host of stubs/server/hosts, in a
# PKCS12 file that the server serves from and the test JVM trusts (-Djavax.net.ssl.trustStore).
# usage: standin-cert.sh HOSTS_FILE OUT.p12
set -euo pipefail
hosts=$1 out=$2
[ -f "$out" ] && [ "$out" -nt "$hosts" ] && exit 0
san=$(grep -v '^#' "$hosts" | awk '{for (i = 2; i <= NF; i++) printf "dns:%s,", $i}' | sed 's/,$//')
rm -f "$out"; mkdir -p "$(dirname "$out")"
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
  -ext "SAN=$san,ip:127.0.0.1" -keystore "$out" -storetype PKCS12 -storepass standin -keypass standin -noprompt
echo "standin-cert: $out"
