#!/bin/sh
# Unpacks the AARs, links all resources with aapt2, compiles Capacitor, then runs mvn test.
set -e
npm ci
mvn -q dependency:copy-dependencies
t=target d=target/dependency c=node_modules/@capacitor/android/capacitor/src/main p=
mkdir -p $t/classes $t/gen $t/aar
for a in $d/*.aar; do
  n=$t/aar/$(basename $a .aar)
  unzip -qo $a -d $n
  unzip -qo $n/classes.jar -d $t/classes
  [ -d $n/res ] && aapt2 compile --dir $n/res -o $n.zip && r="$r -R $n.zip"
  p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml)
done
aapt2 compile --dir $c/res -o $t/cap.zip
aapt2 compile --dir src/main/res -o $t/app.zip
aapt2 link -o $t/app.apk -I $d/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  -A src/main/assets -A $c/assets --java $t/gen --custom-package com.getcapacitor.android --extra-packages ${p#:} \
  $r -R $t/cap.zip -R $t/app.zip
javac -nowarn -d $t/classes -cp "$t/classes:$d/*" $(find $c/java $t/gen -name '*.java')
mvn test
