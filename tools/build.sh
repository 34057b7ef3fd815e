#!/usr/bin/env bash
# Installs what a fresh machine lacks, prepares the Android libraries and runs Maven.
#   tools/build.sh test              builds and runs the tests
#   tools/build.sh -Pstart test      starts the app (see README)
set -euo pipefail
cd "$(dirname "$0")/.."

# aapt 1 and the framework resources it links against (Debian packages, amd64 and arm64)
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
  else
    echo "build.sh: needs the Debian packages aapt and android-framework-res" >&2
    exit 1
  fi
fi

# AARs -> jars in the local Maven repository, and the two flat poms that list them (skipped when unchanged)
java tools/AndroidDeps.java deps

[ $# -eq 0 ] && set -- test
exec mvn -B -ntp "$@"
