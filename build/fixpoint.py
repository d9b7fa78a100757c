#!/usr/bin/env python3
"""Iterate: compile with an exclusion list, add every file with a compile error, until it compiles.
Each pass starts from pristine target/classes (library + R classes only), so stale app classes never hide an error.
usage: python3 build/fixpoint.py LIST [max_iter] [logfile], in the project root, on a copy of
build/excluded-sources.txt (keep its comment lines; a list of comments only recomputes it from scratch)"""
import re, subprocess, sys, os
excl = sys.argv[1]; maxit = int(sys.argv[2]) if len(sys.argv) > 2 else 12
logf = sys.argv[3] if len(sys.argv) > 3 else '/tmp/fixpoint-last.log'
pat = re.compile(r'(?:file://)?\S*?/target/src-main/(\S+?\.(?:kt|java))')
args = ['-Dexcluded.sources=' + os.path.abspath(excl), '-Dmaven.compiler.maxerrs=100000', '-Dkotlin.compiler.incremental=false']
subprocess.run(['mvn', '-q', 'clean', 'process-sources'] + args, check=True)
subprocess.run(['rm', '-rf', 'target/classes-pristine'])
subprocess.run(['cp', '-a', 'target/classes', 'target/classes-pristine'], check=True)
for it in range(maxit):
    lines = [l.rstrip('\n') for l in open(excl)]
    subprocess.run(['rm', '-rf', 'target/classes'], check=True)
    subprocess.run(['cp', '-a', 'target/classes-pristine', 'target/classes'], check=True)
    r = subprocess.run(['mvn', '-q', 'compile'] + args, capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(logf, 'w').write(out)
    bad = set()
    for l in out.splitlines():
        if 'ERROR' in l or 'error:' in l:
            m = pat.search(l)
            if m: bad.add(m.group(1))
    bad -= set(lines)
    print(f'iter {it}: rc={r.returncode} new bad files={len(bad)}', flush=True)
    if r.returncode == 0: break
    if not bad:
        print(out[-3000:]); break
    with open(excl, 'a') as f:
        for b in sorted(bad): f.write(b + '\n')
