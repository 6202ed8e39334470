#!/usr/bin/env bash
# Android packaging steps that Maven has no plugin for, run by exec-maven-plugin:
#   main: unzips the AARs that copy-dependencies put in target/aar-files/main, puts their classes on
#         the class path (target/classes), compiles their res/ with src/main/res by Debian's aapt (v1)
#         into target/resources.ap_, checks the hand-written R ids against aapt's, and writes lean R
#         classes for the libraries.
#   test: puts the classes of the test-only AARs into target/test-classes.
set -euo pipefail
mode=$1; base=$2; target=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unzip_aars() { # dir-of-aars classes-dir
  local from=$1 classes=$2 aar name dir
  mkdir -p "$target/aars" "$classes"
  for aar in "$from"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$target/aars/$name"
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
    for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes"; done
    echo "$dir"
  done
}

# aapt 1 rejects some aapt2-era constructs in library res: rewrite the unzipped copies.
aapt1_compat() {
  local res=$1 ids
  [ -d "$res" ] || return 0
  grep -rl '<id name=' "$res"/values* 2>/dev/null | xargs -r sed -i 's/<id name=\("[^"]*"\)\s*\/>/<item type="id" name=\1\/>/g' || true
  grep -rl '<attr format="[^"]*" name="android:' "$res" 2>/dev/null | xargs -r sed -i 's/<attr format="[^"]*" name="android:\([^"]*\)"/<attr name="android:\1"/g' || true
  # forward @id references: declare every @+id the library uses that its values do not declare
  ids=$( (grep -rhoE '@\+id/[A-Za-z0-9_]+' "$res" 2>/dev/null || true) | sed 's/@+id\///' | sort -u)
  local declared
  declared=$( (grep -rhoE '<item[^>]*type="id"[^>]*name="[A-Za-z0-9_]+"|<item[^>]*name="[A-Za-z0-9_]+"[^>]*type="id"' "$res"/values* 2>/dev/null || true) | sed -E 's/.*name="([^"]*)".*/\1/' | sort -u)
  ids=$(comm -23 <(echo "$ids") <(echo "$declared") | sed '/^$/d')
  if [ -n "$ids" ]; then
    mkdir -p "$res/values"
    { echo '<?xml version="1.0" encoding="utf-8"?><resources>'; for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } > "$res/values/aapt1-ids.xml"
  fi
}

if [ "$mode" = test ]; then
  unzip_aars "$target/aar-files/test" "$target/test-classes" >/dev/null
  exit 0
fi

dirs=$(unzip_aars "$target/aar-files/main" "$target/classes")
resargs=(-S "$base/src/main/res")
for d in $dirs; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then aapt1_compat "$d/res"; resargs+=(-S "$d/res"); fi
done
out="$target/aapt"; rm -rf "$out"; mkdir -p "$out"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resargs[@]}" \
  -I "$FRAMEWORK" -J "$out" --output-text-symbols "$out" -F "$target/resources.ap_"
cp "$base/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"
find "$out" -name R.java -exec mv {} "$out/R.java.generated" \;
python3 "$base/build/swap-types.py" "$target/resources.ap_" "$out/R.txt" 0x7f 0x01 0x04

# The hand-written R classes keep their ids: each must equal aapt's.
bad=0
for rfile in "$base/src/main/java/com/norveza/lazycat/R.java" "$base/src/main/java/androidx/recyclerview/R.java"; do
  while read -r type name value; do
    got=$(awk -v t="$type" -v n="$name" '$2==t && $3==n && $1=="int" {print $4}' "$out/R.txt")
    if [ -z "$got" ]; then continue; fi
    if [ $((got)) -ne "$value" ]; then echo "android-res: R.$type.$name = $value but aapt assigned $((got))"; bad=1; fi
  done < <(awk '/static final class/ {t=$5} /public static int [A-Za-z0-9_]+ = [0-9]+;/ {gsub(";","",$6); print t, $4, $6}' "$rfile")
done
[ $bad -eq 0 ] || exit 1

# Lean R per library: the symbols of its own R.txt with aapt's final values.
gen="$target/generated-sources/aapt"; rm -rf "$gen"; mkdir -p "$gen"
for d in $dirs; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] || continue
  path="$gen/${pkg//.//}"
  [ -e "$base/src/main/java/${pkg//.//}/R.java" ] && continue
  [ -e "$path/R.java" ] && continue
  mkdir -p "$path"
  awk -v pkg="$pkg" '
    FNR==NR { key=$2" "$3; val[key]=substr($0, index($0,$4)); kind[key]=$1; next }
    { key=$2" "$3; if (key in val) { t[$2]=t[$2] "    public static " (kind[key]=="int[]" ? "int[] " : "int ") $3 " = " val[key] ";\n" } }
    END { print "package " pkg ";\npublic final class R {"; for (c in t) print "  public static final class " c " {\n" t[c] "  }"; print "}" }
  ' "$out/R.txt" "$d/R.txt" > "$path/R.java"
done
