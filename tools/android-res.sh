#!/bin/bash
# Prepares the Android side of the Maven build (called by exec-maven-plugin in generate-sources):
#  1. unpacks the AARs that maven-dependency-plugin copied (it can't unpack them itself:
#     "No such archiver: 'aar'") into <target>/aar/<artifactId>/ and <target>/aar-test/<artifactId>/
#  2. puts their classes (classes.jar and libs/*.jar) into target/classes (test AARs: target/test-classes),
#     which every class path (kotlinc, javac, surefire) starts with
#  3. links the app's res/ with the AARs' res/ using Debian's aapt (v1) against the API-29
#     framework-res.apk, writing R.java for the app package and for every library package,
#     and the binary resources file Robolectric loads (android_resource_apk)
# usage: android-res.sh <target-dir> <classes-dir> <test-classes-dir> <app-res-dir> <AndroidManifest.xml> <R-java-dir> <out.ap_> [<pkg:pkg...>]
# the last argument: more packages that get an R class with the app's resources (the R classes of other SDKs the code imports)
# needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
TARGET=$1; CLASSES=$2; TEST_CLASSES=$3; APP_RES=$4; MANIFEST=$5; GEN=$6; APK=$7; MORE_PKGS=${8:-}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "android-res: no $tool; apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-res: no $FRAMEWORK; apt-get install android-framework-res" >&2; exit 1; }

extract() { # <zip> <dest>
  unzip -qo "$1" -d "$2"
}

# 1 + 2: unpack the AARs, collect their classes
unpack_aars() { # <dir of .aar files> <unpack dir> <classes dir>
  rm -rf "$2"; mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local dir=$2/$(basename "$aar" .aar)
    extract "$aar" "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then extract "$jar" "$3"; fi
    done
  done
}
unpack_aars "$TARGET/aar-files/main" "$TARGET/aar" "$CLASSES"
unpack_aars "$TARGET/aar-files/test" "$TARGET/aar-test" "$TEST_CLASSES"

# 3: aapt
WORK=$TARGET/aar-res                     # patched copies of the libraries' res/
rm -rf "$WORK" "$GEN" "$APK"; mkdir -p "$WORK" "$GEN"
res_args=(-S "$APP_RES")                 # first -S wins: the app's res override the libraries'
pkgs=()
for dir in "$TARGET"/aar/*/; do
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # the old support library is there for its classes only (SmartRefreshLayout 2.x compiles against them);
  # its res repeats androidx core's attrs in other formats, so it is left out
  if [ -d "$dir/res" ] && [[ $name != com.android.support.* ]]; then
    cp -r "$dir/res" "$WORK/$name"
    res_args+=(-S "$WORK/$name")
  fi
  # a library gets its R class if it has res/ or an R.txt that lists resources
  if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then pkgs+=("$pkg"); fi
done

# AARs are made with aapt2; three things in their values*/ that aapt v1 rejects:
#  1. <id name="x"/> (lifecycle, savedstate, activity...)         -> <item type="id" name="x"/>
#  2. <attr format="..." name="android:x"/> in a declare-styleable (constraintlayout)
#     ("Attribute android:translationX has already been defined") -> <attr name="android:x"/>
#  3. <attr name="android:lStar"/> (core >= 1.6; API 31, not in API-29 framework-res)
#     -> a local attr android_lStar, so that R.styleable.ColorStateListItem_android_lStar,
#        which core reads on API >= 31, still exists (it never has a value; core then uses app:lStar)
find "$WORK" -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr format="float" name="android_lStar"/>#g' {} +

extra=$(IFS=:; echo "${pkgs[*]}")${MORE_PKGS:+:$MORE_PKGS}
# the app's assets (src/main/assets, beside res/) go into the same file
ASSETS=$(dirname "$APP_RES")/assets
asset_args=(); [ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")
set -x
aapt package -f -m \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  --auto-add-overlay \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$APK" \
  "${asset_args[@]}" \
  "${res_args[@]}"
