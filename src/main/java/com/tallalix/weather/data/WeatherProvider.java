/*
 * Serves three SQLite tables (today's conditions, multi-day forecast, saved cities) through the
 * ContentProvider interface. onCreate sets the schema version, builds the open helper, stores the
 * static authority and registers a whole-table and a table/# pattern for each table on the static
 * UriMatcher; every other method dispatches on the code that matcher returns. Item URIs restrict
 * work to the row whose _id is the second path segment. Insert, delete and update notify the
 * content resolver on the affected URI, which reaches the cursors that query registered for
 * notification. Schema changes do not migrate: any version change drops and recreates all three
 * tables.
 */
package com.tallalix.weather.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.tallalix.freemelite.common.Partner;
import com.tallalix.freemelite.common.debug.DebugUtil;

public class WeatherProvider extends ContentProvider {
    /**
     * File name passed to SQLiteOpenHelper.
     */
    public static final String DATABASE_NAME = "freemeweather.db";

    /**
     * Null until onCreate runs; WeatherColumns builds its URIs from this value.
     */
    public static String authority;
    public static String getAuthority() {
        return authority;
    }

    /**
     * The table names also serve as the URI path segments registered on the matcher.
     */
    public static final String todayTable = "todayinfo";  //存储今日天气的表格
    public static final String daysWeatherTable = "daysweatherinfo";  //存储多天天气的表格
    public static final String cityTable = "cityinfo";  //存储城市信息的表格

    /**
     * Matcher codes: odd values match a whole table, even values match a single row of the same
     * table.
     */
    public static final int todayDirCode = 0x01;
    public static final int todayItemCode = 0x02;
    public static final int daysDirCode = 0x03;
    public static final int daysItemCode = 0x04;
    public static final int cityDirCode = 0x05;
    public static final int cityItemCode = 0x06;

    /**
     * Static, so patterns added in onCreate are shared by every caller; a URI that matches nothing
     * returns NO_MATCH.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Created in onCreate; every CRUD method opens its database through this helper.
     */
    public SQLiteOpenHelper dbHelper;

    public final String logTag = getClass().getSimpleName();

    /**
     * Creates the three tables and rebuilds them when the stored version differs from
     * DATABASE_VERSION.
     */
    public static class WeatherOpenHelper extends SQLiteOpenHelper{

        /**
         * Mutable on purpose: the provider's onCreate overwrites it before constructing the
         * helper, because the constructor reads it.
         */
        public static int DATABASE_VERSION = 6;

        public WeatherOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Weather codes are integer columns; temperatures and all other readings are stored as
            // text.
            String todaySql = "create table if not exists " + todayTable  + " ("
                    + WeatherColumns._ID + " integer primary key, "
                    + WeatherColumns.CITY_NAME + " text, "
                    + WeatherColumns.CITY_ID + " text, "
                    + WeatherColumns.TODAY_DATE + " text, "
                    + WeatherColumns.RELEASE_DATE + " text, "
                    + WeatherColumns.CURRENT_WEATHER + " text, "
                    + WeatherColumns.CURRENT_CODE + " integer, "
                    + WeatherColumns.CURRENT_TEMPRETURE + " text, "
                    + WeatherColumns.CURRENT_WIND_SCALE + " text, "
                    + WeatherColumns.CURRENT_WIND_DIRECTION + " text, "
                    + WeatherColumns.CURRENT_WIND_SPEED + " text, "
                    + WeatherColumns.CURRENT_HUMIDITY + " text, "
                    + WeatherColumns.CURRENT_PRESSURE + " text, "
                    + WeatherColumns.CURRENT_VISIBILITY + " text, "
                    + WeatherColumns.CURRENT_FEELS_LIKE + " text, "
                    + WeatherColumns.TEMPRETURE_HIGH + " text, "
                    + WeatherColumns.TEMPRETURE_LOW + " text, "
                    + WeatherColumns.WEATHER_DAY + " text, "
                    + WeatherColumns.WEATHER_NIGHT + " text, "
                    + WeatherColumns.CODE_DAY + " integer, "
                    + WeatherColumns.CODE_NIGHT + " integer, "
                    + WeatherColumns.SUN_RISE_TIME + " text, "
                    + WeatherColumns.SUN_SET_TIME + " text, "
                    + WeatherColumns.MOON_RISE_TIME + " text, "
                    + WeatherColumns.MOON_SET_TIME + " text, "
                    + WeatherColumns.MOON_PHASE_NAME + " text, "
                    + WeatherColumns.MOON_PHASE + " text "
                    + " );";
            // "create table if not exists" lets onUpgrade and onDowngrade reuse this method after
            // their drops.
            db.execSQL(todaySql);

