/*
 * Backs content queries in tests with one in-memory SQLite database held in a static field, so
 * every registered instance reads the same rows whatever authority it answers. reset must run
 * first to build the tables, then add fills them, and only then can a query succeed. query picks a
 * table from the URI and passes the caller's projection, selection, arguments and order to SQLite
 * unchanged, except for the order's collation phrase. The write methods return null or zero and
 * leave the database untouched.
 */
package com.tallalix.swipedownsearch;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The phone's contacts, messages and media store for the tests: one in-memory SQLite database,
 * queried with the caller's own selection and order, answering the contacts, sms and media
 * authorities.
 */
public class DeviceDataProvider extends ContentProvider {
    /**
     * Null until reset runs, so add or query before reset throws a NullPointerException.
     */
    static SQLiteDatabase db;

    static void reset() {
        // A null path opens a fresh in-memory database, so each reset drops every earlier row.
        db = SQLiteDatabase.create(null);
        db.execSQL("create table contacts (_id integer primary key, display_name text, lookup text, photo_thumb_uri text)");
        db.execSQL("create table data (_id integer primary key, display_name text, data1 text, contact_id integer)");
        db.execSQL("create table sms (_id integer primary key, thread_id text, person text, address text, date text, body text)");
        db.execSQL("create table files (_id integer primary key, _data text, title text, media_type text, mime_type text)");
    }

    static void add(String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        // Arguments alternate column name and value. Every value is stored as String.valueOf, so
        // 1700000000000L lands as the text "1700000000000". An odd count throws at i + 1.
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        db.insert(table, null, values);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String table;
        if ("sms".equals(uri.getAuthority())) {
            table = "sms";
        } else if ("media".equals(uri.getAuthority())) {
            table = "files";
        } else {
            table = uri.getPathSegments().get(0);
        }
        // The phrase is cut from the order, so "display_name COLLATE LOCALIZED ASC" reaches SQLite
        // as "display_name  ASC".
        String order = sortOrder == null ? null : sortOrder.replace("COLLATE LOCALIZED", "");
        return db.query(table, projection, selection, args, null, null, order);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
