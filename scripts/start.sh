#!/usr/bin/env bash
# Starts the app under Robolectric from its launcher with the stub backend (see README).
# usage: scripts/start.sh [en|ar]   (the language tapped on a first run; default en)
cd "$(dirname "$0")/.." && APP_LANG="${1:-en}" mvn -q -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
