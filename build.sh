#!/bin/sh
# Fetches the dependencies, builds the app and starts it under Robolectric in its test.
set -e
mvn -q dependency:copy-dependencies
cd target
npm pack -q @capacitor/android@3.9.0
tar xzf capacitor-android-3.9.0.tgz
M=../src/main
C=package/capacitor/src/main
P=com.getcapacitor.android
mkdir -p res gen classes/com/android/tools
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ ! -d $d/res ] || aapt2 compile --dir $d/res -o res/${d#*/}.zip
done
aapt2 compile --dir $C/res -o res/capacitor.zip
aapt2 compile --dir $M/res -o app.zip
aapt2 link -o app.apk -I dependency/android-all-*.jar --manifest $M/AndroidManifest.xml --auto-add-overlay res/*.zip -R app.zip \
  -A $M/assets -A $C/assets --java gen --custom-package com.getcapacitor.android --extra-packages $P
CP=$(echo dependency/*.jar dependency/*/classes.jar ../src/test/resources | tr ' ' :)
javac -d classes -cp $CP $(find ../src $C/java gen -name '*.java')
echo android_resource_apk=$PWD/app.apk > classes/com/android/tools/test_config.properties
java -cp classes:$CP org.junit.runner.JUnitCore com.quaradex.rm.MainActivityTest
