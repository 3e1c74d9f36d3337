#!/bin/bash
# Android part of the Maven build (phase initialize):
#  1. explodes each AAR (lists written by maven-dependency-plugin) and unpacks its classes.jar and
#     libs/*.jar (copied into a fresh target/classes at each build; test-only AARs into test-classes);
#  2. rewrites aapt2-era syntax in the AARs' resources so that Debian's aapt (API 29) takes them;
#  3. runs aapt over src/main/res and the AARs' res: R for com.dalsalor.huli and com.dalsalor.zero,
#     resources.ap_ and a merged manifest for Robolectric;
#  4. writes each library's R (its R.txt symbols, the app's values) and compiles every R.java.
# Args: basedir, build dir, framework-res.apk, java.home, release.
set -e
base="$1"; build="$2"; fwres="$3"; jhome="$4"; release="$5"
and="$build/android"; ex="$and/exploded"
mkdir -p "$ex" "$and/aar-classes" "$and/aar-test-classes" "$and/r-classes"

explode() { # aar, classes dir
  local aar="$1" out="$2" name dir
  name=$(basename "$aar" .aar); dir="$ex/$name"
  if [ ! -f "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    [ -d "$dir/res" ] && rewrite_res "$dir/res"
    touch "$dir/.stamp"
  fi
  if [ ! -f "$out/.aar-$name" ]; then
    [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? = 11 ]; }
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && { unzip -q -o "$j" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? = 11 ]; }; done
    touch "$out/.aar-$name"
  fi
  return 0
}

rewrite_res() { # res dir of an AAR
  local res="$1"
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -E -i \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float|integer|reference|color|dimension|string|boolean"/>#g' \
    -e '/<item name="android:lStar">/d'
  find "$res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -E -i \
    -e 's#"@id/#"@+id/#g' -e 's#[[:space:]]android:lStar="[^"]*"##g'
}

list() { [ -f "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
list "$and/aars-main.txt" > "$and/aars-main.lst"
list "$and/aars-test.txt" | grep -vxF -f "$and/aars-main.lst" > "$and/aars-test.lst" || true
while read -r a; do explode "$a" "$and/aar-classes"; done < "$and/aars-main.lst"
while read -r a; do explode "$a" "$and/aar-test-classes"; done < "$and/aars-test.lst"

# Each build starts from fresh output folders (no class of a file now pending survives from an
# earlier compile): the AARs' classes and R are copied in from where they were made.
fresh() {
  rm -rf "$build/classes" "$build/test-classes"; mkdir -p "$build/classes" "$build/test-classes"
  cp -r "$and/aar-classes/." "$and/r-classes/." "$build/classes/"
  cp -r "$and/aar-test-classes/." "$build/test-classes/"
}

# Resources: rebuilt only when res/, the manifest, assets, the AAR list or this script change.
stamp=$( (cat "$and/aars-main.lst" "$0" "$base/src/main/AndroidManifest.xml";
          find "$base/src/main/res" "$base/src/main/assets" -type f -exec md5sum {} + 2>/dev/null | sort) | md5sum | cut -c1-32)
if [ -f "$and/res.stamp" ] && [ "$(cat "$and/res.stamp")" = "$stamp" ] && [ -f "$and/r-classes/com/dalsalor/huli/R.class" ]; then
  fresh; exit 0
fi
rm -rf "$and/r-src" "$and/assets"; mkdir -p "$and/r-src" "$and/assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$and/assets/"
cp "$base/src/main/AndroidManifest.xml" "$and/AndroidManifest.xml"
resargs=(-S "$base/src/main/res")
while read -r a; do d="$ex/$(basename "$a" .aar)/res"; [ -d "$d" ] && resargs+=(-S "$d"); done < "$and/aars-main.lst"
aapt package -f -m --auto-add-overlay --no-version-vectors --max-res-version 29 \
  -M "$and/AndroidManifest.xml" -I "$fwres" "${resargs[@]}" -A "$and/assets" -J "$and/r-src" \
  --extra-packages com.dalsalor.zero --output-text-symbols "$and" -F "$and/resources.ap_"

# Library R classes: the symbols of each AAR's R.txt, with the app's values.
while read -r a; do
  d="$ex/$(basename "$a" .aar)"
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] || continue
  case "$pkg" in com.dalsalor.huli|com.dalsalor.zero) continue;; esac
  out="$and/r-src/${pkg//.//}"; mkdir -p "$out"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; typ[k] = $1; next }
    { k = $2 " " $3; if (k in val && !(k in seen)) { seen[k] = 1; n[$2]++; body[$2] = body[$2] "    public static " (typ[k] == "int[]" ? "int[] " : "int ") $3 " = " val[k] ";\n" } }
    END { print "package " pkg ";\npublic final class R {";
          for (t in body) print "  public static final class " t " {\n" body[t] "  }";
          print "}" }' "$and/R.txt" "$d/R.txt" > "$out/R.java"
done < "$and/aars-main.lst"
find "$and/r-src" -name '*.java' > "$and/r-sources.txt"
rm -rf "$and/r-classes"; mkdir -p "$and/r-classes"
"$jhome/bin/javac" --release "$release" -nowarn -d "$and/r-classes" @"$and/r-sources.txt"
echo "$stamp" > "$and/res.stamp"
fresh
