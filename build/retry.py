#!/usr/bin/env python3
"""retry.py LIST ALL_LOG OUT: OUT = LIST minus every Kotlin file that has no error of its own in ALL_LOG (a compile of everything)."""
import re, sys
lst, log, outp = sys.argv[1:4]
pat = re.compile(r'(?:file://)?\S*?/target/src-main/(\S+?\.(?:kt|java))')
bad = set()
for l in open(log, errors='replace'):
    if 'ERROR' in l or 'error:' in l:
        m = pat.search(l)
        if m: bad.add(m.group(1))
keep = [l for l in open(lst) if l.startswith('#') or l.strip().endswith('.java') or l.strip() in bad or l.strip() == 'unnamed/Unit.kt']
open(outp, 'w').writelines(keep)
print(f'{sum(1 for l in open(lst))} -> {len(keep)} (files with own errors: {len(bad)})')
