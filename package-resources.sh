#!/bin/bash
# Packs the app's manifest and resources into target/resources.ap_, each id as R.java gives it.
# $1: the local Maven repository.
set -e
mkdir -p target/res/values target/monitor
{
  echo '<resources>'
  awk '/final class/ { type = $5 }
    /static int/ { name = $4; if (type == "style") gsub("_", ".", name); sub(";", "", $6)
      printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, $6 }' src/main/java/com/dalnetix/app/R.java
  echo '</resources>'
} > target/res/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S target/res -S src/main/res \
  -I "$1/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar" \
  -F target/resources.ap_
# Robolectric's androidx.test:monitor comes as an AAR, which Maven leaves off the class path.
unzip -qo "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar -d target/monitor
