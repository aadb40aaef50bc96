#!/usr/bin/env bash
# The start command: builds if needed, then launches the app under Robolectric (its host here)
# against the stand-in back end on loopback, and feeds it remote-control keys one per line, from
# the file given as the first argument or from standard input:
#   up down left right ok back menu ch+ ch- 0-9 play del, a key held ("ok long"), "type TEXT",
#   "wait MS", "# comment".
# After each key it prints the screen (fragments, texts, dialog, focus) and writes
# target/start/screen-NNN.png. START_LOGIN=user:password starts already logged in.
set -euo pipefail
cd "$(dirname "$0")/.."
keys=${1:-}
if [ -z "$keys" ]; then
  keys=$(mktemp); trap 'rm -f "$keys"' EXIT
  cat > "$keys"
fi
keys=$(cd "$(dirname "$keys")" && pwd)/$(basename "$keys")
mvn -B -q test -Dkotlin.compiler.daemon=false -Dtest=StartHost -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.keys="$keys" -Dstart.login="${START_LOGIN:-}" -Dsurefire.useFile=false -DtrimStackTrace=false 2>&1 \
  | grep -vE '^\[(INFO|WARNING)\]' || true
