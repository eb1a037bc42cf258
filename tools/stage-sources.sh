#!/bin/bash
# Copies the app's sources to the folder the compilers read, less the files and folders
# that are not compiled yet (the pom's not.compiled list, paths relative to src/main/java).
# usage: stage-sources.sh <src/main/java> <staged dir> "<path> <path> ..."
set -euo pipefail
SRC=$1; DEST=$2; SKIP=${3:-}
rm -rf "$DEST"; mkdir -p "$DEST"
cp -r "$SRC"/. "$DEST"/
for path in $SKIP; do
  [ -e "$DEST/$path" ] || { echo "stage-sources: no $path in $SRC" >&2; exit 1; }
  rm -rf "${DEST:?}/$path"
done
