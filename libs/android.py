#!/usr/bin/env python3
"""Puts the library AARs on the class path and makes R with Debian's aapt.

Unpacks each AAR that Maven copied to target/aars: its classes.jar and libs/*.jar into
target/classes, its res/ into target/aar/<name>/res (mended where aapt 1 cannot read it).
Then links src/main/res with every library's res against Debian's framework-res.apk, which writes
R.java for the app's package and for each library package, and the resource package that
Robolectric reads (named in com/android/tools/test_config.properties).
Usage: android.py <libs target dir> <AndroidManifest.xml> <res dir> <the app's other R packages, colon-separated>
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

target, manifest, app_res = (os.path.abspath(a) for a in sys.argv[1:4])
OWN_PACKAGES = sys.argv[4].split(":")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
classes = os.path.join(target, "classes")
unpacked = os.path.join(target, "aar")
gen = os.path.join(target, "generated-sources", "r")


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as j:
                for member in j.namelist():
                    if member.startswith("META-INF/") and not member.endswith(".kotlin_module"):
                        continue
                    j.extract(member, classes)
    mend(os.path.join(out, "res"))
    return out


def mend(res):
    """aapt 1 reads no <id name=.../> in values files, no <macro> (aapt2's), no android:lStar (API 31),
    refuses a format on an android: attribute in a styleable and a dimen in percent, wants @+id/ for a new id in a layout,
    and knows no resources of API 30 and above."""
    paths = glob.glob(os.path.join(res, "*", "*.xml"))
    macros = {}
    for path in paths:
        if "/values" in path:
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
                macros[name] = value
    for folder in glob.glob(os.path.join(res, "*-v[0-9]*")):
        if int(re.search(r"-v(\d+)", folder).group(1)) > 29:  # the framework here is API 29
            shutil.rmtree(folder)
            paths = [p for p in paths if not p.startswith(folder + os.sep)]
    for path in paths:
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        if "/layout" in path:
            new = new.replace('"@id/', '"@+id/')
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", new)
        new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        while "@macro/" in new:
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        if "/values" in path:
            new = new.replace('<attr name="android:lStar"/>', '<attr name="lStar" format="float"/>')
        elif "/color" in path:
            new = new.replace("android:lStar", "app:lStar")
            if "app:lStar" in new and "xmlns:app=" not in new:
                new = new.replace("<selector ", '<selector xmlns:app="http://schemas.android.com/apk/res-auto" ', 1)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def main():
    aars = sorted(glob.glob(os.path.join(target, "aars", "*.aar")))
    stamp = os.path.join(unpacked, ".stamp")
    listing = "\n".join(os.path.basename(a) for a in aars)
    if not (os.path.exists(stamp) and open(stamp).read() == listing):
        shutil.rmtree(unpacked, ignore_errors=True)
        os.makedirs(classes, exist_ok=True)
        for aar in aars:
            unpack(aar)
        open(stamp, "w").write(listing)
    res_dirs, packages = [], []
    for out in sorted(glob.glob(os.path.join(unpacked, "*"))):
        lib_manifest = os.path.join(out, "AndroidManifest.xml")
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
        if os.path.exists(lib_manifest):
            pkg = re.search(r'package="([^"]+)"', open(lib_manifest, encoding="utf-8").read())
            r_txt = os.path.join(out, "R.txt")
            if pkg and os.path.exists(r_txt) and os.path.getsize(r_txt) and pkg.group(1) not in packages:
                packages.append(pkg.group(1))
    apk = os.path.join(target, "resources.ap_")
    config = os.path.join(classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (manifest, apk, APP_PACKAGE))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-J", gen, "-M", manifest,
           "-S", app_res] + [a for d in res_dirs for a in ("-S", d)] + \
          ["--extra-packages", ":".join(packages + OWN_PACKAGES), "-I", FRAMEWORK, "-F", apk]
    assets = os.path.join(os.path.dirname(app_res), "assets")  # src/main/assets, packed where Robolectric reads them
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    inputs = hashlib.sha1(" ".join(cmd).encode() + open(manifest, "rb").read())
    for path in sorted(glob.glob(os.path.join(app_res, "**", "*"), recursive=True) +
                       glob.glob(os.path.join(assets, "**", "*"), recursive=True)):
        if os.path.isfile(path):
            inputs.update(path.encode() + open(path, "rb").read())
    r_stamp = os.path.join(target, "r.stamp")
    if os.path.exists(apk) and os.path.exists(r_stamp) and open(r_stamp).read() == inputs.hexdigest():
        return  # R and the package are as the sources are: javac then has nothing to compile again
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    subprocess.run(cmd, check=True)
    for r_java in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(r_java).read()
        m = re.search(r"public static (final )?int ColorStateListItem_lStar\s*=\s*(\w+);", text)
        if m and "int ColorStateListItem_android_lStar" not in text:
            text = text.replace(m.group(0), m.group(0) + "\n        public static %sint ColorStateListItem_android_lStar=%s;"
                                % (m.group(1) or "", m.group(2)))
            open(r_java, "w").write(text)
    open(r_stamp, "w").write(inputs.hexdigest())


main()
