#!/usr/bin/env bash
# Starts the app in its host here: Robolectric runs the manifest's application and launcher activity against the
# backend stand-in (stubs/backend), accepts the first-start consent and writes a picture of the screen it reaches
# (target/start/screen.png) and its visible texts (target/start/texts.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest='StartTest#firstStartAsksConsentThenOpensHome' -Dsurefire.failIfNoSpecifiedTests=false
cat target/start/texts.txt
echo "picture: target/start/screen.png"
