#!/usr/bin/env bash
# Called by Maven (antrun, phase generate-sources): android-res.sh BASEDIR TARGET LOCAL_REPO MVN
#   0. copies every AAR of tools/aars.txt (one group:artifact:version a line, the whole closure) through a
#      throwaway pom into target/aar-files/ and unzips them into target/aars/, patching aapt2-only forms;
#   1. puts each AAR's classes.jar into target/classes, so kotlinc, javac and surefire see them;
#   2. links src/main/res + every AAR's res/ with aapt into target/android/resources.apk and R.java;
#   3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$(cd "$2" && pwd); REPO=$3; MVN=$4
AARS=$T/aars
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

# 0. AARs (transitive resolution off: AAR POMs name their AAR dependencies as jars)
if [ ! -d "$T/aar-files" ]; then
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aars</artifactId><version>1</version><dependencies>'
    while IFS=: read -r g a v; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done < "$BASE/tools/aars.txt"
    echo '</dependencies></project>'; } > "$T/aars-pom.xml"
  "$MVN" -B -q -f "$T/aars-pom.xml" -Dmaven.repo.local="$REPO" \
    org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies -DoutputDirectory="$T/aar-files"
fi
mkdir -p "$AARS"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  if [ ! -d "$AARS/$n" ]; then
    unzip -qo "$f" -d "$AARS/$n"
    # aapt1 cannot read <id name="x"/> (activity 1.7, lifecycle 2.6), a format= on an android: attr inside
    # <declare-styleable> (constraintlayout 2.1), nor a layout's forward reference @id/x (material: -> @+id/x)
    if [ -d "$AARS/$n/res" ]; then
      find "$AARS/$n/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:([^"]+)"#<attr name="android:\1"#g' {} +
      find "$AARS/$n/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
done
# 1. AAR classes
mkdir -p "$T/classes"
for d in "$AARS"/*/; do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
done

# 2. resources.  aapt1: the first -S wins on conflicts, so own res first, then material, then the rest.
OUT=$T/android; GEN=$T/generated-sources/r
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT" "$GEN"
aapt package -f -x -M "$BASE/tools/android-overlay/AndroidManifest.xml" -S "$BASE/tools/android-overlay/res" \
     -F "$OUT/android-overlay.apk" 2>"$OUT/overlay.log"
RES=(-S "$BASE/src/main/res"); PKGS=()
ordered=$( (ls -d "$AARS"/material-*/; ls -d "$AARS"/appcompat-*/; ls -d "$AARS"/*/) | awk '!seen[$0]++')
for d in $ordered; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
done
# Robolectric (binary resources) reads activities and themes from the manifest INSIDE resources.apk, so the
# APK is linked with the test manifest (the library's manifest plus the example activity, same package).
MANIFEST=$BASE/src/test/AndroidManifest.xml
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx com.calvomex.framesdk_ui | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" "${RES[@]}" \
  -I "$FW" -I "$OUT/android-overlay.apk" \
  -J "$GEN" --extra-packages "$EXTRA" -F "$OUT/resources.apk" 2>&1 | grep -v -E 'ResourceType W|^$' || true
[ -f "$OUT/resources.apk" ] || { echo "aapt failed" >&2; exit 1; }
# aapt1 writes a Javadoc table per styleable (~150 MB of R.java): strip comments
find "$GEN" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs; s#\n\s*\n#\n#g' {} +

# 3. Robolectric build-system configuration (binary resources mode)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.apk
android_merged_manifest=$MANIFEST
android_custom_package=com.calvomex.framesdk_ui
PROPS
