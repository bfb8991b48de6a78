#!/usr/bin/env python3
"""Writes a values/public.xml that pins every shipped resource to the id that the first commit's
constant classes give its name (0x7fTTxxxx constants under src/main/java). A resource ships when
src/main/res or an unpacked AAR's res/ defines it. Usage: pin.py OUT_DIR RES_DIR..."""
import os, re, sys

TYPES = {0x01: 'attr', 0x06: 'anim', 0x07: 'xml', 0x08: 'raw', 0x09: 'string', 0x0a: 'dimen',
         0x0b: 'style', 0x0c: 'bool', 0x0e: 'array', 0x0f: 'color', 0x10: 'id', 0x11: 'menu'}
CONST = re.compile(r'\b(\w+)\s*=\s*(0[xX]7[fF][0-9A-Fa-f]{6}|21[0-9]{8})\s*;')
STYLEABLE = re.compile(r'static\s+final\s+int\[\]\s+(\w+)\s*=\s*(?:new\s+int\[\]\s*)?\{([^}]*)\}')
VALUE = re.compile(r'<(string-array|integer-array|string|color|dimen|bool|style|array|attr|item)\b([^>]*)>')
NAME = re.compile(r'\bname="([^"]+)"')
TYPE = re.compile(r'\btype="([^"]+)"')
NEW_ID = re.compile(r'@\+id/(\w+)')
ARRAYS = {'string-array': 'array', 'integer-array': 'array'}


def constants(root):
    ids = {}
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith('.java'):
                text = open(os.path.join(d, f), encoding='utf-8').read()
                pairs = CONST.findall(text)
                # a styleable array of attr ids, indexed by <array>_<attr> constants
                for array, body in STYLEABLE.findall(text):
                    values = re.findall(r'\d+', re.sub(r'//.*', '', body))
                    for attr, index in re.findall(r'\b%s_(\w+)\s*=\s*(\d+)\s*;' % array, text):
                        if int(index) < len(values):
                            pairs.append((attr, values[int(index)]))
                for name, value in pairs:
                    v = int(value, 0)
                    if v >> 24 == 0x7f and (v >> 16) & 0xff in TYPES:
                        ids.setdefault((TYPES[(v >> 16) & 0xff], name), v)
    return ids


def shipped(res_dirs):
    found = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split('-')[0]
            for f in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, f)
                if kind != 'values':
                    found.add((kind, f.split('.')[0]))
                if not f.endswith('.xml'):
                    continue
                text = open(path, encoding='utf-8', errors='replace').read()
                found.update(('id', n) for n in NEW_ID.findall(text))
                if kind != 'values':
                    continue
                for tag, attrs in VALUE.findall(text):
                    name = NAME.search(attrs)
                    if not name or name.group(1).startswith('android:'):
                        continue
                    if tag == 'item':
                        t = TYPE.search(attrs)
                        if not t:
                            continue
                        tag = t.group(1)
                    found.add((ARRAYS.get(tag, tag), name.group(1)))
    return found


def main():
    out, res_dirs = sys.argv[1], sys.argv[2:]
    ids = constants('src/main/java')
    lines = []
    for kind, name in sorted(shipped(res_dirs)):
        key = name.replace('.', '_') if kind == 'style' else name
        if (kind, key) in ids:
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, ids[(kind, key)]))
            if kind == 'id':  # ids made by @+id in another res dir are not seen when pins are checked
                lines.append('  <item type="id" name="%s"/>' % name)
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))


main()
