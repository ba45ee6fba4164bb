#!/bin/sh
# Unpacks the AARs in target/aar, puts their classes in target/classes, and makes R for the app and
# for each AAR's package, with the resource package target/resources.ap_ that Robolectric reads.
set -e
cd target
res= pkgs=
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes
    [ ! -d "$dir/res" ] || res="$res -S target/$dir/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
cd ..
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -J target/generated-sources/r \
    -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
