#!/bin/bash
# Puts the unpacked AARs' classes on the class path (target/classes; the test-only ones in target/test-classes)
# and links all resources with Debian's aapt: the R classes of every package the code imports,
# and the resource package that Robolectric loads (named in com/android/tools/test_config.properties).
set -e
T="$1"; FW="$2"
APP=com.quavafen.template
OWN=com.obraren.weather:com.elravo.toolpage:com.quavafen.weather:com.obraren.tool:com.obraren.tool.base:com.obraren.tool.web:com.tools.base:com.lorvaria.drinkcounter:com.oppo.news:com.elravo.noahkeeplive:com.obraren.sceneadsdk
mkdir -p "$T/classes/com/android/tools" "$T/test-classes" "$T/generated-sources/r"
RES=(); PKGS=$OWN
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$a" -d "$d"
    # aapt v1 knows no <id> tag: write those ids in its own form
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
done
for d in "$T"/aar/*/; do
  d=${d%/}; n=$(basename "$d")
  dest="$T/classes"; case $n in monitor*|espresso*) dest="$T/test-classes";; esac
  if [ ! -e "$d/.unzipped" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || [ $? -eq 1 ]
    done
    touch "$d/.unzipped"
  fi
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  fi
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
STAMP="$T/generated-sources/r/.stamp"
if [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets -newer "$STAMP" 2>/dev/null | head -1)" ] && [ -e "$STAMP" ]; then
  exit 0
fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$T/generated-sources/r" --extra-packages "$PKGS" \
  -F "$T/classes/resources.ap_"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/classes/resources.ap_
android_custom_package=$APP
PROPS
touch "$STAMP"
