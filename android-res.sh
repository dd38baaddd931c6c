#!/bin/bash
# Run by maven-antrun at generate-sources, after dependency:copy-dependencies put every AAR in target/deps/<scope>/.
# arg 1: classpath of org.pantsbuild:jarjar (antrun's plugin classpath); arg 2: Maven compile classpath.
#  1) unzips every AAR into target/aar/<artifactId>/ and its classes.jar (+ libs/*.jar) into target/classes
#     (so javac, surefire and Robolectric all see them); test-scope AARs (androidx.test:monitor) -> target/test-classes
#  2) android.arch.lifecycle/core 1.1.1 (needed by support 28.0.0) is not served: relocates the identical
#     androidx.lifecycle/arch.core 2.0.0 classes back to android.arch.* with jarjar
#  3) Debian aapt over src/main/res + every AAR res/ -> R.java (final ids) for app + each library package,
#     and target/resources.ap_ (binary resources for Robolectric)
#  4) writes com/android/tools/test_config.properties into target/test-classes for Robolectric
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD T=$PWD/target JARJAR_CP=$1 COMPILE_CP=$2
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p $T/aar $T/arch $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

echo "rule androidx.lifecycle.** android.arch.lifecycle.@1
rule androidx.arch.core.** android.arch.core.@1
rule androidx.annotation.** android.support.annotation.@1" > $T/arch/rules.txt
relocate() { java -cp "$JARJAR_CP" org.pantsbuild.jarjar.Main process $T/arch/rules.txt "$1" $T/arch/$2.jar
             unzip -qqo $T/arch/$2.jar -d $T/classes; }
for j in $(echo "$COMPILE_CP" | tr : '\n' | grep -E '/(lifecycle-common|core-common)-[^/]*\.jar$'); do relocate $j $(basename $j .jar); done

S=(-S src/main/res) PKGS=()
for f in $T/deps/test/*.aar; do     # test-only AARs (Robolectric needs androidx.test:monitor)
  unzip -qqo $f classes.jar -d $T/aar/test && unzip -qqo $T/aar/test/classes.jar -d $T/test-classes
done
for f in $(ls $T/deps/*/*.aar | grep -v /deps/test/); do
  n=$(basename $f .aar) d=$T/aar/$(basename $f .aar)
  rm -rf $d && unzip -qqo $f -d $d
  case $n in
    lifecycle-*|core-runtime) relocate $d/classes.jar $n ;;
    *) [ -f $d/classes.jar ] && unzip -qqo $d/classes.jar -d $T/classes ;;
  esac
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d $T/classes; done
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    S+=(-S $d/res) PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done

rm -rf $T/classes/META-INF $T/test-classes/META-INF    # jar manifests/versions of the unzipped jars

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
ASSETS=$B/src/main/assets; [ -d $ASSETS ] || { ASSETS=$T/assets; mkdir -p $ASSETS; }
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml "${S[@]}" -A $ASSETS \
  -I $FW -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${PKGS[*]}")"

cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_resources=$B/src/main/res
android_merged_assets=$ASSETS
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
P
echo "android-res: $(ls $T/deps/*/*.aar | wc -l) AARs, R.java for $APP_PKG + ${#PKGS[@]} library packages"
