#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path, makes R with
# aapt for the app and every AAR package, packs resources.ap_ for Robolectric, writes Robolectric's
# test_config.properties, and makes the stand-in backend's HTTPS key pair and trust store.
set -euo pipefail
base=$1; target=$2
aars=$target/aar; classes=$target/classes; gen=$target/generated-sources/r
mkdir -p "$classes" "$gen" "$target/test-classes/com/android/tools"
res_args=(); packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    touch "$dir"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ -d "$dir/res" ] && packages+=("$pkg")
done
asset_args=(); assets=""
if [ -d "$base/src/main/assets" ]; then asset_args=(-A "$base/src/main/assets"); assets=$base/src/main/assets; fi
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_" "${asset_args[@]}"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.obranix.yet
android_merged_assets=$assets
PROPS
if [ ! -f "$target/stub-key.p12" ]; then
  sans=$(grep -v '^#' "$base/stubs/hosts" | awk 'NF>1 {printf "%sdns:%s", (n++ ? "," : ""), $2}')
  keytool -genkeypair -keystore "$target/stub-key.p12" -storetype PKCS12 -storepass changeit -keypass changeit \
    -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-backend -ext "SAN=$sans" >/dev/null 2>&1
  keytool -exportcert -keystore "$target/stub-key.p12" -storepass changeit -alias stub -file "$target/stub.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -keystore "$target/stub-trust.p12" -storetype PKCS12 -storepass changeit \
    -alias stub -file "$target/stub.cer" >/dev/null 2>&1
fi
