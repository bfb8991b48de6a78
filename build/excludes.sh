#!/usr/bin/env bash
# Rewrites the exclusion list in pom.xml: compiles src/main/java and stubs/ with javac, leaves out
# each file that has an error, and repeats until the rest compiles. Run after `mvn generate-sources`.
# Usage: build/excludes.sh [build dir, default target]
set -euo pipefail
cd "$(dirname "$0")/.."
t="${1:-target}"; work=$(mktemp -d)
mvn -q -B -o dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile="$work/cp" >/dev/null
cp="$(cat "$work/cp"):$t/classes"
find src/main/java stubs $t/generated-sources/r -name '*.java' 2>/dev/null | sort > "$work/cur" || true
: > "$work/out.list"
while :; do
  rm -rf "$work/classes"; mkdir "$work/classes"
  javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -proc:none -d "$work/classes" -cp "$cp" \
    @"$work/cur" > "$work/log" 2>&1 || true
  grep -E '^[^ ]+\.java:[0-9]+: error:' "$work/log" | sed 's/:[0-9]*: error:.*//' | sort -u > "$work/bad" || true
  [ -s "$work/bad" ] || break
  cat "$work/bad" >> "$work/out.list"
  grep -vxF -f "$work/bad" "$work/cur" > "$work/next"; mv "$work/next" "$work/cur"
done
sort -u "$work/out.list" | sed -E 's#^(src/main/java|stubs)/##' |
  sed 's#.*#            <exclude>&</exclude>#' > "$work/lines"
python3 - "$work/lines" <<'PY'
import re, sys
lines = open(sys.argv[1]).read()
p = open('pom.xml').read()
p = re.sub(r'(<!-- EXCLUDES:BEGIN -->\n).*?(\s*<!-- EXCLUDES:END -->)', lambda m: m.group(1) + lines.rstrip('\n') + m.group(2), p, flags=re.S)
open('pom.xml', 'w').write(p)
PY
echo "left out: $(wc -l < "$work/lines") files"
rm -rf "$work"
