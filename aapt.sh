#!/bin/sh
# Compiles the app's res/ with the res/ of every Android library (AAR) by Debian's aapt: R classes for the
# app's R package and each library's package, and the resource apk that Robolectric loads.
# Called by the build (pom.xml, generate-sources) with the build directory as $1.
set -e
target=$1
base=$(cd "$(dirname "$0")" && pwd)
cd "$target"
for f in aar-files/*.aar; do
    d=aars/$(basename "$f" .aar)
    [ -d "$d" ] && continue
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    # aapt reads <item type="id">, not the short <id> tag that newer libraries write
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
done
res=""
for d in aars/*/res; do res="$res -S $d"; done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aars/*/AndroidManifest.xml | sort -u | paste -sd: -)
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" $res \
    -J generated-sources/r \
    --custom-package com.o2osys.baro_manager \
    --extra-packages "$packages" \
    -F app.ap_
