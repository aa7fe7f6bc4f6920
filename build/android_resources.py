#!/usr/bin/env python3
"""Build step (Android's own build would do this): unpacks the AARs that Maven copied into target/aars
(their classes into target/classes, their res/ into target/aar-res), links the app's and the libraries'
resources with Debian's aapt into R classes and a resource APK, and writes Robolectric's test_config.

Usage: android_resources.py <project dir> <target dir>
"""
import os, re, subprocess, sys, zipfile

project, target = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def fix_values(text):
    # aapt 1 does not take some newer forms that the libraries' resources use
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)

    def dedupe(match):
        seen, out = set(), []
        for line in match.group(0).split("\n"):
            m = re.match(r'\s*<attr name="([^"]+)"\s*/>\s*$', line)
            if m:
                if m.group(1) in seen:
                    continue
                seen.add(m.group(1))
            out.append(line)
        return "\n".join(out)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    res_dir = os.path.join(target, "aar-res", name)
    stamp = os.path.join(res_dir, ".done")
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        has_res = any(n.startswith("res/") and not n.endswith("/") for n in z.namelist())
        marker = os.path.join(classes_dir, ".aar-" + name)
        if not os.path.exists(marker):
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    import io
                    with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                        for item in jar.namelist():
                            if item.endswith(".class") or (not item.endswith("/") and not item.startswith("META-INF/")):
                                jar.extract(item, classes_dir)
                            elif item.startswith("META-INF/") and item.endswith((".kotlin_module", ".version")):
                                jar.extract(item, classes_dir)
            os.makedirs(classes_dir, exist_ok=True)
            open(marker, "w").close()
        if has_res and not os.path.exists(stamp):
            for entry in z.namelist():
                if entry.startswith("res/") and not entry.endswith("/"):
                    z.extract(entry, res_dir)
            for root, _, files in os.walk(os.path.join(res_dir, "res")):
                for f in files:
                    path = os.path.join(root, f)
                    if not f.endswith(".xml"):
                        continue
                    with open(path, encoding="utf-8") as fh:
                        text = fh.read()
                    folder = os.path.basename(root)
                    if folder.startswith("values"):
                        new = fix_values(text)
                    elif folder.startswith("layout"):
                        new = text.replace('"@id/', '"@+id/')
                    else:
                        new = text
                    if new != text:
                        with open(path, "w", encoding="utf-8") as fh:
                            fh.write(new)
            open(stamp, "w").close()
    return package, (os.path.join(res_dir, "res") if has_res else None)


packages, res_dirs = [], []
for folder, classes in (("aars", "classes"), ("test-aars", "test-classes")):
    src = os.path.join(target, folder)
    if not os.path.isdir(src):
        continue
    for f in sorted(os.listdir(src)):
        if f.endswith(".aar") and not (folder == "test-aars" and os.path.exists(os.path.join(target, "aars", f))):
            package, res = unpack(os.path.join(src, f), os.path.join(target, classes))
            if folder == "aars":
                packages.append(package)
                if res:
                    res_dirs.append(res)

r_dir = os.path.join(target, "generated-sources", "r")
os.makedirs(r_dir, exist_ok=True)
manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
apk = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", os.path.join(project, "src", "main", "res")]
for res in res_dirs:
    cmd += ["-S", res]
cmd += ["-I", FRAMEWORK, "-J", r_dir, "-F", apk]
extra = sorted(set(p for p in packages if p != "ac.voicenote.voicerecorder.audio"))
if extra:
    cmd += ["--extra-packages", ":".join(extra)]
subprocess.run(cmd, check=True)

config_dir = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config_dir, exist_ok=True)
with open(os.path.join(config_dir, "test_config.properties"), "w") as fh:
    fh.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=ac.voicenote.voicerecorder.audio\n"
             % (manifest, apk))
