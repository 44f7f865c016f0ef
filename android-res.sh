#!/bin/bash
# Makes the AARs that maven-dependency-plugin copied to target/aar (main) and target/aar-test (test-only)
# usable by javac, surefire and Robolectric. Run by exec-maven-plugin in generate-sources.
# Usage: android-res.sh <project basedir> <project build directory> <class path of the manifest merger>
set -euo pipefail
shopt -s nullglob
base=$1 out=$2 mergercp=$3
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "android-res.sh: first run: apt-get install -y aapt android-framework-res" >&2; exit 1; }
manifest=$base/src/main/AndroidManifest.xml
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)

# 1. Unpack each AAR into a folder of its own and put its classes.jar and libs/*.jar on the class path:
#    main AARs into target/classes, test-only AARs (androidx.test:monitor, ...) into target/test-classes.
for pair in aar:classes aar-test:test-classes; do
  src=$out/${pair%%:*} dst=$out/${pair#*:}
  mkdir -p "$dst"
  for f in "$src"/*.aar; do
    d=${f%.aar}
    rm -rf "$d"; unzip -qo "$f" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$jar" -d "$dst"; done
  done
done

# 2. Merge the AARs' manifests into the app's with Android's own merger (brings in the providers, services
#    and meta-data that Play services and Firebase look up at run time).
java -cp "$mergercp" com.android.manifmerger.Merger --main "$manifest" \
  --libs "$(printf '%s\n' "$base/stubs/AndroidManifest.xml" "$out"/aar/*/AndroidManifest.xml | paste -sd:)" \
  --property PACKAGE="$pkg" --remove-tools-declarations --log WARNING --out "$out/AndroidManifest.xml"

# 3. One aapt run over the app's res and then every AAR's res (on a clash the first -S wins, so the app
#    overrides its libraries). It writes the resource apk, and R.java for the app package and for every
#    package whose R class the libraries' bytecode refers to, all with the same ids.
res=(-S "$base/src/main/res") assets=()
for d in "$out"/aar/*/; do [ -d "$d/res" ] && res+=(-S "$d/res"); done
for d in "$base/src/main/assets" "$out"/aar/*/assets; do [ -d "$d" ] && assets+=(-A "$d"); done
extra=$(for j in "$out"/aar/*/classes.jar "$out"/aar/*/libs/*.jar; do unzip -p "$j"; done \
  | grep -aoE '[a-z][A-Za-z0-9_/]*/R\$[a-z]+' | sed 's|/R\$.*||' | grep -vx android | sort -u | tr / . | paste -sd:)
gen=$out/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$out/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$fw" -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_" > "$out/aapt.log" 2>&1 \
  || { cat "$out/aapt.log" >&2; exit 1; }

# 4. Robolectric (binary resources mode) reads these three keys from the test class path.
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$out/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
