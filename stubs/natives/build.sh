#!/usr/bin/env bash
# Stand-in for libGDX 1.5.5's desktop natives on Arm, which were only ever built for x86: builds
# libgdx.so and libgdx-freetype.so for this machine from the JNI code in libGDX's own source jars,
# with gdx2d/ in place of its pixmap library and Debian's FreeType. The game's tests load them as
# libGDX 1.5.5 does on a machine it takes for 32-bit Linux. pom.xml runs this on aarch64 only.
# Arguments: the folder holding the libGDX jars, a work folder, the folder to put the libraries in.
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
jars="$1" work="$2" out="$3"
java_home="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
rm -rf "$work" && mkdir -p "$work/src" "$work/headers" "$work/jni" "$out"
(cd "$work/src" && jar xf "$jars/gdx-1.5.5-sources.jar" && jar xf "$jars/gdx-freetype-1.5.5-sources.jar")

classes=(com.badlogic.gdx.math.Matrix4 com.badlogic.gdx.utils.BufferUtils
    com.badlogic.gdx.graphics.g2d.Gdx2DPixmap com.badlogic.gdx.graphics.g2d.freetype.FreeType)
sources=()
for class in "${classes[@]}"; do sources+=("$work/src/${class//.//}.java"); done
javac -nowarn -h "$work/headers" -d "$work/classes" -cp "$jars/gdx-1.5.5.jar:$jars/gdx-freetype-1.5.5.jar" "${sources[@]}"
# javac -h writes a header per class; jnigen expects one per top-level class, nested ones included.
for class in "${classes[@]}"; do
    cat "$work/headers/${class//./_}.h" "$work/headers/${class//./_}"_*.h 2>/dev/null > "$work/jni/$class.h" || true
done
java -cp "$jars/gdx-jnigen-1.5.5.jar:$jars/javaparser-1.0.8.jar" "$here/GenerateJni.java" "$work/src" "$work/jni" "${classes[@]}"

flags=(-shared -fPIC -O2 -w -I"$java_home/include" -I"$java_home/include/linux" -I"$work/jni" -I"$here")
gcc -c -fPIC -O2 -w "$here/gdx2d/gdx2d.c" -o "$work/gdx2d.o"
g++ "${flags[@]}" "$work/jni/com.badlogic.gdx.math.Matrix4.cpp" "$work/jni/com.badlogic.gdx.utils.BufferUtils.cpp" \
    "$work/jni/com.badlogic.gdx.graphics.g2d.Gdx2DPixmap.cpp" "$work/gdx2d.o" -o "$out/libgdx.so"
g++ "${flags[@]}" -I/usr/include/freetype2 "$work/jni/com.badlogic.gdx.graphics.g2d.freetype.FreeType.cpp" \
    -lfreetype -o "$out/libgdx-freetype.so"
