#!/bin/sh
# usage: aapt-package.sh FRAMEWORK_APK MANIFEST APP_RES AARS_DIR OUT_APK R_DIR APP_PACKAGE [ASSETS_DIR]
# Compiles the app's res/ together with every unpacked AAR's res/ (aapt v1) into OUT_APK,
# writes R.java for the app and for each library that has an R.txt, then deletes the app's
# generated R.java so that the committed one (ids pinned by public.xml) is compiled instead.
set -eu
FW=$1; MANIFEST=$2; APP_RES=$3; AARS=$4; APK=$5; RDIR=$6; PKG=$7; ASSETS=${8:-}
# aapt v1 does not know the <id name="x"/> shorthand used by newer AARs (lifecycle, savedstate)
grep -rlZ --include='*.xml' '<id ' "$AARS"/*/res 2>/dev/null \
  | xargs -0 -r sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g'
# the app's res/ is compiled from a copy whose values/public.xml pins the ids of the committed R.java
rm -rf "$RDIR.res"; mkdir -p "$RDIR.res"; cp -r "$APP_RES"/. "$RDIR.res"/; mkdir -p "$RDIR.res/values"
python3 "$(dirname "$0")/public-xml.py" "$(dirname "$MANIFEST")/java/$(echo "$PKG" | tr . /)/R.java" "$RDIR.res" "$RDIR.res/values/public.xml"
set -- -S "$RDIR.res"
# resources of the library stand-ins (stubs/libs) live in stubs/res
STUB_RES="$(dirname "$MANIFEST")/../../stubs/res"
if [ -d "$STUB_RES" ]; then set -- "$@" -S "$STUB_RES"; fi
extra=""
for d in "$AARS"/*/; do
  d=${d%/}
  if [ -d "$d/res" ]; then set -- "$@" -S "$d/res"; fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    case ":$extra:" in *":$p:"*) ;; *) extra="${extra:+$extra:}$p" ;; esac
  fi
done
rm -rf "$RDIR"; mkdir -p "$RDIR" "$(dirname "$APK")"
# aapt v1 refuses asset file names outside ASCII (assets/typeface/<Chinese font name>.ttf): it gets a copy
# without them, and they are added to the apk afterwards
if [ -n "$ASSETS" ] && [ -d "$ASSETS" ]; then
  rm -rf "$RDIR.assets"; cp -r "$ASSETS" "$RDIR.assets"
  LC_ALL=C find "$RDIR.assets" -type f -name '*[! -~]*' -delete
  ASSETS_ARG="-A $RDIR.assets"
fi
"${AAPT:-aapt}" package -f -m --auto-add-overlay -M "$MANIFEST" "$@" -I "$FW" \
  ${ASSETS_ARG:-} \
  -F "$APK" -J "$RDIR" ${extra:+--extra-packages "$extra"}
if [ -n "${ASSETS_ARG:-}" ]; then
  python3 - "$ASSETS" "$APK" <<'PY'
import os, sys, zipfile
src, apk = sys.argv[1:3]
with zipfile.ZipFile(apk, "a", zipfile.ZIP_STORED) as z:
    for d, _, files in os.walk(src):
        for f in files:
            p = os.path.join(d, f)
            if not os.path.relpath(p, src).isascii():
                z.write(p, "assets/" + os.path.relpath(p, src))
PY
fi
rm -f "$RDIR/$(echo "$PKG" | tr . /)/R.java"
