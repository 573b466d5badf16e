"""Makes the libraries' resources fit Debian's aapt (v1, framework of API 29).
aapt-fix.py DIR       rewrites the res/ folders of the unpacked AARs in DIR that aapt v1 rejects
                      (id tags, macros, android: attr formats, % dimens, v31 folders, android:lStar);
aapt-fix.py --public R.java RES OUT  writes OUT/values/public.xml, which pins the ids of the
                      hand-kept R.java for each resource that RES defines;
aapt-fix.py --lstar DIR  gives the styleable ColorStateListItem in every R.java under DIR back its
                      android:lStar entry (API 31, unknown to that framework), which androidx.core reads."""
import glob, os, re, shutil, sys

LSTAR = 0x01010647  # android.R.attr.lStar


def fix_res(root):
    files = glob.glob(root + '/*/res/**/*.xml', recursive=True)
    macros = {}
    for f in files:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()

    def dedup(m):  # an attr named twice in one declare-styleable
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr [^>]*name="([^"]+)"', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)

    for f in files:
        t = o = open(f, encoding='utf-8').read()
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedup, t, flags=re.S)
        t = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r'\1 \2', t)
        t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        t = re.sub(r'\s*<attr name="android:lStar"/>', '', t)
        t = re.sub(r'\s*android:lStar="[^"]*"', '', t)
        if '/layout' in f:
            t = re.sub(r'"@id/', r'"@+id/', t)
        if t != o:
            open(f, 'w', encoding='utf-8').write(t)
    for d in sorted(set(glob.glob(root + '/*/res/*-v3[1-9]*'))):
        shutil.rmtree(d)


def fix_lstar(root):
    for f in glob.glob(root + '/**/R.java', recursive=True):
        t = open(f, encoding='utf-8').read()
        m = re.search(r'(public static (?:final )?int\[\] ColorStateListItem\s*=\s*\{)([^}]*)(\};)', t)
        if not m or 'ColorStateListItem_android_lStar' in t:
            continue
        ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        pos = sum(1 for v in ids if v < LSTAR)
        ids.insert(pos, LSTAR)
        t = t[:m.start(2)] + '\n            ' + ', '.join('0x%08x' % v for v in ids) + '\n        ' + t[m.end(2):]
        t = re.sub(r'(public static (?:final )?int ColorStateListItem_\w+\s*=\s*)(\d+);',
                   lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= pos)) + ';', t)
        t = re.sub(r'(\n(\s*)public static (final )?int ColorStateListItem_\w+\s*=)',
                   lambda n: '\n%spublic static %sint ColorStateListItem_android_lStar = %d;%s' % (n.group(2), n.group(3) or '', pos, n.group(1)), t, count=1)
        open(f, 'w', encoding='utf-8').write(t)


def write_public(r_java, res, out):
    defined, names = set(), {}
    for f in glob.glob(res + '/*/*'):
        folder, name = f.split('/')[-2].split('-')[0], os.path.basename(f).split('.')[0]
        if folder != 'values':
            defined.add((folder, name))
        text = open(f, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
        defined |= {('id', n) for n in re.findall(r'@\+id/(\w+)', text)}
        for kind, n in re.findall(r'<(string|color|dimen|style|string-array|array)\s+name="([^"]+)"', text):
            defined.add(({'string-array': 'array'}.get(kind, kind), n.replace('.', '_')))
            names[n.replace('.', '_')] = n  # R names a resource "a.b" as a_b
    lines, kind = [], None
    for line in open(r_java, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        kind = m.group(1) if m else kind
        m = re.search(r'public static int (\w+) = (0x[0-9a-f]+);', line)
        if m and kind == 'navigation' and ('xml', m.group(1)) in defined:
            # aapt v1 knows no navigation folder: the graph is an xml resource, pinned to R.navigation's id
            lines.append('    <public type="xml" name="%s" id="%s" />' % (m.group(1), m.group(2)))
        elif m and (kind, m.group(1)) in defined:
            name = names.get(m.group(1), m.group(1)) if kind in ('string', 'style') else m.group(1)
            lines.append('    <public type="%s" name="%s" id="%s" />' % (kind, name, m.group(2)))
            if kind == 'id':  # aapt v1 counts an id as defined only once a values item declares it
                lines.append('    <item type="id" name="%s" />' % name)
    os.makedirs(out + '/values', exist_ok=True)
    open(out + '/values/public.xml', 'w').write('<resources>\n' + '\n'.join(lines) + '\n</resources>\n')


if sys.argv[1] == '--public':
    write_public(*sys.argv[2:5])
elif sys.argv[1] == '--lstar':
    fix_lstar(sys.argv[2])
else:
    fix_res(sys.argv[1])
