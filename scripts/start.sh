#!/bin/bash
# Starts the program in Robolectric (src/test/java/com/DDU/launcher/StartDriver.java): the Application of
# the manifest, then the HOME activity, or the activity or intent given. PNGs go to app/target/start/.
#   bash scripts/start.sh                                   # the home screen
#   bash scripts/start.sh --activity com.tallalix.lite.ui.activity.WebActivity \
#        --extra web_url=http://privacy.example/terms --extra "web_title='Terms of use'"
#   bash scripts/start.sh --action android.intent.action.VIEW --data http://... --click some_id_or_text
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/ci-setup.sh >/dev/null
args=""
for a in "$@"; do
  case "$a" in *" "*) args="$args '${a//\'/}'" ;; *) args="$args $a" ;; esac
done
mvn -B -q clean verify -Dtest=StartDriver -Dsurefire.failIfNoSpecifiedTests=false -Djacoco.skip=true \
  "-Dstart.args=$args" -DtrimStackTrace=false
