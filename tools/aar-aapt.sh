#!/usr/bin/env bash
# Android steps of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpack every AAR dependency (Maven's unpack goals have no archiver for .aar);
#  2. extract each AAR's classes.jar (+ libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-only AARs), so javac and Surefire see them with no extra
#     classpath configuration;
#  3. run Debian's aapt over the app's res/ plus every AAR's res/ to write R.java for the
#     app package and for every AAR package that has resources, and the resources .ap_
#     that Robolectric loads (binary resources mode).
#  0. AARs built on the old support library (JETIFY below) are first rewritten to androidx by
#     tools/Jetify.java (jetifier-processor, copied to target/jetifier by the pom).
# R is also written for the project's other packages (EXTRA_PACKAGES), from the same table.
# Needs: bash, coreutils, sed, `apt-get install -y aapt android-framework-res` (and unzip, else
# the JDK's jar tool is used, ~10 s slower).
#
# usage: aar-aapt.sh SRC_MAIN BUILD_DIR MAIN_AARS TEST_AARS
#   SRC_MAIN   dir holding AndroidManifest.xml, res/ and optionally assets/
#   BUILD_DIR  Maven's target/ directory
#   MAIN_AARS  file with ':'-separated AAR paths of compile/runtime scope, in Maven's
#              resolution order (dependency:build-classpath); this order is the
#              resource overlay priority
#   TEST_AARS  same for test-only AARs (their classes go to target/test-classes only)
set -euo pipefail

src_main=$(realpath "$1") build_dir=$(realpath -m "$2") main_list=$3 test_list=$4
aapt=${AAPT:-aapt}
framework_res=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# extract ZIP DEST: unzip (fast) when installed, else the JDK's jar tool (one JVM per call)
if command -v unzip >/dev/null; then
  extract() { unzip -qo "$1" -d "$2"; }
else
  extract() { (cd "$2" && jar xf "$1"); }
fi

command -v "$aapt" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework_res" ] || { echo "$framework_res missing: apt-get install -y android-framework-res" >&2; exit 1; }

# fix_res RES_DIR: rewrite aapt2-only syntax in an AAR's res/ that aapt (v1) rejects
fix_res() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

EXTRA_PACKAGES=com.example.myjobs:com.example.circle:com.example.tianzhangwidget
JETIFY='/com/yanzhenjie/permission/|/com/sothree/slidinguppanel/|/io/github/scwang90/'

# jetify AAR_FILE -> prints the AAR to use (a jetified copy under target/jetified when needed)
jetify() {
  local aar=$1 out
  if [[ ! "$aar" =~ $JETIFY ]]; then echo "$aar"; return; fi
  out=$build_dir/jetified/${aar#"${aar%/*/*/*/*}/"}  # keeps <group>/<artifactId>/<version>/x.aar
  if [ ! -f "$out" ] || [ "$aar" -nt "$out" ]; then
    mkdir -p "$(dirname "$out")"
    java -cp "$build_dir/jetifier/*" "$(dirname "$0")/Jetify.java" "$aar" "$out" >&2
  fi
  echo "$out"
}

# unpack AAR_FILE -> prints the directory it was unpacked to,
# target/aar/<last groupId part>-<artifactId>-<version> (path: <group>/<artifactId>/<version>/x.aar)
unpack() {
  local aar=$1 dir
  dir=$build_dir/aar/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    extract "$aar" "$dir"
    [ -d "$dir/res" ] && fix_res "$dir/res"
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}

# extract_classes AAR_DIR DEST: the AAR's classes.jar and libs/*.jar into DEST
extract_classes() {
  local jarfile
  mkdir -p "$2"
  for jarfile in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$jarfile" ] && extract "$jarfile" "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

read_list() { local -n out=$1; out=(); if [ -s "$2" ]; then IFS=: read -r -a out < "$2" || true; fi; }

read_list main_aars "$main_list"
read_list test_aars "$test_list"

# App resources first: with several -S, the first definition of a resource wins, so the
# app overrides its libraries and (in Maven's order) a library overrides its dependencies.
res_args=(-S "$src_main/res")
packages=()
for aar in "${main_aars[@]}"; do
  dir=$(unpack "$(jetify "$aar")")
  extract_classes "$dir" "$build_dir/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "${test_aars[@]}"; do
  extract_classes "$(unpack "$aar")" "$build_dir/test-classes"
done
extra=$(printf '%s\n' "${packages[@]}" ${EXTRA_PACKAGES//:/ } | sed '/^$/d' | sort -u | paste -sd: -)

asset_args=()
[ -d "$src_main/assets" ] && asset_args=(-A "$src_main/assets")

r_dir=$build_dir/generated-sources/r
rm -rf "$r_dir" && mkdir -p "$r_dir"
echo "aapt: app + ${#packages[@]} AAR res dirs; R classes for: $extra"
"$aapt" package -f -m \
  -M "$src_main/AndroidManifest.xml" \
  -I "$framework_res" \
  "${res_args[@]}" "${asset_args[@]}" \
  --auto-add-overlay \
  ${extra:+--extra-packages "$extra"} \
  -J "$r_dir" \
  -F "$build_dir/resources.ap_"
