#!/usr/bin/env bash
# Android side of the Maven build (called by maven-antrun in generate-sources):
# 1. copies src/main/java and stubs/lib, less the files named in build-excludes.txt, to the source root;
# 2. unpacks the classes of the AARs onto the class paths and gathers their res, patched for aapt 1;
# 3. runs Debian's aapt: R for the app and every library package, and resources.ap_ for Robolectric.
set -euo pipefail
out=$(realpath -m "${1:-target}")
a=$out/android
mkdir -p "$a" "$out/classes" "$out/test-classes"

# 1. sources
rm -rf "$a/src"; mkdir -p "$a/src"
for root in src/main/java stubs/lib; do
  [ -d "$root" ] && cp -r "$root/." "$a/src/"
done
sed 's/#.*//;s/[[:space:]]*$//;/^$/d' build-excludes.txt |
while read -r f; do
  rel=${f#src/main/java/}; rel=${rel#stubs/lib/}
  rm -f "$a/src/$rel"
done

# 2. AARs
unpack() { # aar-folder class-output
  for aar in "$a/$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$a/aar/$name
    if [ ! -e "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$2"
      done
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      fi
      touch "$dir/.done"
    fi
    if [ "$1" = aar-main ]; then
      [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && echo "$dir/res" >> "$a/res-dirs"
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$a/packages"
    fi
  done
}
: > "$a/res-dirs"; : > "$a/packages"
unpack aar-main "$out/classes"
python3 build/jetify.py "$out/classes/com/scwang"  # SmartRefreshLayout 2.x is compiled against the support library
unpack aar-test "$out/test-classes"

# every @+id/ of the app and the libraries, declared once (material uses ids before it defines them)
mkdir -p "$a/ids/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $(cat "$a/res-dirs") 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$a/ids/values/ids.xml"

# 3. aapt
rm -rf "$a/gen"; mkdir -p "$a/gen"
args=(-S src/main/res)
while read -r d; do args+=(-S "$d"); done < "$a/res-dirs"
args+=(-S "$a/ids")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$a/gen" \
  --extra-packages "$(sort -u "$a/packages" | grep -v '^com.belvitix.tsc$' | paste -sd:)" \
  -F "$a/resources.ap_"
mkdir -p "$a/test-config/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.belvitix.tsc\n' \
  "$a/resources.ap_" "$(realpath src/main/AndroidManifest.xml)" > "$a/test-config/com/android/tools/test_config.properties"
