#!/bin/bash
# Copies the sources and stubs/ without the files of build-excludes.txt into target/src, then builds
# R.java and resources.ap_ from src/main/res and the unpacked AARs' res with Debian's aapt.
set -e
cd "$(dirname "$0")"
T=target; rm -rf $T/src; mkdir -p $T/src $T/generated-sources/r $T/test-classes/com/android/tools
cp -r ../src/main/java/. ../stubs/android/. $T/src/
grep -v '^#' ../build-excludes.txt | grep . | while read f; do rm "$T/src/$f"; done
S=""; PK=""
for d in ../deps/target/aars/*/; do
  [ -d $d/res ] || continue
  S="$S -S $d/res"
  PK="$PK:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
PK="$PK:main.smart.bus.common:main.smart.bus.login:main.smart.bus.mine:main.smart.bus.home:main.smart.bus.cloud:main.smart.bus.search:com.hengyu.common"
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ --extra-packages ${PK#:}
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=main.smart.gaoyou\n' "$PWD/$T/resources.ap_" "$PWD/../src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
