#!/usr/bin/env python3
"""Copies the first commit's sources (src/main/java) that are in the build into one folder that
Kotlin and javac compile: every file but those named in excluded-sources.txt.
Usage: sources.py <src/main/java> <excluded-sources.txt> <out dir>
"""
import os, shutil, sys

src, listing, out = sys.argv[1:4]
excluded = {line.strip() for line in open(listing) if line.strip() and not line.startswith("#")}
missing = sorted(p for p in excluded if not os.path.exists(os.path.join(src, p)))
if missing:
    sys.exit("excluded-sources.txt names files that do not exist: %s" % ", ".join(missing[:10]))
shutil.rmtree(out, ignore_errors=True)
for folder, _, files in os.walk(src):
    for name in files:
        path = os.path.relpath(os.path.join(folder, name), src)
        if path not in excluded:
            os.makedirs(os.path.join(out, os.path.dirname(path)), exist_ok=True)
            shutil.copy2(os.path.join(src, path), os.path.join(out, path))
