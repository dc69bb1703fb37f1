#!/usr/bin/env bash
# Build step run by Maven (exec plugin, generate-sources): jetify the libraries built on the old support library,
# unpack every AAR, put its classes on the class path, run Debian's aapt to make R and the resource apk, and write
# Robolectric's test_config.properties.
# Usage: aapt-package.sh BASEDIR TARGET APP_PACKAGE CLASSPATH
set -euo pipefail
base=$1; target=$2; pkg=$3; cp=$4
framework=/usr/share/android-framework-res/framework-res.apk
cd "$base"

# 1. Jetify the non-androidx AARs and the jars in target/jetify/jars (once per file, again when the input is newer).
mkdir -p "$target/jetify/out"
pairs=()
for f in "$target"/aars/*/*.aar "$target"/jetify/jars/*.jar; do
  [ -f "$f" ] || continue
  name=$(basename "$f")
  case "$name" in androidx.*) continue ;; esac
  out="$target/jetify/out/$name"
  if [ ! -f "$out" ] || [ "$f" -nt "$out" ]; then pairs+=("$f" "$out"); fi
done
if [ ${#pairs[@]} -gt 0 ]; then
  java -cp "$cp" tools/Jetify.java "${pairs[@]}"
fi

extract() { # archive dest
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

# 2. Unpack each AAR (the jetified copy where there is one); drop unpacked folders whose AAR is gone.
for scope in "$target"/aars/*/; do
  for d in "$scope"*/; do
    [ -d "$d" ] || continue
    [ -f "${d%/}.aar" ] || rm -rf "$d"
  done
  for f in "$scope"*.aar; do
    [ -f "$f" ] || continue
    d="${f%.aar}"; src="$f"
    [ -f "$target/jetify/out/$(basename "$f")" ] && src="$target/jetify/out/$(basename "$f")"
    if [ ! -f "$d/.unpacked" ] || [ "$src" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; extract "$src" "$d"; touch "$d/.unpacked"
    fi
  done
done

# 3. Classes: compile/runtime AARs and jetified jars into target/classes, test AARs into target/test-classes.
mkdir -p "$target/classes" "$target/test-classes"
for d in "$target"/aars/*/*/; do
  scope=$(basename "$(dirname "$d")")
  dest="$target/classes"; [ "$scope" = test ] && dest="$target/test-classes"
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && extract "$j" "$dest"; done
done
for j in "$target"/jetify/jars/*.jar; do
  [ -f "$j" ] || continue
  extract "$target/jetify/out/$(basename "$j")" "$target/classes"
done

# 4. aapt: the app's res first (first -S wins), then stubs' res, then each AAR with a non-empty res/.
res=(-S src/main/res)
extra=()
# The stubs' resources (MultiStateView's attributes) get an R in the replaced library's package.
[ -d stubs/libs/res ] && res+=(-S stubs/libs/res) && extra+=(com.kennyc.view)
for d in "$target"/aars/compile/*/ "$target"/aars/runtime/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  res+=(-S "$d/res")
  if [ -f "src/main/java/${p//.//}/R.java" ]; then
    echo "aapt-package: src/main/java/${p//.//}/R.java is checked in; $p left out of --extra-packages" >&2
  else
    extra+=("$p")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$target/generated-sources/r.new"; mkdir -p "$target/generated-sources/r.new" "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r.new" --extra-packages "$(IFS=:; echo "${extra[*]}")" -F "$target/app.ap_"
(cd "$target/generated-sources/r.new" && find . -name '*.java') | while read -r f; do
  mkdir -p "$(dirname "$target/generated-sources/r/$f")"
  cmp -s "$target/generated-sources/r.new/$f" "$target/generated-sources/r/$f" || cp "$target/generated-sources/r.new/$f" "$target/generated-sources/r/$f"
done

# 5. Robolectric reads the manifest, the resource apk and the package from this file.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=$pkg
PROPS
