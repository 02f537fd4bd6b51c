#!/usr/bin/env python3
"""usage: public-xml.py R_JAVA RES_DIR OUT_XML
Writes a public.xml that pins every resource RES_DIR defines to the id the committed R.java gives it,
so that aapt's ids and the committed R.java agree. Resources R.java does not name are left to aapt."""
import os, re, sys
import xml.etree.ElementTree as ET

r_java, res, out = sys.argv[1:4]
ids, cls = {}, None
for line in open(r_java, encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        cls = m.group(1)
    m = re.match(r"\s*public static final int (\w+) = (\d+);", line)
    if m and cls != "styleable":
        ids[(cls, m.group(1))] = int(m.group(2))

found = set()
for d in sorted(os.listdir(res)):
    kind = d.split("-")[0]
    for f in sorted(os.listdir(os.path.join(res, d))):
        path = os.path.join(res, d, f)
        if kind != "values":
            found.add((kind, f.split(".")[0]))
            if kind == "layout" or (kind in ("drawable", "menu") and f.endswith(".xml")):
                for m in re.finditer(r'"@\+id/(\w+)"', open(path, encoding="utf-8").read()):
                    found.add(("id", m.group(1)))
            continue
        if f == "public.xml":
            continue
        for e in ET.parse(path).getroot().iter():
            name = e.get("name")
            if not name or e.tag == "resources":
                continue
            tag = e.get("type") if e.tag == "item" and e.get("type") else e.tag
            tag = {"string-array": "array", "integer-array": "array", "declare-styleable": None}.get(tag, tag)
            if tag and not name.startswith("android:"):
                found.add((tag, name))

with open(out, "w", encoding="utf-8") as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for kind, name in sorted(found):
        key = (kind, name.replace(".", "_"))
        if key in ids:
            o.write(f'    <public type="{kind}" name="{name}" id="0x{ids[key]:08x}" />\n')
    o.write("</resources>\n")
