#!/usr/bin/env python3
"""Staged build helper. `pending.py check` compiles (Kotlin, then Java) and prints the first-commit
files that fail; `pending.py settle` moves failing files onto build/pending.txt until the rest
compiles (only for a file that had never compiled); `pending.py try F...` takes files off the list
when the build stays green with them; `pending.py shrink` takes off every file that compiles now."""
import re, subprocess, sys, os
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
LIST = "build/pending.txt"
STAGED = os.path.abspath("target/staged/main") + "/"

def read():
    return [l.strip() for l in open(LIST) if l.strip() and not l.startswith("#")]

def write(files):
    open(LIST, "w").write("".join(f + "\n" for f in sorted(set(files))))

def failing(*goals):
    out = subprocess.run(["mvn", "-B", "-o", "initialize", *goals], capture_output=True, text=True).stdout
    bad = set()
    for m in re.finditer(r"^\[ERROR\] (?:file://)?(/[^:\s]+\.(?:kt|java))[:\[]", out, re.M):
        p = m.group(1)
        if p.startswith(STAGED):
            bad.add(p[len(STAGED):])
    rc_fail = "BUILD FAILURE" in out
    return bad, rc_fail, out

def check():
    bad, fail, out = failing("org.jetbrains.kotlin:kotlin-maven-plugin:2.2.21:compile@compile")
    if not bad and not fail:
        bad, fail, out = failing("org.jetbrains.kotlin:kotlin-maven-plugin:2.2.21:compile@compile",
                                 "org.apache.maven.plugins:maven-compiler-plugin:3.13.0:compile@java-compile")
    return bad, fail, out

def first_commit_files():
    return set(subprocess.run(["git", "ls-tree", "-r", "--name-only", "HEAD~0", "src/main/java"],
                              capture_output=True, text=True).stdout.split())

if __name__ == "__main__":
    cmd = sys.argv[1] if len(sys.argv) > 1 else "check"
    if cmd == "check":
        bad, fail, out = check()
        print("\n".join(sorted(bad)) or ("FAILED (see mvn output)" if fail else "all compile"))
        if fail and not bad: print(out[-3000:])
    elif cmd == "settle":
        while True:
            bad, fail, out = check()
            if not bad:
                if fail: print(out[-3000:]); sys.exit(1)
                break
            cur = read()
            print(f"+{len(bad)} pending (now {len(cur) + len(bad)})", flush=True)
            write(cur + ["src/main/java/" + b for b in bad])
    elif cmd == "shrink":
        old = read(); write([])
        while True:
            bad, fail, out = check()
            if not bad:
                if fail: print(out[-3000:]); write(old); sys.exit(1)
                break
            cur = read()
            back = sorted(b for b in bad if "src/main/java/" + b not in old)
            if back:
                print("these compiled before and fail now:\n" + "\n".join(back))
                errs = [l for l in out.splitlines() if l.startswith("[ERROR]") and any(b in l for b in back)]
                print("\n".join(l.replace(STAGED, "") for l in errs[:60])); write(old); sys.exit(1)
            print(f"{len(cur) + len(bad)} pending", flush=True)
            write(cur + ["src/main/java/" + b for b in bad])
        print(f"{len(old) - len(read())} off the list")
    elif cmd == "try":
        cur = read(); want = set(sys.argv[2:])
        write([f for f in cur if f not in want])
        bad, fail, out = check()
        if bad or fail:
            print("still failing:\n" + "\n".join(sorted(bad)))
            errs = [l for l in out.splitlines() if l.startswith("[ERROR]") and STAGED in l]
            print("\n".join(l.replace(STAGED, "") for l in errs[:int(os.environ.get("SHOW", "60"))]))
            write(cur); sys.exit(1)
        print(f"{len(want)} off the list")
