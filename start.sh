#!/bin/bash
# Starts the app under Robolectric against the stub server: ./start.sh [--consent] [--open ROUTE|CLASS]
# [--extra KEY=VALUE] [--tap ID] [--type ID=TEXT] [--wait MS] [--png FILE] (see README).
cd "$(dirname "$0")"
exec timeout 900 mvn -q test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false -Dstart="$*"
