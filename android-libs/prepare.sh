#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/deps, merges their classes (and
# the plain jars beside them) into target/android-libs.jar, and runs Debian's aapt on src/main/res
# with the AARs' res: R.java for the app and every library package (target/r) and the compiled
# resources (target/resources.ap_) that Robolectric loads (target/test-config).
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$here")
t=$here/target
rm -rf "$t/aar" "$t/classes-all" "$t/r" "$t/test-config"
mkdir -p "$t/aar" "$t/classes-all" "$t/r" "$t/test-config/com/android/tools"

res=() pkgs=()
for f in "$t"/deps/*; do
  name=$(basename "$f")
  case $f in
    *.aar)
      d=$t/aar/${name%.aar}
      unzip -q -o "$f" -d "$d"
      [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes-all"
      for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$t/classes-all"; done
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      case $name in
        # aapt1 rejects their <id> tags: their ids are declared in src/main/res/values/ids.xml
        lifecycle-runtime-*|lifecycle-viewmodel-2*|savedstate-*) ;;
        *) [ -d "$d/res" ] && res+=(-S "$d/res") ;;
      esac
      case $pkg in
        # their R classes are committed in src/main/java
        androidx.cardview|androidx.lifecycle.runtime|androidx.lifecycle.viewmodel.savedstate) ;;
        *) pkgs+=("$pkg") ;;
      esac ;;
    *.jar) unzip -q -o "$f" -d "$t/classes-all" ;;
  esac
done
rm -rf "$t/classes-all/META-INF/versions" "$t/classes-all/module-info.class"
(cd "$t/classes-all" && jar cf "$t/android-libs.jar" .)

aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"

cat > "$t/test-config/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.zenvotia.supplier
P
