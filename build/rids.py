#!/usr/bin/env python3
"""Keeps the hand-kept R$* ids and aapt's R in step (run by the build, see pom.xml).

rids.py public OUT RES...  writes OUT/values/public.xml, pinning every resource that one of the RES
                           folders defines to the value its hand-kept R$<type> field gives, and
                           OUT/values/ids.xml, declaring every R$id name as an id.
rids.py rjava GEN          rewrites aapt's R.java under GEN: each nested class that a hand-kept R$<type>
                           exists for becomes `public static final R$<type> <type> = null;`, so that
                           both R.type.name and R$type.name compile.
"""
import glob, os, re, sys
from xml.etree import ElementTree

SRC = "src/main/java"
KEPT = {"com.pelmebex.core": "com/pelmebex/core", "androidx.fragment": "androidx/fragment"}
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "attr": "attr",
              "integer": "integer", "bool": "bool", "array": "array", "string-array": "array",
              "integer-array": "array", "plurals": "plurals", "fraction": "fraction", "drawable": "drawable"}


def handkept(pkg_dir):
    """{type: {field: value}} from the R$<type>.java files of one package."""
    kept = {}
    for path in glob.glob(os.path.join(SRC, pkg_dir, "R$*.java")):
        kind = os.path.basename(path)[2:-5]
        if kind == "styleable":
            kept[kind] = {}
            continue
        text = open(path, encoding="utf-8").read()
        # a field is given its value either where it is declared or in the static block (R$drawable)
        fields = re.findall(r"public static int (\w+) = (0x[0-9a-fA-F]+|\d+);", text)
        fields += re.findall(r"R\$" + re.escape(kind) + r"\.(\w+) = (0x[0-9a-fA-F]+|\d+);", text)
        kept[kind] = {name: int(value, 0) for name, value in fields}
    return kept


def defined(res_dirs):
    """Set of (type, name) that the res folders define."""
    found = set()
    for res in res_dirs:
        for folder in glob.glob(os.path.join(res, "*")):
            kind = os.path.basename(folder).split("-")[0]
            for path in glob.glob(os.path.join(folder, "*")):
                if kind != "values":
                    found.add((kind, os.path.basename(path).split(".")[0]))
                    continue
                try:
                    root = ElementTree.parse(path).getroot()
                except ElementTree.ParseError:
                    continue
                for el in root.iter():
                    name = el.get("name")
                    if not name or name.startswith("android:"):
                        continue
                    if el.tag == "item" and el.get("type"):
                        found.add((el.get("type"), name))
                    elif el.tag == "id":
                        found.add(("id", name))
                    elif el.tag in VALUE_TAGS and (el.tag != "attr" or el in root or el.get("format") or len(el)):
                        found.add((VALUE_TAGS[el.tag], name))
    return found


def public(out, res_dirs):
    kept = {}
    for pkg_dir in KEPT.values():
        for kind, fields in handkept(pkg_dir).items():
            kept.setdefault(kind, {}).update(fields)
    lines = []
    for kind, name in sorted(defined(res_dirs) | {("id", name) for name in kept.get("id", {})}):
        value = kept.get(kind, {}).get(name.replace(".", "_"))
        if value is not None:
            lines.append(f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>')
    ids = [f'  <item type="id" name="{name}"/>' for name in sorted(kept.get("id", {}))]
    os.makedirs(os.path.join(out, "values"), exist_ok=True)
    for file, body in (("public.xml", lines), ("ids.xml", ids)):
        with open(os.path.join(out, "values", file), "w", encoding="utf-8") as f:
            f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + "\n".join(body) + "\n</resources>\n")


def rjava(gen):
    for pkg, pkg_dir in KEPT.items():
        path = os.path.join(gen, pkg.replace(".", "/"), "R.java")
        if not os.path.exists(path):
            continue
        text = open(path, encoding="utf-8").read()
        for kind in handkept(pkg_dir):
            field = f"    public static final R${kind} {kind} = null;\n"
            text, n = re.subn(r"    public static final class %s \{.*?\n    \};?\n" % kind, field, text, flags=re.S)
            if n == 0:
                text = text.replace("public final class R {\n", "public final class R {\n" + field, 1)
        open(path, "w", encoding="utf-8").write(text)


if __name__ == "__main__":
    if sys.argv[1] == "public":
        public(sys.argv[2], sys.argv[3:])
    else:
        rjava(sys.argv[2])
