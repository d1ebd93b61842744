#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs, compiles the resources with Debian's aapt into
# R classes and target/resources.ap_, writes Robolectric's test_config.properties, and copies the
# sources that build (all of src/main/java less those listed in build-excludes.txt) to target/src-main.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar-x $T/aar-res $T/generated-sources/r $T/src-main
mkdir -p $T/aar-x $T/aar-res $T/aar-classes $T/classes $T/generated-sources/r
packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  d=$T/aar-x/$name
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/aar-classes -x 'META-INF/*'
  # Kotlin finds top-level functions (e.g. viewModelScope) through the jar's .kotlin_module files.
  [ -f "$d/classes.jar" ] && { unzip -q -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d $T/aar-classes 2>/dev/null || true; }
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/aar-classes -x 'META-INF/*'; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" $T/aar-res/$name
    packages+=("$pkg")
  elif [ -n "$pkg" ]; then
    packages+=("$pkg")
  fi
done
# aapt here does not read three forms that newer AARs use.
find $T/aar-res -name '*.xml' -path '*/values*' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
find $T/aar-res -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
cp -r $T/aar-classes/. $T/classes/
resargs=(-S src/main/res)
for r in $T/aar-res/*; do resargs+=(-S "$r"); done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.chennai.tamilcalender$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  "${resargs[@]}" $( [ -d src/main/assets ] && echo -A src/main/assets ) -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.chennai.tamilcalender
P
mkdir -p $T/src-main
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' |
  grep -vxF -f <(grep -v '^#' ../../../build-excludes.txt | sed '/^$/d') |
  while read -r f; do mkdir -p "../../../$T/src-main/$(dirname "$f")"; cp "$f" "../../../$T/src-main/$f"; done)
