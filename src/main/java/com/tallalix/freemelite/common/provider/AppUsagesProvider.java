package com.tallalix.freemelite.common.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * App launch statistics: the table "usages" (launch count and last launch per component) and the
 * log "new_usages" (each launch with the app's version and title). Rows are addressed as
 * content://AUTHORITY/TABLE[/id].
 */
public class AppUsagesProvider extends ContentProvider {
    public static final String AUTHORITY = "com.DDU.launcher.appusages";
    private static final String DB_NAME = "app_usages.db";

    public static final class Usages {
        public static final String TABLE = "usages";

        public static Uri getContentUri() {
            return Uri.parse("content://" + AUTHORITY + "/" + TABLE);
        }

        public static Uri getContentUri(long id) {
            return ContentUris.withAppendedId(getContentUri(), id);
        }
    }

    public static final class NewUsages {
        public static final String TABLE = "new_usages";

        public static Uri getContentUri() {
            return Uri.parse("content://" + AUTHORITY + "/" + TABLE);
        }
    }

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        mHelper = new DatabaseHelper(getContext());
        return true;
    }

    private static String table(Uri uri) {
        String table = uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0);
        if (!Usages.TABLE.equals(table) && !NewUsages.TABLE.equals(table)) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return table;
    }

    private static String where(Uri uri, String selection, String[] args, java.util.List<String> outArgs) {
        if (args != null) {
            outArgs.addAll(java.util.Arrays.asList(args));
        }
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        outArgs.add(0, uri.getPathSegments().get(1));
        return selection == null || selection.isEmpty() ? "_id=?" : "_id=? AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        java.util.List<String> args = new java.util.ArrayList<>();
        String w = where(uri, selection, selectionArgs, args);
        return mHelper.getReadableDatabase().query(table(uri), projection, w, args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = mHelper.getWritableDatabase().insert(table(uri), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        java.util.List<String> args = new java.util.ArrayList<>();
        String w = where(uri, selection, selectionArgs, args);
        return mHelper.getWritableDatabase().update(table(uri), values, w, args.toArray(new String[0]));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        java.util.List<String> args = new java.util.ArrayList<>();
        String w = where(uri, selection, selectionArgs, args);
        return mHelper.getWritableDatabase().delete(table(uri), w, args.toArray(new String[0]));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + Usages.TABLE + " (_id INTEGER PRIMARY KEY, componentName TEXT,"
                    + " launchTimes INTEGER, launchLatestTime INTEGER)");
            db.execSQL("CREATE TABLE " + NewUsages.TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " componentName TEXT, appVersionCode INTEGER, appVersionName TEXT, appTitle TEXT,"
                    + " launchLatestTime INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