            // Holds one row per forecast day; my_order is the integer column used for sorting.
            String futureSql = "create table if not exists " + daysWeatherTable + " ("
                    + WeatherColumns._ID + " integer primary key, "
                    + WeatherColumns.CITY_NAME + " text, "
                    + WeatherColumns.CITY_ID + " text, "
                    + WeatherColumns.TEMPRETURE_HIGH + " text, "
                    + WeatherColumns.TEMPRETURE_LOW + " text, "
                    + WeatherColumns.WEATHER_DAY + " text, "
                    + WeatherColumns.WEATHER_NIGHT + " text, "
                    + WeatherColumns.CODE_DAY + " integer, "
                    + WeatherColumns.CODE_NIGHT + " integer, "
                    + WeatherColumns.FUTURE_DATE + " text, "
                    + WeatherColumns.ORDER + " integer "
                    + " );";
            db.execSQL(futureSql);

            // display and location are integers; num is also the null-column hack when inserting
            // into this table.
            String citySql = "create table if not exists " + cityTable + " ("
                    + WeatherColumns._ID + " integer primary key, "
                    + WeatherColumns.CITY_NAME + " text, "
                    + WeatherColumns.CITY_ID + " text, "
                    + WeatherColumns.NUM + " integer, "
                    + WeatherColumns.DISPLAY + " integer, "
                    + WeatherColumns.LOCATION + " integer, "
                    + WeatherColumns.COUNTRY + " text "
                    + " );";
            db.execSQL(citySql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Every stored row, including the saved city list, is lost on upgrade.
            db.execSQL("drop table if exists " + todayTable);
            db.execSQL("drop table if exists " + daysWeatherTable);
            db.execSQL("drop table if exists " + cityTable);
            onCreate(db);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Needed because the version can be lowered through Partner; SQLiteOpenHelper's
            // default onDowngrade throws, so without this override the database could not be
            // opened.
            db.execSQL("drop table if exists " + todayTable);
            db.execSQL("drop table if exists " + daysWeatherTable);
            db.execSQL("drop table if exists " + cityTable);
            onCreate(db);
        }

    }

    @Override
    public boolean onCreate() {
        // The value returned for the key "def_weather_db_version" becomes the schema version; this
        // must happen before the helper is built, since the helper passes it to SQLiteOpenHelper.
        WeatherOpenHelper.DATABASE_VERSION = Partner.getInteger(getContext(),
                "def_weather_db_version",
                WeatherOpenHelper.DATABASE_VERSION);

        dbHelper = new WeatherOpenHelper(getContext());
        // Package name plus ".weatherwidget.WeatherProvider"; for example, the package "a.b" gives
        // "a.b.weatherwidget.WeatherProvider".
        authority = getContext().getPackageName() + ".weatherwidget.WeatherProvider";
        // "/#" matches only a numeric segment, so item codes always carry a numeric id.
        uriMatcher.addURI(authority, todayTable, todayDirCode);
        uriMatcher.addURI(authority, todayTable + "/#", todayItemCode);
        uriMatcher.addURI(authority, daysWeatherTable, daysDirCode);
        uriMatcher.addURI(authority, daysWeatherTable + "/#", daysItemCode);
        uriMatcher.addURI(authority, cityTable, cityDirCode);
        uriMatcher.addURI(authority, cityTable + "/#", cityItemCode);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        switch (uriMatcher.match(uri)){
            case todayDirCode:
                qb.setTables(todayTable);
                break;
            case todayItemCode:
                qb.setTables(todayTable);
                // Segment 0 is the table name and segment 1 the id; SQLiteQueryBuilder ANDs this
                // condition with the caller's selection.
                qb.appendWhere(WeatherColumns._ID + " = " + uri.getPathSegments().get(1));
                break;
            case daysDirCode:
                qb.setTables(daysWeatherTable);
                break;
            case daysItemCode:
                qb.setTables(daysWeatherTable);
                qb.appendWhere(WeatherColumns._ID + " = " + uri.getPathSegments().get(1));
                break;
            case cityDirCode:
                qb.setTables(cityTable);
                break;
            case cityItemCode:
                qb.setTables(cityTable);
                qb.appendWhere(WeatherColumns._ID + " = " + uri.getPathSegments().get(1));
                break;
            default:
                break;
        }
        // The read-only handle is enough here; the write methods use getWritableDatabase.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor ret = qb.query(db, projection, selection, selectionArgs,
                null, null, sortOrder);
        if (ret == null){
            DebugUtil.debugWeatherD(logTag, " query failed======" + uri);
        } else {
            // Cursor notification also covers descendant URIs, so a cursor on a whole table is
            // refreshed by notifyChange on one of its rows.
            ret.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return ret;
    }

