#!/usr/bin/env python3
"""Rewrite AAR res/ folders (in place) so that Debian's aapt (v1, framework-res API 29) accepts them.
- <id name=".."/>            -> <item type="id" name=".."/>   (aapt2-only shorthand)
- <macro name="N">V</macro>  -> removed; every @macro/N in any XML replaced by V (aapt2-only)
- duplicate <attr name="android:x"/> inside one <declare-styleable> -> dropped (aapt2 tolerates them)
- android:lStar (API 31, unknown to the API-29 framework-res): dropped from styleables, styles and
  color XMLs; gen-lib-r.py gives the R fields <Styleable>_android_lStar the value of <Styleable>_lStar.
usage: sanitize-res.py RESDIR...
"""
import os, re, sys

UNKNOWN_FW_ATTRS = ["lStar"]
dirs = sys.argv[1:]
import shutil
# resources for API 30+ may name framework resources the API-29 framework-res lacks: drop those folders
for d in dirs:
    for q in os.listdir(d):
        if re.search(r'-v3\d\b', q):
            shutil.rmtree(os.path.join(d, q))
# aapt v1 wants an id declared before a layout refers to it with @id/ (aapt2 does not): declare every @+id
for d in dirs:
    ids = set()
    for root, _, files in os.walk(d):
        for f in files:
            if f.endswith(".xml") and not os.path.basename(root).startswith("values"):
                ids.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', open(os.path.join(root, f), encoding="utf-8").read()))
    if ids:
        os.makedirs(os.path.join(d, "values"), exist_ok=True)
        with open(os.path.join(d, "values", "zz_declared_ids.xml"), "w", encoding="utf-8") as fh:
            fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            fh.writelines('    <item type="id" name="%s"/>\n' % i for i in sorted(ids))
            fh.write('</resources>\n')
macros = {}
xml_files = []
for d in dirs:
    for root, _, files in os.walk(d):
        for f in files:
            if f.endswith(".xml"):
                xml_files.append(os.path.join(root, f))

macro_re = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
def fix_styleable(m):
    # aapt v1 rejects a format on a framework attr ("already defined"): <attr format=".." name="android:x"/> -> <attr name="android:x"/>
    block = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', m.group(0))
    block = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', block)
    seen = set(); out = []
    for line in re.split(r'(?=<attr\b)', block):
        am = re.match(r'<attr\s+name="([^"]+)"\s*/>', line.strip()) or re.match(r'<attr\s+name="([^"]+)"', line.strip())
        if am:
            name = am.group(1)
            if name in seen and re.match(r'<attr\s+name="[^"]+"\s*/>', line.strip()):
                line = re.sub(r'^\s*<attr\s+name="[^"]+"\s*/>', '', line, count=1)
            seen.add(name)
        out.append(line)
    return "".join(out)

texts = {}
for p in xml_files:
    with open(p, encoding="utf-8") as fh:
        s = fh.read()
    o = s
    if os.path.basename(os.path.dirname(p)).startswith("values"):
        s = re.sub(r'<id(\s+name="[^"]+")\s*/>', r'<item type="id"\1/>', s)
        s = re.sub(r'<id(\s+name="[^"]+")\s*>\s*</id>', r'<item type="id"\1/>', s)
        # aapt v1: "Fraction types not allowed" in <dimen>
        s = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        for name, val in macro_re.findall(s):
            macros[name] = val.strip()
        s = macro_re.sub("", s)
        s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', fix_styleable, s, flags=re.S)
    for a in UNKNOWN_FW_ATTRS:
        s = re.sub(r'\s*<attr\s+name="android:%s"\s*/>' % a, "", s)
        s = re.sub(r'\s*<item\s+name="android:%s"\s*>[^<]*</item>' % a, "", s)
        s = re.sub(r'\s+android:%s="[^"]*"' % a, "", s)
    texts[p] = (o, s)

def resolve(v, depth=0):
    m = re.fullmatch(r'@macro/(\S+)', v)
    if m and depth < 10 and m.group(1) in macros:
        return resolve(macros[m.group(1)], depth + 1)
    return v

changed = 0
for p, (o, s) in texts.items():
    if macros:
        s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: resolve("@macro/" + m.group(1)), s)
    if s != o:
        with open(p, "w", encoding="utf-8") as fh:
            fh.write(s)
        changed += 1
print("sanitize-res: %d files rewritten, %d macros inlined" % (changed, len(macros)))
