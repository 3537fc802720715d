#!/usr/bin/env python3
"""Builds the app's city database asset (src/main/assets/CityProvider.db) from cities.csv.

Table CITY holds the columns CityProviderPartner reads (name, ph, ab, city, city_ph, city_ab,
city_id, province, province_ph, country, country_ph) plus each place's lat/lon, by which the app
asks the weather API for a saved city.
usage: python3 make_citydb.py [OUT.db]   (run from anywhere)
"""
import csv, os, sqlite3, sys

here = os.path.dirname(os.path.abspath(__file__))
root = os.path.abspath(os.path.join(here, '..', '..', '..', '..'))
out = sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, 'src', 'main', 'assets', 'CityProvider.db')
cols = ['name', 'ph', 'ab', 'city', 'city_ph', 'city_ab', 'city_id', 'province', 'province_ph',
        'country', 'country_ph', 'lat', 'lon']

with open(os.path.join(here, 'cities.csv'), encoding='utf-8') as f:
    rows = list(csv.DictReader(line for line in f if not line.startswith('#')))

os.makedirs(os.path.dirname(out), exist_ok=True)
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
db.execute('CREATE TABLE android_metadata (locale TEXT)')
db.execute("INSERT INTO android_metadata VALUES ('en_US')")
db.execute('CREATE TABLE CITY (_id INTEGER PRIMARY KEY, ' + ', '.join(
    c + (' REAL' if c in ('lat', 'lon') else ' TEXT') for c in cols) + ')')
db.executemany('INSERT INTO CITY (' + ', '.join(cols) + ') VALUES (' + ', '.join('?' * len(cols)) + ')',
               [[r[c] for c in cols] for r in rows])
db.commit()
db.execute('VACUUM')
db.close()
print('%s: %d cities' % (out, len(rows)))
