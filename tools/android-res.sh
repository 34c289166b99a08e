#!/usr/bin/env bash
# Android resource step for a plain-Maven (no Gradle, no SDK) build tested with Robolectric.
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied
# every AAR dependency into target/aar-files/<artifactId>-<version>.aar.
#  0. unzips each AAR into target/aar/<artifactId>-<version>/
#  1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes  -> compile + test class path
#  2. runs Debian's aapt over the app's res plus every AAR's res          -> target/android/resources.ap_
#     and R.java for the app package and for every AAR package with a non-empty R.txt
#  3. compiles the app's own R.java alone into target/classes and replaces its R$string / R$xml classes
#     with the committed src/main/java/org/yy/special/R$string.java and R$xml.java, the id tables (the
#     pom keeps those two out of the main compile, where javac would meet them twice)
#  4. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASEDIR=$(cd "${1:?basedir}" && pwd)
TARGET=${2:?target dir}
mkdir -p "$TARGET"; TARGET=$(cd "$TARGET" && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MAIN=$BASEDIR/src/main
AARS=$TARGET/aar
CLASSES=$TARGET/classes
GEN=$TARGET/generated-sources/r
OUT=$TARGET/android
CFG=$TARGET/generated-test-resources/android/com/android/tools

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

shopt -s nullglob
rm -rf "$GEN" "$OUT"
mkdir -p "$GEN" "$OUT" "$CLASSES" "$CFG"

rm -rf "$AARS"; mkdir -p "$AARS"
for f in "$TARGET"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  unzip -qo "$f" -d "$AARS/$n"
done

res_args=(-S "$MAIN/res")
pkgs=()
for d in "$AARS"/*/; do
  d=${d%/}
  # 1. library classes
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$CLASSES"
  for j in "$d"/libs/*.jar; do unzip -qo "$j" -d "$CLASSES"; done
  # 2. library resources
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only syntax that Debian's aapt (v1) rejects, in the AARs' merged values files:
    #  - <id name="x"/>                        -> <item type="id" name="x"/>
    #  - <attr format=".." name="android:x"/>  -> <attr name="android:x"/>  (re-declaring a framework attr)
    #  - android:lStar (API 31, androidx.core >= 1.7) is not in framework-res.apk (API 29): turn it into
    #    a local attr "android_lStar", which keeps the R field name ColorStateListItem_android_lStar.
    for v in "$d"/res/values*/*.xml; do
      sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
             -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
             -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#g' "$v"
    done
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done

assets_args=()
[ -d "$MAIN/assets" ] && assets_args=(-A "$MAIN/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

"$AAPT" package -f --auto-add-overlay \
  -M "$MAIN/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" "${assets_args[@]}" \
  -m -J "$GEN" ${extra:+--extra-packages "$extra"} \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MAIN/AndroidManifest.xml" | head -n1)
# 3. javac refuses R.java's nested string/xml beside the committed R$string/R$xml (duplicate class)
app_dir=$(echo "$app_pkg" | tr . /)
mkdir -p "$TARGET/generated-sources/app-r"
mv "$GEN/$app_dir/R.java" "$TARGET/generated-sources/app-r/R.java"
javac -nowarn -d "$CLASSES" "$TARGET/generated-sources/app-r/R.java"
rm -f "$CLASSES/$app_dir/R\$string.class" "$CLASSES/$app_dir/R\$xml.class"
javac -nowarn -d "$CLASSES" "$MAIN/java/$app_dir/R\$string.java" "$MAIN/java/$app_dir/R\$xml.java"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MAIN/AndroidManifest.xml
android_merged_assets=$MAIN/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$app_pkg
PROPS
