"""Swaps two resource type ids in what aapt (v1) wrote.

aapt v1 gives the attr type the id 0x01 and refuses any other order ("First type is not attr!"),
but the ids that R.java and androidx/recyclerview/R.java keep have anim at 0x01 and attr at 0x04.
public.xml therefore pins them the other way round, and this step swaps the two type ids in
resources.arsc, in every compiled XML of the resource apk and in R.txt.
Usage: swap-types.py RESOURCES_AP_ R_TXT PACKAGE_ID TYPE_A TYPE_B
"""
import re, struct, sys, zipfile

ap, rtxt, pkg, ta, tb = sys.argv[1], sys.argv[2], int(sys.argv[3], 0), int(sys.argv[4], 0), int(sys.argv[5], 0)
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(v):
    if v >> 24 == pkg and (v >> 16) & 0xff in (ta, tb):
        t = tb if (v >> 16) & 0xff == ta else ta
        return (v & 0xff00ffff) | (t << 16)
    return v


def patch_u32(buf, off):
    struct.pack_into('<I', buf, off, swap_id(struct.unpack_from('<I', buf, off)[0]))


def patch_value(buf, off):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[off + 3] in REF_TYPES:
        patch_u32(buf, off + 4)


def chunks(buf, start, end):
    while start < end:
        ctype, hsize, size = struct.unpack_from('<HHI', buf, start)
        yield ctype, hsize, start, size
        start += size


def patch_table(buf):
    _, hsize, _, size = next(chunks(buf, 0, len(buf)))
    for ctype, phs, p, psize in chunks(buf, hsize, size):
        if ctype != 0x0200:
            continue
        type_strings = struct.unpack_from('<I', buf, p + 268)[0]
        sp = p + type_strings  # swap the names of the two types in the type string pool
        shs = struct.unpack_from('<H', buf, sp + 2)[0]
        a, b = sp + shs + 4 * (ta - 1), sp + shs + 4 * (tb - 1)
        va, vb = struct.unpack_from('<I', buf, a)[0], struct.unpack_from('<I', buf, b)[0]
        struct.pack_into('<I', buf, a, vb)
        struct.pack_into('<I', buf, b, va)
        for ctype, chs, c, csize in chunks(buf, p + phs, p + psize):
            if ctype in (0x0201, 0x0202) and buf[c + 8] in (ta, tb):
                buf[c + 8] = tb if buf[c + 8] == ta else ta
            if ctype != 0x0201:
                continue
            count, entries_start = struct.unpack_from('<II', buf, c + 12)
            for i in range(count):
                eo = struct.unpack_from('<I', buf, c + chs + 4 * i)[0]
                if eo == 0xFFFFFFFF:
                    continue
                e = c + entries_start + eo
                esize, flags = struct.unpack_from('<HH', buf, e)
                if flags & 0x0001:  # complex: parent, count, then (name, Res_value) pairs
                    patch_u32(buf, e + 8)
                    n = struct.unpack_from('<I', buf, e + 12)[0]
                    for k in range(n):
                        m = e + esize + 12 * k
                        patch_u32(buf, m)
                        patch_value(buf, m + 4)
                else:
                    patch_value(buf, e + esize)


def patch_xml(buf):
    _, hsize, _, size = next(chunks(buf, 0, len(buf)))
    for ctype, chs, c, csize in chunks(buf, hsize, size):
        if ctype == 0x0180:  # resource map: one attr id per attribute name
            for off in range(c + chs, c + csize, 4):
                patch_u32(buf, off)
        elif ctype == 0x0102:  # start element
            ext = c + chs
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for k in range(acount):
                patch_value(buf, ext + astart + asize * k + 12)
        elif ctype == 0x0104:  # CDATA
            patch_value(buf, c + chs + 4)


with zipfile.ZipFile(ap) as z:
    items = [(info, z.read(info)) for info in z.infolist()]
with zipfile.ZipFile(ap, 'w') as z:
    for info, data in items:
        if len(data) >= 8 and data[:2] in (b'\x02\x00', b'\x03\x00') and (info.filename == 'resources.arsc' or info.filename.endswith('.xml')):
            buf = bytearray(data)
            (patch_table if data[0] == 2 else patch_xml)(buf)
            data = bytes(buf)
        z.writestr(info, data)

text = re.sub(r'0x[0-9a-f]{8}', lambda h: '0x%08x' % swap_id(int(h.group(0), 16)), open(rtxt).read())
open(rtxt, 'w').write(text)
