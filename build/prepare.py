#!/usr/bin/env python3
"""Android build step run by the pom (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
target/aars onto the class paths, compiles src/main/res with the library res through Debian's aapt into the R classes
and target/resources.ap_, and writes the config Robolectric reads to load them.
Usage: prepare.py <framework-res.apk>"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
framework = sys.argv[1]
app_package = "starlight.jaehwa.three"
manifest = os.path.join(base, "src/main/AndroidManifest.xml")


def unpack(aar_dir, classes_dir):
    """Unzips each AAR under target/aar and its jars into classes_dir; returns [(package, res dir)]."""
    found = []
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        out = os.path.join(target, "aar", name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            libs = os.path.join(out, "libs")
            jars += [os.path.join(libs, j) for j in os.listdir(libs)] if os.path.isdir(libs) else []
            for jar in filter(os.path.isfile, jars):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
            patch_res(os.path.join(out, "res"))
        package = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read()).group(1)
        found.append((package, os.path.join(out, "res")))
    return found


def patch_res(res):
    """Rewrites the few library res constructs that aapt 1 rejects."""
    for folder, _, files in os.walk(res):
        for f in files:
            path = os.path.join(folder, f)
            if not f.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = new.replace('"@id/', '"@+id/')
            if "<declare-styleable" in new:
                new = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe_styleable, new, flags=re.S)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def dedupe_styleable(match):
    seen = set()

    def attr(m):
        name = re.search(r'name="([^"]+)"', m.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        return '<attr name="%s"/>' % name if name.startswith("android:") else m.group(0)
    return re.sub(r"<attr\b[^>]*?/>", attr, match.group(0))


libraries = unpack(os.path.join(target, "aars/main"), os.path.join(target, "classes"))
unpack(os.path.join(target, "aars/test"), os.path.join(target, "test-classes"))

gen = os.path.join(target, "generated-sources/r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, "resources.ap_")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-I", framework, "-S", os.path.join(base, "src/main/res")]
for _, res in libraries:
    if os.path.isdir(res):
        command += ["-S", res]
command += ["--extra-packages", ":".join(sorted({p for p, _ in libraries})), "-J", gen, "-F", apk]
subprocess.run(command, check=True)

# aapt 1 has no navigation type: the graph lives in res/xml and R.navigation names it with the same id.
r_java = os.path.join(gen, app_package.replace(".", "/"), "R.java")
r_text = open(r_java).read()
graph = re.search(r"class xml \{[^}]*?public static final int main_navigation=(0x[0-9a-f]+);", r_text)
if graph:
    r_text = r_text.replace("public final class R {", "public final class R {\n    public static final class navigation {\n"
                            "        public static final int main_navigation=%s;\n    }" % graph.group(1), 1)
    open(r_java, "w").write(r_text)

assets = os.path.join(target, "assets")
os.makedirs(assets, exist_ok=True)
config = os.path.join(target, "test-classes/com/android/tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n"
            % (apk, manifest, assets, app_package))
