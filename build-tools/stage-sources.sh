#!/bin/bash
# Staged build: copies src/main/java minus the files on build/pending.txt, plus the SDK
# stand-ins in stubs/sdk, to <staged>/main; src/test/java, the backend replacement (stubs/backend) and
# the start's host (host/) to <staged>/test. Maven compiles the staged trees.
set -e
base="$1"; staged="$2"
rm -rf "$staged"; mkdir -p "$staged/main" "$staged/test"
cd "$base/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./#src/main/java/#' | sort > "$staged/all.txt"
grep -v '^\s*\(#\|$\)' "$base/build/pending.txt" | sort > "$staged/pending.txt" || true
comm -23 "$staged/all.txt" "$staged/pending.txt" | sed 's#^src/main/java/##' | xargs -r -d '\n' cp --parents -t "$staged/main"
for d in stubs/sdk; do [ -d "$base/$d" ] && (cd "$base/$d" && find . -type f | xargs -r -d '\n' cp --parents -t "$staged/main"); done
for d in src/test/java stubs/backend host; do [ -d "$base/$d" ] && (cd "$base/$d" && find . -type f \( -name '*.kt' -o -name '*.java' \) | xargs -r -d '\n' cp --parents -t "$staged/test"); done
total=$(wc -l < "$staged/all.txt"); pending=$(comm -12 "$staged/all.txt" "$staged/pending.txt" | wc -l)
echo "staged build: $((total - pending)) source files staged, $pending pending" | tee "$staged/count.txt"
