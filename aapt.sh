#!/bin/sh
# Makes R for the app, com.norvivex.common, com.im.immine (with ButterKnife's copy R2) and each
# library that has resources, and the resource APK that Robolectric reads. Run by pom.xml.
set -e
cd "$(dirname "$0")"
GEN=target/generated-sources/r
mkdir -p "$GEN" target/classes target/test-classes
# Each AAR copied by maven-dependency-plugin is unpacked once; its classes.jar goes into the
# output folder, which javac and the tests have on their class path (monitor's into the tests').
for f in target/aar/*.aar; do
  d="${f%.aar}"
  [ -d "$d" ] && continue
  mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  out=target/classes
  [ "$(basename "$d")" = monitor ] && out=target/test-classes
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out" -x "META-INF/*"
done
RES="-S src/main/res"
PKGS="com.norvivex.common:com.im.immine"
for d in target/aar/*/; do
  if [ -d "$d/res" ] && [ "$(basename "$d")" != monitor ]; then
    RES="$RES -S $d/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m -J "$GEN" -M src/main/AndroidManifest.xml $RES $ASSETS \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
  --extra-packages "$PKGS" -F target/resources.ap_
sed 's/public final class R {/public final class R2 {/' "$GEN/com/im/immine/R.java" > "$GEN/com/im/immine/R2.java"
