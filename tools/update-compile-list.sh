#!/usr/bin/env bash
# Rebuilds compile-excluded.txt: starts from an empty list (or, with --keep, from the current one), compiles,
# adds each first-commit file that kotlinc or javac reports an error in, and compiles again until the
# build passes. Errors in stubs/ or in generated code stop it: those must be mended by hand.
set -uo pipefail
cd "$(dirname "$0")/.."
[ "${1:-}" = "--keep" ] || : > compile-excluded.txt
log=target/compile-list.log
round=0
while :; do
  round=$((round + 1))
  mkdir -p target
  if mvn -o -B compile > "$log" 2>&1; then
    echo "round $round: the build passes; $(grep -c . compile-excluded.txt) files on the list"
    exit 0
  fi
  bad=$(grep -E '^\[ERROR\] /' "$log" | sed -E 's|^\[ERROR\] ([^:]+\.(kt\|java)).*|\1|' | sort -u)
  mine=$(printf '%s\n' "$bad" | grep '/target/included-src/' | sed 's|.*/target/included-src/|src/main/java/|' | sort -u)
  other=$(printf '%s\n' "$bad" | grep -v '/target/included-src/' | grep . || true)
  if [ -n "$other" ]; then
    echo "round $round: errors outside the first commit's files:"; printf '%s\n' "$other"
    grep -E '^\[ERROR\] /' "$log" | grep -v '/target/included-src/' | head -40
    exit 1
  fi
  if [ -z "$mine" ]; then
    echo "round $round: the build fails with no file to leave out; see $log"; grep ERROR "$log" | head -20
    exit 1
  fi
  echo "round $round: $(printf '%s\n' "$mine" | wc -l) more files left out"
  { cat compile-excluded.txt; printf '%s\n' "$mine"; } | grep . | sort -u > target/list.tmp
  mv target/list.tmp compile-excluded.txt
done
