#!/usr/bin/env bash
# Unpack AARs copied by maven-dependency-plugin, put their classes on the class paths,
# run sanitize-res.py + Debian's aapt (R.java for the app, resources.ap_), gen-lib-r.py (R for each library package),
# and write Robolectric's test_config.properties.
# Env (set by exec-maven-plugin): TARGET BASEDIR APP_PACKAGE FRAMEWORK_RES
set -euo pipefail
T="$TARGET"; EX="$T/aar/exploded"
rm -rf "$EX" "$T/generated-sources/r"
mkdir -p "$EX" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

res_args=(); pkgs=(); librs=()
explode() { # $1 = aar file, $2 = where its classes go
  local aar="$1" dest="$2" d
  d="$EX/$(basename "$aar" .aar)"
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
  return 0
}
for aar in "$T"/aar/main/*.aar; do
  explode "$aar" "$T/classes"
  d="$EX/$(basename "$aar" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # a library whose R.txt is not empty needs its own R class at run time
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg") && librs+=("$pkg=$d/R.txt")
  fi
done
# AARs only on the test class path (androidx.test:monitor from Robolectric, ...)
for aar in "$T"/aar/all/*.aar; do
  [ -f "$T/aar/main/$(basename "$aar")" ] || explode "$aar" "$T/test-classes"
done

# make the libraries' resources digestible for aapt v1
lib_res=(); for ((i=1; i<${#res_args[@]}; i+=2)); do lib_res+=("${res_args[$i]}"); done
python3 "$BASEDIR/scripts/sanitize-res.py" "${lib_res[@]}"

# assets: every AAR's assets/ (e.g. threetenabp's TZDB.dat), then the app's own on top, in one folder
rm -rf "$T/merged-assets"; mkdir -p "$T/merged-assets"
for d in "$EX"/*/assets; do [ -d "$d" ] && cp -r "$d"/. "$T/merged-assets"/; done
[ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets"/. "$T/merged-assets"/
assets=(); [ -n "$(ls -A "$T/merged-assets")" ] && assets=(-A "$T/merged-assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" \
  --output-text-symbols "$T/aar" \
  -F "$T/resources.ap_"

# R for each library package, from its own R.txt and the app's ids (instead of aapt --extra-packages)
python3 "$BASEDIR/scripts/gen-lib-r.py" "$T/aar/R.txt" "$T/generated-sources/r" "${librs[@]}"

{
  echo "android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$T/resources.ap_"
  echo "android_custom_package=$APP_PACKAGE"
} > "$T/test-classes/com/android/tools/test_config.properties"
echo "android-prepare: $(ls "$T"/aar/main/*.aar | wc -l) main AARs, R for ${#pkgs[@]} library packages"
