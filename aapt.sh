#!/bin/bash
# Run by Maven (generate-sources) after it copies the AARs into target/aar: puts their classes
# into target/classes, rewrites their res/ where Debian's aapt (aapt1) needs it, and compiles it
# with src/main/res into R.java (app and libraries) and the resources apk that Robolectric reads.
set -e
t=$PWD/target
rm -rf "$t/res" "$t/generated-sources/r"
mkdir -p "$t/classes/com/android/tools" "$t/res" "$t/generated-sources/r"
args=(-S src/main/res) pkgs=()
for f in "$t"/aar/*.aar; do
  n=$(basename "$f" .aar) a=$t/aar/$n/
  unzip -qo "$f" -d "$a"
  for j in "$a"classes.jar "$a"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
  [ -d "$a"res ] || continue
  cp -r "$a"res "$t/res/$n"
  find "$t/res/$n" -maxdepth 1 -type d -regex '.*-v\([3-9][0-9]\|[1-9][0-9][0-9]\).*' -exec rm -rf {} +
  find "$t/res/$n" -path '*/values*/*.xml' -exec perl -pi -e '
    s/<id (name="[^"]*")\s*(\/>|><\/id>)/<item type="id" $1\/>/g;
    s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
    s/<attr format="[^"]*" (name="android:)/<attr $1/g;
    s/<dimen (name="[^"]*")>([^<]*%)<\/dimen>/<item type="dimen" format="fraction" $1>$2<\/item>/g' {} +
  find "$t/res/$n" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  args+=(-S "$t/res/$n")
  p=$(perl -ne 'print $1 if /package="([^"]+)"/' "$a"AndroidManifest.xml)
  [ "$p" = androidx.cardview ] || pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
cat > "$t/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.soldelor.labour
EOF
