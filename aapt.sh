#!/usr/bin/env bash
# Unpacks the support AARs, puts their classes on the class path and makes R.java and the resource package.
set -e
t=$(realpath -m "${1:-target}"); mkdir -p $t/generated-sources/r $t/classes $t/aar $t/test-classes/com/android/tools
res=(-S src/main/res); pk=()
IFS=: read -ra aars < $t/aars.txt || true
for f in "${aars[@]}"; do
  d=$t/aar/$(basename "$f" .aar); rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  case "$f" in */androidx/test/*) out=$t/test-classes; ext=no;; *) out=$t/classes; ext=yes;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*'
  if [ $ext = yes ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" \
  ${extra:+--extra-packages $extra} -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.zenviren.jiankong_e\n' "$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
