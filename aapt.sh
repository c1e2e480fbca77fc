#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes) and links the app's resources with theirs, making R for every package.
set -euo pipefail
cd target/aar
res=() packages=()
for aar in *.aar; do
    name="${aar%.aar}"
    rm -rf "$name" && unzip -q -o "$aar" -d "$name"
    [ -f "$name/classes.jar" ] && unzip -q -o "$name/classes.jar" -d ../classes -x 'META-INF/*'
    [ -d "$name/res" ] && res+=(-S "target/aar/$name/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$name/AndroidManifest.xml" | head -1)")
done
cd ../..
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/app.ap_
