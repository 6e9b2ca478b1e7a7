#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes) and makes R and the resource table
# with Debian's aapt; writes the file that tells Robolectric where they are, and the server
# stand-in's TLS key and certificate (target/stub-tls.p12), which the tests' JVM also trusts.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir="${aar%.aar}"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    fi
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
PROPS
[ -f "$target/stub-tls.p12" ] || keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
    -dname CN=learnerapp.example -ext SAN=dns:learnerapp.example,dns:forum.example \
    -storetype PKCS12 -keystore "$target/stub-tls.p12" -storepass stubpass -keypass stubpass
