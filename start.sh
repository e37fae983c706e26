#!/bin/bash
# Starts the app under Robolectric against the stub server: ./start.sh [--consent] [--seed KEY=JSON] [--open ROUTE|CLASS]
# [--extra KEY=VALUE] [--tap ID|TEXT] [--type ID=TEXT] [--pick VALUE,...] [--camera [NAME,IDNUMBER]] [--pay]
# [--picture FILE] [--draw] [--next] [--maps] [--push PAYLOAD] [--wait MS] [--png FILE] and more (see README).
cd "$(dirname "$0")"
exec timeout 900 mvn -q test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false -Dstart="$*"
