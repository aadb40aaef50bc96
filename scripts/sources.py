#!/usr/bin/env python3
"""Copies src/main/java into the build's source folder, less the files that not-in-build.txt names.

Usage: sources.py <out-dir>. Each line of not-in-build.txt is a glob relative to src/main/java
('*' also crosses '/'); '#' starts a comment. A line names what is not in the build yet, or what
stays out for good (its comment says why).
"""
import fnmatch, os, shutil, sys

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(base, "src", "main", "java")
out = sys.argv[1]
patterns = []
# A throwaway build may switch lines off: SOURCES_INCLUDE="glob,glob" brings those files in anyway.
forced = [p for p in os.environ.get("SOURCES_INCLUDE", "").split(",") if p]
with open(os.path.join(base, "not-in-build.txt")) as f:
    for line in f:
        line = line.split("#", 1)[0].strip()
        if line:
            patterns.append(line)
shutil.rmtree(out, ignore_errors=True)
kept = left = 0
for root, _, files in os.walk(src):
    for name in files:
        path = os.path.relpath(os.path.join(root, name), src)
        if any(fnmatch.fnmatchcase(path, p) for p in patterns) and not any(
                fnmatch.fnmatchcase(path, p) for p in forced):
            left += 1
            continue
        dest = os.path.join(out, path)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(os.path.join(root, name), dest)
        kept += 1
print(f"sources.py: {kept} files in the build, {left} left out (not-in-build.txt)")
