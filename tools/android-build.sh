#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs that dependency:copy-dependencies left in
# target/aars (main) and target/aars-all (main and test), makes R and the resource apk with
# Debian's aapt, puts the AARs' classes on the classpath, and makes the content server stand-in's
# hosts file and self-signed key.
set -euo pipefail
target=$1
password=$2
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/generated-sources/r" "$target/classes" "$target/test-classes"

for aar in "$target"/aars-all/*.aar; do
    name=$(basename "$aar" .aar)
    scope=test
    [ -f "$target/aars/$name.aar" ] && scope=main
    mkdir -p "$target/aar/$scope/$name"
    unzip -q -o "$aar" -d "$target/aar/$scope/$name"
done

# aapt v1 reads only the long form of an id item.
find "$target/aar" -path '*/res/values*/*.xml' -exec \
    sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +

resources=()
packages=()
for dir in "$target"/aar/main/*; do
    [ -d "$dir/res" ] && resources+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${resources[@]}" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/app.ap_"
# aapt takes no asset name outside ASCII, and the folders have Cyrillic names: jar adds them.
jar --update --no-manifest --no-compress --file "$target/app.ap_" -C src/main assets

for scope in main test; do
    classes="$target/classes"
    [ "$scope" = test ] && classes="$target/test-classes"
    for jar in "$target"/aar/"$scope"/*/classes.jar "$target"/aar/"$scope"/*/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
    done
done

# The content server stand-in answers as images.example on this machine (stubs/, README).
printf '127.0.0.1 images.example\n127.0.0.1 localhost\n' > "$target/hosts"
if [ ! -f "$target/content.p12" ]; then
    keytool -genkeypair -alias content -keyalg RSA -keysize 2048 -validity 3650 \
        -dname CN=images.example -ext SAN=dns:images.example -storetype PKCS12 \
        -keystore "$target/content.p12" -storepass "$password" -keypass "$password" >/dev/null 2>&1
fi
