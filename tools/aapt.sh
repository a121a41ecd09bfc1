#!/usr/bin/env bash
# Unpacks each AAR and puts its classes into the build's output folder (Maven puts no AAR on a class path), and
# generates R for the app, its modules and every AAR with resources, and the binary resources Robolectric loads.
# Usage: aapt.sh <folder of the AARs> <R source dir> <resources.ap_> <classes dir>
set -euo pipefail
cd "$(dirname "$0")/.."
aars=$1 out=$2 apk=$3 classes=$4
mkdir -p "$classes"
# The packages of the first commit that import an R of their own.
pkgs=com.dy.module_everything:com.dy.lib_common_view:dy.com.lib_map:com.dy.module_acitivities:com.dy.newsvictory:com.google.zxing
res=(-S src/main/res)
for f in "$aars"/*.aar; do
  d=${f%.aar}
  [ "$d" -nt "$f" ] || { rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f"); }
  (cd "$classes" && jar xf "$d/classes.jar")
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # androidx.cardview keeps the R of the first commit
  [ "$p" = androidx.cardview ] || pkgs="$pkgs:$p"
done
mkdir -p "$out"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out" -F "$apk" --extra-packages "$pkgs"
