#!/usr/bin/env bash
# Android resources for a Maven build, with Debian's aapt (v1) and API 29 framework-res.
#
#   tools/aapt-build.sh BASEDIR
#
# Reads target/aar-main.txt and target/aar-test.txt, the AAR lists that
# maven-dependency-plugin:build-classpath writes (compile+runtime, and test scope), then:
#   1. unzips each AAR under target/aar/ and rewrites what aapt2 accepts but aapt v1
#      does not (<id>, formats on android: attrs in styleables);
#   2. copies each AAR's classes.jar and libs/*.jar into target/classes (main AARs) or
#      target/test-classes (test-only AARs), so javac and surefire see them;
#   3. runs aapt over src/main/res plus every AAR's res/ (and assets), writing R.java for
#      the app package and every library package to target/generated-sources/aapt, and
#      target/resources.ap_ (resources.arsc + compiled XML + assets);
#   4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASEDIR=$(cd "${1:-.}" && pwd)
T="$BASEDIR/target"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"
GEN="$T/generated-sources/aapt"
AARS="$T/aar"
ASSETS="$T/merged-assets"
APK="$T/resources.ap_"
PROPS="$T/test-classes/com/android/tools/test_config.properties"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

# Nothing changed since the last run? (sources, manifest, AAR lists, this script)
# (maven-dependency-plugin rewrites a classpath file only when its content changes)
if [ -f "$APK" ] && [ -f "$PROPS" ] && [ -d "$GEN" ] && [ -z "$(find "$MANIFEST" "$T/aar-main.txt" "$T/aar-test.txt" "$0" \
     $( [ -d "$APP_RES" ] && echo "$APP_RES" ) $( [ -d "$APP_ASSETS" ] && echo "$APP_ASSETS" ) -newer "$APK" 2>/dev/null | head -1)" ]; then
  echo "aapt: resources up to date"; exit 0
fi
mkdir -p "$GEN" "$AARS" "$T/classes" "$(dirname "$PROPS")"
rm -rf "$ASSETS"; mkdir -p "$ASSETS"

fix_res() {  # $1 = unpacked AAR: rewrite what aapt2 accepts and aapt v1 does not
  [ -d "$1/res" ] || return 0
  perl -MFile::Find -e '
    my @files; find(sub { push @files, $File::Find::name if /\.xml$/ }, $ARGV[0]);
    my %text;
    for my $f (@files) {
      local $/; open my $h, "<", $f or die "$f: $!"; $text{$f} = <$h>; close $h;
    }
    for my $f (@files) {
      my $t = $text{$f};
      if ($f =~ m{/values[^/]*/[^/]+$}) {
        $t =~ s{<id(\s+name=)}{<item type="id"$1}g;           # <id name="x"/>
        $t =~ s{</id>}{</item>}g;
        $t =~ s{<dimen(\s+name="[^"]+")\s*>\s*([-0-9.]+%p?)\s*</dimen>}{<item type="dimen" format="fraction"$1>$2</item>}g; # <dimen>30%</dimen>
        # <attr name="android:alpha" format="float"/> inside a styleable: aapt v1 takes it
        # for a redefinition of the framework attribute
        $t =~ s{<attr\b([^>]*)>}{ my $a = $1; $a =~ s/\s*format="[^"]*"// if $a =~ /name="android:/; "<attr$a>" }ge;
      }
      if ($t ne $text{$f}) { open my $w, ">", $f or die "$f: $!"; print $w $t; close $w; }
    }' "$1/res"
}
unpack() {  # $1 = AAR path; prints the unpacked dir
  local aar=$1 d
  d="$AARS/$(basename "$aar" .aar)"
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    fix_res "$d"
    touch "$d/.unpacked"
  fi
  echo "$d"
}
copy_classes() {  # $1 = unpacked AAR, $2 = classes dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
aar_list() { [ -f "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' | sort || true; }

RES_ARGS=(); PKGS=()
MAIN_AARS=$(aar_list "$T/aar-main.txt")
for aar in $MAIN_AARS; do
  d=$(unpack "$aar")
  copy_classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$ASSETS/"; fi
done
for aar in $(aar_list "$T/aar-test.txt"); do
  grep -qxF "$aar" <<<"$MAIN_AARS" && continue
  copy_classes "$(unpack "$aar")" "$T/test-classes"
done
if [ -d "$APP_ASSETS" ]; then cp -r "$APP_ASSETS/." "$ASSETS/"; fi

# aapt v1 rejects a reference (@id/x) that comes before the @+id/x that makes it, which
# aapt2 accepts: declare every @+id of the app and of its AARs in a values file.
IDS="$T/aapt-ids"; mkdir -p "$IDS/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for r in "$APP_RES" "${RES_ARGS[@]}"; do
    if [ "$r" != -S ] && [ -d "$r" ]; then grep -rhoE '@\+id/[A-Za-z0-9_.]+' --include='*.xml' "$r" || true; fi
  done | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/values/ids.xml"

rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
# -S: the first directory wins where two define the same resource; --auto-add-overlay
# lets the later ones add new resources
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  -S "$APP_RES" "${RES_ARGS[@]}" -S "$IDS" \
  -A "$ASSETS" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" -F "$APK"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
# Robolectric 4.18 reads these three keys (binary resources: assets are inside the .ap_)
cat > "$PROPS" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
echo "aapt: R.java for $APP_PKG and ${#PKGS[@]} library packages, $APK"
