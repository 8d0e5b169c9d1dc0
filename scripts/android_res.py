#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources), see ../shared/android-build.md.

- unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes);
- copies each AAR's res/ with the fix-ups aapt 1 needs, declares every @+id up front, builds a small
  `android` package for framework names newer than framework-res.apk (API 29);
- links src/main/res with aapt into target/resources.ap_ and R.java (inner classes left non-final),
  writes an R for each library package that extends the app's R, and Robolectric's test_config.properties.
"""
import glob
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
APP_PKG = "com.evdador.adextraction"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
GEN = os.path.join(T, "generated-sources", "aapt")


def read_list(name):
    path = os.path.join(T, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(z.read(entry))) as j:
                    for n in j.namelist():
                        if n.endswith("/") or n == "META-INF/MANIFEST.MF":
                            continue
                        j.extract(n, dest)


def unpack_aar(aar):
    name = os.path.basename(aar)[:-4]
    d = os.path.join(T, "aar", name)
    if not os.path.exists(os.path.join(d, ".done")):
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n.startswith("res/") or n in ("AndroidManifest.xml", "R.txt"):
                    z.extract(n, d)
        open(os.path.join(d, ".done"), "w").close()
    return d


def fix_library_res(src, dst, macros):
    shutil.rmtree(dst, ignore_errors=True)
    for dirpath, _, files in os.walk(src):
        for f in files:
            s = os.path.join(dirpath, f)
            d = os.path.join(dst, os.path.relpath(s, src))
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            t = open(s, encoding="utf-8").read()
            t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', t)
            t = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', t)
            t = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>',
                       r'<item type="dimen" name="\1" format="fraction">\2</item>', t)
            t = re.sub(r'<macro\s+name="[^"]+">[^<]*</macro>', "", t)
            for m, v in macros.items():
                t = t.replace("@macro/" + m, v)
            open(d, "w", encoding="utf-8").write(t)


def collect_macros(dirs):
    macros = {}
    for d in dirs:
        for f in glob.glob(os.path.join(d, "values*", "*.xml")):
            for m in re.finditer(r'<macro\s+name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
                macros.setdefault(m.group(1), m.group(2))
    return macros


def xml_files(dirs):
    for d in dirs:
        for dirpath, _, files in os.walk(d):
            for f in files:
                if f.endswith(".xml"):
                    yield os.path.join(dirpath, f)


def framework_supplement(res_dirs, android_all):
    """A tiny package `android` pinning the ids of framework names that API 29 lacks."""
    have = set()
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    for m in re.finditer(r"android:(\w+)/(\w+):", out):
        have.add((m.group(1), m.group(2)))
    wanted = set()
    for f in xml_files(res_dirs):
        t = open(f, encoding="utf-8").read()
        for m in re.finditer(r'(?:\s|")android:(\w+)\s*=', t):
            wanted.add(("attr", m.group(1)))
        for m in re.finditer(r'name="android:(\w+)"', t):
            wanted.add(("attr", m.group(1)))
        for m in re.finditer(r'\?android:(?:attr/)?(\w+)', t):
            wanted.add(("attr", m.group(1)))
        for m in re.finditer(r'@android:(\w+)/(\w+)', t):
            wanted.add((m.group(1), m.group(2)))
    missing = sorted(w for w in wanted if w not in have)
    apk = os.path.join(T, "framework-supplement.apk")
    d = os.path.join(T, "framework-supplement")
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, "res", "values"))
    ids = {}
    for typ in sorted({t for t, _ in missing}):
        out = subprocess.run(["javap", "-constants", "-cp", android_all, "android.R$" + typ],
                             capture_output=True, text=True).stdout
        for m in re.finditer(r"public static final int (\w+) = (-?\d+);", out):
            ids[(typ, m.group(1))] = int(m.group(2)) & 0xffffffff
    public, defs = [], []
    for typ, name in missing:
        if (typ, name) not in ids:
            continue
        public.append('<public type="%s" name="%s" id="0x%08x"/>' % (typ, name, ids[(typ, name)]))
        if typ == "attr":
            defs.append('<attr name="%s" format="reference|color|dimension|float|integer|boolean|string|fraction"/>' % name)
        elif typ == "color":
            defs.append('<color name="%s">#ff808080</color>' % name)
        elif typ == "dimen":
            defs.append('<dimen name="%s">0dp</dimen>' % name)
        else:
            defs.append('<item type="%s" name="%s"/>' % (typ, name))
    open(os.path.join(d, "res", "values", "public.xml"), "w").write(
        "<resources>\n" + "\n".join(defs + public) + "\n</resources>\n")
    open(os.path.join(d, "AndroidManifest.xml"), "w").write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"),
                    "-S", os.path.join(d, "res"), "-F", apk], check=True)
    return apk


def main():
    os.makedirs(os.path.join(T, "classes"), exist_ok=True)
    os.makedirs(os.path.join(T, "test-classes"), exist_ok=True)
    runtime = read_list("aar-runtime.txt")
    test_only = [a for a in read_list("aar-test.txt") if a not in runtime]
    stamp = os.path.join(T, "classes", ".aar-classes")
    if not os.path.exists(stamp):
        for a in runtime:
            unpack_classes(a, os.path.join(T, "classes"))
        open(stamp, "w").close()
    stamp = os.path.join(T, "test-classes", ".aar-classes")
    if not os.path.exists(stamp):
        for a in test_only:
            unpack_classes(a, os.path.join(T, "test-classes"))
        open(stamp, "w").close()

    libs = []  # (package, R.txt, fixed res dir)
    lib_res_src = []
    for a in runtime:
        d = unpack_aar(a)
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml")).read()).group(1)
        rtxt = os.path.join(d, "R.txt")
        res = os.path.join(d, "res")
        libs.append((pkg, rtxt, res if os.path.isdir(res) else None))
        if os.path.isdir(res):
            lib_res_src.append(res)
    macros = collect_macros(lib_res_src)
    lib_res = []
    for pkg, _, res in libs:
        if res:
            dst = os.path.join(T, "aar-res", pkg)
            fix_library_res(res, dst, macros)
            lib_res.append(dst)

    app_res = os.path.join(ROOT, "src", "main", "res")
    all_res = [app_res] + lib_res
    ids = set()
    for f in xml_files(all_res):
        ids.update(re.findall(r'@\+id/([\w.]+)', open(f, encoding="utf-8").read()))
    ids_dir = os.path.join(T, "aapt-ids", "res", "values")
    os.makedirs(ids_dir, exist_ok=True)
    open(os.path.join(ids_dir, "ids.xml"), "w").write(
        "<resources>\n" + "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")

    android_all = read_list("android-all.txt")[0]
    supplement = framework_supplement(all_res, android_all)

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml")]
    for r in all_res + [os.path.join(T, "aapt-ids", "res")]:
        cmd += ["-S", r]
    cmd += ["-A", os.path.join(ROOT, "src", "main", "assets")]
    cmd += ["-I", supplement, "-I", FRAMEWORK, "-J", GEN, "-F", os.path.join(T, "resources.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)

    rjava = os.path.join(GEN, *APP_PKG.split("."), "R.java")
    t = open(rjava).read().replace("public static final class", "public static class")
    open(rjava, "w").write(t)
    for pkg, rtxt, _ in libs:
        if pkg == APP_PKG or not os.path.exists(rtxt):
            continue
        types = sorted({l.split()[1] for l in open(rtxt) if l.strip()})
        if not types:
            continue
        body = "".join("  public static final class %s extends %s.R.%s {}\n" % (ty, APP_PKG, ty) for ty in types)
        d = os.path.join(GEN, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, "R.java"), "w").write(
            "package %s;\n\npublic final class R {\n%s}\n" % (pkg, body))

    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
            os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), os.path.join(T, "resources.ap_"), APP_PKG))


if __name__ == "__main__":
    main()
