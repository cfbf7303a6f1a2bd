#!/usr/bin/env python3
"""Builds the seed database asset lotodb.db from the schema in LotoDatabase_Impl.createAllTables.

Usage: make-lotodb.py <LotoDatabase_Impl.java> <output .db>
The file holds the tables, Room's identity hash and user_version 13, and no rows.
"""
import os, re, sqlite3, sys

source, out = sys.argv[1], sys.argv[2]
text = open(source, encoding='utf-8').read()
body = text[text.index('createAllTables'):text.index('dropAllTables')]
statements = [s.encode().decode('unicode_escape') for s in re.findall(r'execSQL\("((?:[^"\\]|\\.)*)"\)', body)]

os.makedirs(os.path.dirname(out), exist_ok=True)
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
for statement in statements:
    db.execute(statement)
db.execute('PRAGMA user_version = 13')
db.commit()
db.close()
