#!/bin/sh
# Unpack AARs copied by maven-dependency-plugin, put their classes on the class path (target/classes),
# run aapt v1 (R.java for app + every AAR package, resource apk) and write Robolectric's test_config.properties.
set -eu
B=$1; T=$2; FW=/usr/share/android-framework-res/framework-res.apk
X=$T/aar-unpacked; GEN=$T/generated-sources/r
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
RES=""; ASSETS=""; PKGS=""
for aar in "$T"/aar/*.aar; do
  d=$X/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then  # aapt2-only syntax -> aapt v1
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/; s/<attr format="[^"]*" name="android:/<attr name="android:/' {} +
    RES="$RES -S $d/res"
  fi
  if [ -d "$d/assets" ]; then ASSETS="$ASSETS -A $d/assets"; fi
  if [ -s "$d/R.txt" ]; then PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"; fi
done
aapt package -f -m --auto-add-overlay --no-crunch -I "$FW" -M "$B/src/main/AndroidManifest.xml" \
  -S "$B/src/main/res" $RES -A "$B/src/main/assets" $ASSETS -J "$GEN" --extra-packages "${PKGS#:}" -F "$T/resources.ap_" ||
  { echo "aapt failed ('First type is not attr!' = public.xml moved attr off type 0x01: pin every other type too)" >&2; exit 1; }
rm -rf "$T/aar"  # consumed; copy-dependencies refills it next build, so no stale AAR versions linger
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$GEN" -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$T/resources.ap_" "$B/src/main/AndroidManifest.xml" \
  > "$T/test-classes/com/android/tools/test_config.properties"
