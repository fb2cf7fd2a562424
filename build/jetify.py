#!/usr/bin/env python3
"""Rewrites the Android support-library names in compiled classes to their AndroidX names (what
Gradle's jetifier does). SmartRefreshLayout 2.x is published compiled against the support library.
Usage: jetify.py <classes dir> ... ; rewrites in place every .class that names android/support."""
import os
import struct
import sys

MAP = [  # most specific first
    (b'android/support/annotation/', b'androidx/annotation/'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/view/', b'androidx/core/view/'),
    (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
    (b'android/support/v4/content/', b'androidx/core/content/'),
    (b'android/support/v4/app/', b'androidx/fragment/app/'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
]
MAP += [(a.replace(b'/', b'.'), b.replace(b'/', b'.')) for a, b in MAP]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i, changed = [data[:10]], 10, 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            if b'android/support/' in text or b'android.support.' in text:
                for old, new in MAP:
                    text = text.replace(old, new)
                changed = True
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out) if changed else None


for root in sys.argv[1:]:
    for folder, _, names in os.walk(root):
        for name in names:
            if name.endswith('.class'):
                path = os.path.join(folder, name)
                with open(path, 'rb') as f:
                    data = f.read()
                if b'android/support/' not in data and b'android.support.' not in data:
                    continue
                new = jetify(data)
                if new is not None:
                    with open(path, 'wb') as f:
                        f.write(new)
                    if b'android/support/' in new or b'android.support.' in new:
                        print('jetify: names left in ' + path, file=sys.stderr)
