#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes in target/classes, and packages the app's resources with theirs through
# Debian's aapt into target/resources.ap_, writing the libraries' R classes to target/gen.
set -e
cd "$(dirname "$0")/target"
rm -rf aar gen && mkdir -p aar gen classes
res=()
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  if [ -d "$d/res" ]; then
    # aapt1 wants ids as <item type="id"> and no format on android: attributes.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    res+=(-S "$d/res")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" -J gen \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.constraintlayout.widget:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate \
  -F resources.ap_
# The app's own R is the checked-in one; public.xml gives it the same ids.
rm gen/com/pelrovex/gpsspeedo/R.java
