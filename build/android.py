#!/usr/bin/env python3
"""The Android part of the Maven build, run at generate-sources (see pom.xml).

Unpacks the AARs that maven-dependency-plugin listed (classes into the class output, test-only
AARs into the test class output), rewrites their res/ for Debian's aapt (v1), runs aapt on the
app's and the libraries' resources, writes R classes from R.txt, and tells Robolectric where the
manifest and the resources apk are.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.lansadex.baseproject"
# Packages whose files import their own R: each gets every symbol.
APP_R_PACKAGES = [APP_PACKAGE, "com.lansadex.module_beiwanglu", "com.lansadex.module_kaman",
                  "com.lansadex.module_kaman_player2", "com.lansadex.module_video_edit"]
ANDROID_ALL = os.path.expanduser(
    "~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar")


def aar_list(name):
    path = os.path.join(T, name)
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


def unpack(aar, classes_dir):
    """Extracts an AAR once; its classes.jar and libs/*.jar go into classes_dir."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(T, "aars", name)
    if not os.path.exists(os.path.join(out, ".done")):
        shutil.rmtree(out, ignore_errors=True)
        zipfile.ZipFile(aar).extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                zipfile.ZipFile(jar).extractall(classes_dir)
        open(os.path.join(out, ".done"), "w").close()
    return out


def fix_res(src, dst, macros):
    """Copies a library res/ dir, rewriting what aapt v1 rejects."""
    for dirpath, _, files in os.walk(src):
        rel = os.path.relpath(dirpath, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            s, d = os.path.join(dirpath, f), os.path.join(dst, rel, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            text = re.sub(r"<macro name=\"[^\"]*\">[^<]*</macro>", "", text)
            for _ in range(3):
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
            text = re.sub(r"<attr [^>]*name=\"android:[^>]*>",
                          lambda m: re.sub(r"\s*format=\"[^\"]*\"", "", m.group(0)), text)
            text = re.sub(r"<dimen name=\"([^\"]+)\">([\d.]+%p?)</dimen>",
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            if rel.startswith("layout"):
                text = re.sub(r"\"@id/", "\"@+id/", text)
            open(d, "w", encoding="utf-8").write(text)


def framework_names():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:(\w+/\w+):", out))


def extra_framework(res_dirs):
    """A small package "android" declaring the newer framework names the AARs use (framework-res is API 29)."""
    have = framework_names()
    used = set()
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, "**", "*.xml"), recursive=True):
            text = open(f, encoding="utf-8").read()
            used |= {("attr", n) for n in re.findall(r"<(?:attr|item) name=\"android:(\w+)\"", text)}
            used |= {("attr", n) for n in re.findall(r"\bandroid:(\w+)=", text)}
            used |= {(t, n) for t, n in re.findall(r"@android:(\w+)/(\w+)", text)}
            used |= {("attr", n) for n in re.findall(r"\?android:(?:attr/)?(\w+)", text)}
    missing = sorted((t, n) for t, n in used if "%s/%s" % (t, n) not in have)
    ids = {}
    for t in sorted({t for t, _ in missing}):
        javap = subprocess.run(["javap", "-constants", "-cp", ANDROID_ALL, "android.R$" + t],
                               capture_output=True, text=True).stdout
        ids.update({(t, n): int(v) for n, v in re.findall(r"int (\w+) = (-?\d+);", javap)})
    d = os.path.join(T, "framework-extra")
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, "res", "values"))
    lines = []
    for t, n in missing:
        if (t, n) not in ids:
            continue
        i = ids[(t, n)]
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, n, i))
        if t == "attr":
            lines.append('  <attr name="%s" format="float|color|reference|integer|dimension|boolean|string|enum|flags"/>' % n)
        elif t == "color":
            lines.append('  <color name="%s">#ff000000</color>' % n)
        else:
            lines.append('  <item type="%s" name="%s">0</item>' % (t, n))
    open(os.path.join(d, "res", "values", "public.xml"), "w").write(
        "<resources>\n" + "\n".join(lines) + "\n</resources>\n")
    open(os.path.join(d, "AndroidManifest.xml"), "w").write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(d, "extra.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"),
                    "-S", os.path.join(d, "res"), "-I", FRAMEWORK, "-F", apk], check=True, capture_output=True)
    return apk


def parse_rtxt(path):
    rows = []
    for line in open(path, encoding="utf-8"):
        m = re.match(r"(int\[\]|int) (\w+) (\w+) (.*)", line.strip())
        if m:
            rows.append(m.groups())
    return rows


def write_r(package, rows, out_dir):
    by_type = {}
    for jtype, rtype, name, value in rows:
        by_type.setdefault(rtype, []).append((jtype, name, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for jtype, name, value in by_type[rtype]:
            lines.append("    public static final %s %s = %s;" % (jtype, name, value))
        lines.append("  }")
    lines.append("}")
    d = os.path.join(out_dir, *package.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


def main():
    classes, test_classes = os.path.join(T, "classes"), os.path.join(T, "test-classes")
    main_aars = aar_list("aar-main.txt")
    test_aars = [a for a in aar_list("aar-test.txt") if a not in main_aars]
    libs = [unpack(a, classes) for a in main_aars] + [unpack(a, test_classes) for a in test_aars]

    lib_res = [l for l in libs if os.path.isdir(os.path.join(l, "res"))]
    macros = {}
    for l in lib_res:
        for f in glob.glob(os.path.join(l, "res", "values*", "*.xml")):
            macros.update(re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", open(f, encoding="utf-8").read()))
    res_dirs = []
    shutil.rmtree(os.path.join(T, "res"), ignore_errors=True)
    for l in lib_res:
        d = os.path.join(T, "res", os.path.basename(l))
        fix_res(os.path.join(l, "res"), d, macros)
        res_dirs.append(d)
    app_res = os.path.join(ROOT, "src", "main", "res")
    extra = extra_framework(res_dirs + [app_res])

    gen = os.path.join(T, "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(T, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", extra, "-I", FRAMEWORK, "-F", apk, "-J", gen, "--output-text-symbols", gen,
           "-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode:
        sys.exit(run.stdout + run.stderr + "aapt failed")

    rows = parse_rtxt(os.path.join(gen, "R.txt"))
    values = {(r[1], r[2]): r for r in rows}
    r_dir = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    for p in APP_R_PACKAGES:
        write_r(p, rows, r_dir)
    for l in libs:
        pkg = re.search(r"package=\"([^\"]+)\"", open(os.path.join(l, "AndroidManifest.xml")).read()).group(1)
        own = os.path.join(l, "R.txt")
        if pkg in APP_R_PACKAGES or not os.path.exists(own):
            continue
        write_r(pkg, [values[(r[1], r[2])] for r in parse_rtxt(own) if (r[1], r[2]) in values], r_dir)

    cfg = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (manifest, apk, APP_PACKAGE))


main()
