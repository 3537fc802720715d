/*
 * A bundled city SQLite file is copied from assets into files/databases, then searched by fuzzy
 * name, exact name or city id through one shared static database handle that each lookup opens on
 * first use. copyCityDatabase must succeed before the first lookup: openDatabase uses
 * openOrCreateDatabase, which would create an empty file at that path, the CITY queries would then
 * fail and be logged, and later copy calls would skip because the file exists. Each lookup returns
 * an empty list or an empty string when the database cannot be opened or nothing matches.
 */
package com.tallalix.weather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.tallalix.weather.model.CityInfo;
import com.tallalix.weatherwidget.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CityProviderPartner {
    public static final String logTag = "CityProviderPartner";

    public static final String cityDatabaseName = "CityProvider.db";
    public static final String tempCityDatabaseName = "CityProviderTemp.db";
    public static final String databasesDirName = "/databases";
    /**
     * Languages whose resource value makes queryCityNameByCityId read the name column instead of
     * the ph column.
     */
    public static final List<String> supportedLanguages = new ArrayList<>();

    public static final String languageZhHans = "zh-Hans";
    public static final String languageZhHant = "zh-Hant";

    /**
     * Opened lazily by the lookups and shared by all of them; this class never closes it.
     */
    public static SQLiteDatabase database;

    static {
        supportedLanguages.add(languageZhHans);
        supportedLanguages.add(languageZhHant);
    }

    public static boolean copyCityDatabase(Context context) {
        try {
            File dbFile = new File(context.getFilesDir().getAbsolutePath() + databasesDirName, cityDatabaseName);
            // An existing database file ends the copy, so a changed asset is not copied over an
            // earlier copy.
            if (dbFile.exists()) {
                return true;
            }

            File dir = new File(context.getFilesDir().getAbsolutePath() + databasesDirName);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // The asset is written to a temp file and renamed at the end, so an interrupted copy
            // never leaves a partial file under the final name; a temp file left by an earlier run
            // is deleted first.
            File tempDbFile = new File(context.getFilesDir().getAbsolutePath() + databasesDirName, tempCityDatabaseName);
            if (tempDbFile.exists()) {
                tempDbFile.delete();
            }

            try (InputStream inputStream = context.getAssets().open(cityDatabaseName);
                 FileOutputStream outputStream = new FileOutputStream(tempDbFile)) {

                int read;
                byte[] buffer = new byte[1024];
                // read returns -1 at end of stream, which ends the loop.
                while ((read = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            }
            tempDbFile.renameTo(dbFile);

            return true;
        } catch (Exception e) {
            Log.e(logTag, "=======================copyCityDatabase error:" + e);
            return false;
        }
    }

    @SuppressLint("Range")
    public static synchronized ArrayList<CityInfo> getCityByMoHu(Context context, String cityName) {
        ArrayList<CityInfo> cityList = new ArrayList<>();
        // Empty names return no results, and names containing _ or % are refused because those are
        // LIKE wildcards in the pattern built below.
        if (TextUtils.isEmpty(cityName) || cityName.contains("_") || cityName.contains("%")) {
            return cityList;
        }
        if (database == null) {
            database = openDatabase(context);
        }
        if (database == null) {
            return cityList;
        }
        Cursor query = null;
        List<Cursor> cursorList = new ArrayList<>();
        try {
            // Retries with the last character dropped until some row matches or the name is used
            // up; for example "Londonx" finds nothing as "%Londonx%" and then matches as
            // "%London%". Every cursor is kept so the finally block can close them all.
            while ((query == null || !query.moveToFirst()) && !TextUtils.isEmpty(cityName)) {
                String pattern = "%" + cityName + "%";
                // The same pattern is tested against six name columns, rows without a city_id are
                // excluded, and results come in _id order.
                query = database.query("CITY", null, " (name like ? or ph like ? or ab like ? or city like ?"
                                + " or city_ph like ? or city_ab like ? ) and city_id is not null ",
                        new String[]{pattern, pattern, pattern, pattern, pattern, pattern}, null, null, "_id");
                cityName = cityName.substring(0, cityName.length() - 1);
                if (query != null) {
                    cursorList.add(query);
                }
            }
            // If no shortened name matched, query is the last empty cursor, isAfterLast is true at
            // once and the list stays empty.
            if (query != null) {
                Set<String> cityIdList = new HashSet<>();
                query.moveToFirst();
                while (!query.isAfterLast()) {
                    CityInfo cityInfo = new CityInfo();
                    cityInfo.name = query.getString(query.getColumnIndex("name"));
                    cityInfo.ph = query.getString(query.getColumnIndex("ph"));
                    cityInfo.cityId = query.getString(query.getColumnIndex("city_id"));
                    cityInfo.cityName = query.getString(query.getColumnIndex("city"));
                    cityInfo.cityNamePh = query.getString(query.getColumnIndex("city_ph"));
                    cityInfo.province = query.getString(query.getColumnIndex("province"));
                    cityInfo.provincePh = query.getString(query.getColumnIndex("province_ph"));
                    cityInfo.country = query.getString(query.getColumnIndex("country"));
                    cityInfo.countryPh = query.getString(query.getColumnIndex("country_ph"));

                    // Only the first row for each city_id (lowest _id) is kept, since one city can
                    // match through several columns.
                    if (!cityIdList.contains(cityInfo.cityId)) {
                        cityList.add(cityInfo);
                    }
                    cityIdList.add(cityInfo.cityId);

                    query.moveToNext();
                }
            }
        } catch (Exception e) {
            Log.e(logTag, "================================getCityByMoHu error:" + e);
        } finally {

            // The cursors can all be closed here because every needed value has already been
            // copied into CityInfo objects.
            for (Cursor cursor : cursorList) {
                cursor.close();
            }
        }
        return cityList;
    }

    public static SQLiteDatabase openDatabase(Context context) {
        try {
            return SQLiteDatabase.openOrCreateDatabase(
                    new File(context.getFilesDir().getAbsolutePath() + databasesDirName, cityDatabaseName), null);
        } catch (Exception e) {
            Log.e(logTag, "==========================openDatabase error:" + e);
            return null;
        }
    }

    @SuppressLint("Range")
    public static String queryCityIdByCityName(Context context, String cityName) {
        if (database == null) {
            database = openDatabase(context);
        }
        if (database == null) {
            return "";
        }
        String cityId = "";
        Cursor query = null;
        List<Cursor> cursorList = new ArrayList<>();
        try {
            // Exact match on name, shortening from the end on each miss; for example "Parisx"
            // misses, then "Paris" returns its city_id. If nothing matches before the name is
            // empty, "" is returned.
            while ((query == null || !query.moveToFirst()) && !TextUtils.isEmpty(cityName)) {
                query = database.query("CITY", new String[]{"city_id"}, "name=?", new String[]{cityName}, null, null, null);
                cityName = cityName.substring(0, cityName.length() - 1);
                if (query != null) {
                    cursorList.add(query);
                }
            }
            if (query != null && query.moveToFirst()) {
                cityId = query.getString(query.getColumnIndex("city_id"));
            }
        } catch (Exception e) {
            Log.e(logTag, "=======================queryCityIdByCityName error:" + e);
        } finally {
            for (Cursor cursor : cursorList) {
                cursor.close();
            }
        }

        return cityId;
    }

    @SuppressLint("Range")
    public static String queryCityNameByCityId(Context context, String cityId) {
        if (database == null) {
            database = openDatabase(context);
        }
        if (database == null) {
            return "";
        }

        String cityName = "";

        Cursor query = null;
        try {
            // The language string resource decides the column: name for zh-Hans or zh-Hant, ph for
            // any other value.
            if (supportedLanguages.contains(context.getString(R.string.tallalix_weather_language))) {
                query = database.query("CITY", new String[]{"name"}, "city_id=?",
                        new String[]{cityId}, null, null, null);
                if (query != null && query.moveToFirst()) {
                    cityName = query.getString(query.getColumnIndex("name"));
                    query.close();
                }
            } else {
                query = database.query("CITY", new String[]{"ph"}, "city_id=?",
                        new String[]{cityId}, null, null, null);
                if (query != null && query.moveToFirst()) {
                    cityName = query.getString(query.getColumnIndex("ph"));
                }
            }
        } catch (Exception e) {
            Log.e(logTag, "=========================queryCityNameByCityId error:" + e);
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return cityName;
    }

}
