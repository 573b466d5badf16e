#!/bin/bash
# Compiles the app's resources with Debian's aapt, the libraries' res folders merged in:
# writes target/app.ap_ (the resource APK that Robolectric loads), the libraries' R classes
# (target/generated-sources/r; the app's own R is the hand-kept src/main/java/ru/torvinor/R.java,
# whose ids res/values/public.xml pins) and the test config that points Robolectric at both.
set -e
cd "$(dirname "$0")/.."
T=target; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/res-libs $T/res-public $T/generated-sources/r; mkdir -p $T/res-libs/assets $T/generated-sources/r $T/classes/com/android/tools
S=(); PK=()
for a in $T/aar/*/*.aar; do
  d=$T/res-libs/$(basename "$a" .aar)
  unzip -q -o "$a" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  unzip -q -o "$a" 'assets/*' -d $T/res-libs 2>/dev/null || true
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  S+=(-S "$d/res")
  PK+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
python3 tools/aapt-fix.py $T/res-libs
python3 tools/aapt-fix.py --public src/main/java/ru/torvinor/R.java src/main/res $T/res-public
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 24 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml -I $FW -S src/main/res -S $T/res-public "${S[@]}" \
  --extra-packages "$(IFS=:; echo "${PK[*]}")" -A $T/res-libs/assets -J $T/generated-sources/r -F $T/app.ap_
rm $T/generated-sources/r/ru/torvinor/R.java
python3 tools/aapt-fix.py --lstar $T/generated-sources/r
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=ru.torvinor
PROPS