    @Override
    public String getType(Uri uri) {
        // Returns a dir or item MIME type such as "vnd.android.cursor.dir/todayinfo"; an unmatched
        // URI throws IllegalArgumentException.
        int match = uriMatcher.match(uri);
        switch (match){
            case todayDirCode:
                return "vnd.android.cursor.dir/" + todayTable;
            case todayItemCode:
                return "vnd.android.cursor.item/" + todayTable;
            case daysDirCode:
                return "vnd.android.cursor.dir/" + daysWeatherTable;
            case daysItemCode:
                return "vnd.android.cursor.item/" + daysWeatherTable;
            case cityDirCode:
                return "vnd.android.cursor.dir/" + cityTable;
            case cityItemCode:
                return "vnd.android.cursor.item/" + cityTable;
            default:
                throw new IllegalArgumentException("Unkown uri: " + uri);
        }

    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues cv = new ContentValues(values);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int match = uriMatcher.match(uri);
        switch (match){
            case todayDirCode:
                // TODAY_DATE is the null-column hack, so empty values still insert one row; insert
                // returns -1 on failure, which turns into an exception here.
                long insertId = db.insert(todayTable, WeatherColumns.TODAY_DATE, cv);
                if (insertId < 0){
                    throw new IllegalArgumentException("Failed to insert " + uri);
                }
                // The new row's URI: an id of 7 on ".../todayinfo" gives ".../todayinfo/7". Only
                // whole-table URIs are accepted; item URIs fall through to the default case and
                // throw.
                Uri insertUri = ContentUris.withAppendedId(uri, insertId);
                getContext().getContentResolver().notifyChange(insertUri, null);
                return insertUri;
            case daysDirCode:
                insertId = db.insert(daysWeatherTable, WeatherColumns.FUTURE_DATE, cv);
                if (insertId < 0){
                    throw new IllegalArgumentException("Failed to insert " + uri);
                }
                insertUri = ContentUris.withAppendedId(uri, insertId);
                getContext().getContentResolver().notifyChange(insertUri, null);
                return insertUri;
            case cityDirCode:
                insertId = db.insert(cityTable, WeatherColumns.NUM, cv);
                if (insertId < 0){
                    throw new IllegalArgumentException("Failed to insert " + uri);
                }
                insertUri = ContentUris.withAppendedId(uri, insertId);
                getContext().getContentResolver().notifyChange(insertUri, null);
                return insertUri;
            default:
                throw new IllegalArgumentException("cannot insert uri: " + uri);

        }

    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int delCount;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)){
            case todayDirCode:
                // On a whole-table URI, a null selection deletes every row in the table.
                delCount = db.delete(todayTable, selection, selectionArgs);
                break;
            case todayItemCode:
                long id = Long.parseLong(uri.getPathSegments().get(1));
                // For an id of 3 and a selection of "city_id = ?", the clause becomes "_id = 3 and
                // (city_id = ? )"; with an empty selection it is just "_id = 3".
                String where = TextUtils.isEmpty(selection)?
                        WeatherColumns._ID + " = " + id
                        : WeatherColumns._ID + " = " + id + " and (" + selection + " )";
                delCount = db.delete(todayTable, where, selectionArgs);
                break;
            case daysDirCode:
                delCount = db.delete(daysWeatherTable, selection, selectionArgs);
                break;
            case daysItemCode:
                id = Long.parseLong(uri.getPathSegments().get(1));
                where = TextUtils.isEmpty(selection)?
                        WeatherColumns._ID + " = " + id
                        : WeatherColumns._ID + " = " + id + " and (" + selection + " )";
                delCount = db.delete(daysWeatherTable, where, selectionArgs);
                break;
            case cityDirCode:
                delCount = db.delete(cityTable, selection, selectionArgs);
                break;
            case cityItemCode:
                id = Long.parseLong(uri.getPathSegments().get(1));
                where = TextUtils.isEmpty(selection)?
                        WeatherColumns._ID + " = " + id
                        : WeatherColumns._ID + " = " + id + " and (" + selection + " )";
                delCount = db.delete(cityTable, where, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Cannot delete uri : " + uri);
        }
        // Notifies on the request URI even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return delCount;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Only item URIs are accepted; whole-table URIs throw.
        int retVal = 0;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)){
            case todayItemCode:
                long id = Long.parseLong(uri.getPathSegments().get(1));
                // The row is chosen by _id alone; the selection parameter is not used.
                retVal = db.update(todayTable, values, WeatherColumns._ID + " = " + id, selectionArgs);
                break;
            case daysItemCode:
                id = Long.parseLong(uri.getPathSegments().get(1));
                retVal = db.update(daysWeatherTable, values, WeatherColumns._ID + " = " + id, selectionArgs);
                break;
            case cityItemCode:
                id = Long.parseLong(uri.getPathSegments().get(1));
                retVal = db.update(cityTable, values, WeatherColumns._ID + " = " + id, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("cannot update this uri " + uri);
        }

        // Notifies even when zero rows changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return retVal;
    }
}
