"""Fixes up a library's res/values*/ files for Debian's aapt: inside <declare-styleable>, drops an
<attr> whose name came before in the same styleable, and the format of an android: attr."""
import os
import re
import sys

root = sys.argv[1]
styleable = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
attr = re.compile(r'<attr\b[^>]*\bname="([^"]+)"[^>]*?(/>|>.*?</attr>)', re.S)


def fix_block(m):
    seen = set()

    def fix_attr(a):
        name = a.group(1)
        if name in seen:
            return ''
        seen.add(name)
        text = a.group(0)
        if name.startswith('android:'):
            text = re.sub(r'\s+format="[^"]*"', '', text)
        return text

    return m.group(1) + attr.sub(fix_attr, m.group(2)) + m.group(3)


for d in os.listdir(root):
    if not d.startswith('values'):
        continue
    for f in os.listdir(os.path.join(root, d)):
        p = os.path.join(root, d, f)
        with open(p, encoding='utf-8') as fh:
            s = fh.read()
        t = styleable.sub(fix_block, s)
        if t != s:
            with open(p, 'w', encoding='utf-8') as fh:
                fh.write(t)
