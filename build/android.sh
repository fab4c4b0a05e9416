#!/usr/bin/env bash
# Android steps that Maven has no plugin for here: unpack the AARs, make R with aapt,
# write the kotlinx.android.synthetic view properties, and tell Robolectric where the resources are.
set -euo pipefail
base=$1; target=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aars" "$target/classes" "$target/test-classes/com/android/tools" \
  "$target/generated-sources/r" "$target/generated-sources/synthetic"
packages=()
resdirs=()
for aar in "$target"/aar-deps/*.aar; do
  name=$(basename "$aar" .aar); dir="$target/aars/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'; done
    if [ -d "$dir/res" ]; then
      # aapt 10 rejects these forms that newer AAPT2 accepts
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra" -A "$base/src/main/assets" -S "$base/src/main/res" "${resdirs[@]}"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.frendee.lavevent
PROPS

# kotlinx.android.synthetic: one package a layout, a property a view id, as the Gradle plugin made them
out="$target/generated-sources/synthetic"; rm -rf "$out"; mkdir -p "$out"
for layout in "$base"/src/main/res/layout/*.xml; do
  [ -f "$layout" ] || continue
  name=$(basename "$layout" .xml)
  views=$(tr '\n' ' ' < "$layout" | grep -oE '<[A-Za-z0-9_.]+[^<>]*android:id="@\+id/[A-Za-z0-9_]+"' \
    | sed -E 's#^<([A-Za-z0-9_.]+).*android:id="@\+id/([A-Za-z0-9_]+)"#\1 \2#' || true)
  props=""; viewProps=""
  while read -r tag id; do
    [ -n "$id" ] || continue
    case "$tag" in
      *.*) type=$tag;;
      View|ViewStub|SurfaceView|TextureView|ViewGroup) type=android.view.$tag;;
      WebView) type=android.webkit.WebView;;
      include|fragment|merge) type=android.view.View;;
      *) type=android.widget.$tag;;
    esac
    props+="val android.app.Activity.$id: $type get() = findViewById(R.id.$id)
val androidx.fragment.app.Fragment.$id: $type get() = requireView().findViewById(R.id.$id)
val android.app.Dialog.$id: $type get() = findViewById(R.id.$id)
"
    viewProps+="val android.view.View.$id: $type get() = findViewById(R.id.$id)
"
  done <<< "$views"
  mkdir -p "$out/$name"
  printf 'package kotlinx.android.synthetic.main.%s\n\nimport com.frendee.lavevent.R\n\n%s' "$name" "$props" > "$out/$name/$name.kt"
  printf 'package kotlinx.android.synthetic.main.%s.view\n\nimport com.frendee.lavevent.R\n\n%s' "$name" "$viewProps" > "$out/$name/${name}_view.kt"
done
