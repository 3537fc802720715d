/*
 * Stores type-to-component rows in one SQLite table, with columns _id, componentName, appType and
 * iconName, and serves them to AppTypeParser through query, insert and update. The Uri argument is
 * not read, so every call works on that one table; delete returns 0 and changes nothing.
 * DatabaseHelper creates the table on first open, and on any version change, up or down, it drops
 * and recreates the table, discarding every row. Each creation sets the EMPTY_DATABASE_CREATED
 * flag in shared preferences, which AppTypeParser.clearFlagEmptyDbCreated removes.
 */
package com.tallalix.launcher.icons.theme;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class AppTypeProvider extends ContentProvider {
    public static final String EMPTY_DATABASE_CREATED = "AppTypeProvider.empty_database_created";
    public static final String APP_TYPE_DB = "launcher.app_type_db";
    public static final String TABLE_APP_TYPE = "apptypeitems";
    public static final String APP_COMPONENT_NAME = "componentName";
    public static final String APP_TYPE = "appType";
    public static final String APP_ICON_RESOURCE_NAME = "iconName";
    /**
     * Version passed to SQLiteOpenHelper; onCreate sets it back to 2 before building the helper.
     */
    public static int DB_VERSION = 2;
    public boolean dbCreated;
    public DatabaseHelper dbHelper;

    public static int getDbVersion() {
        return DB_VERSION;
    }

    public void createEmptyDB() {
        dbHelper.createEmptyDB(dbHelper.getWritableDatabase());
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.insert(TABLE_APP_TYPE, null, values);
        // Returns the Uri it was given, not a Uri for the new row.
        return uri;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();

        DB_VERSION = 2;
        dbHelper = new DatabaseHelper(context);

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        return db.query(TABLE_APP_TYPE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        return db.update(TABLE_APP_TYPE, values, selection, selectionArgs);
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {
        public Context context;

        public DatabaseHelper(Context context) {
            super(context, APP_TYPE_DB, null, getDbVersion());
            this.context = context;
        }

        public final void createTable(SQLiteDatabase db) {
            // appType has no unique constraint; AppTypeParser.insertOrUpdateRow keeps one row per
            // type by trying an update before inserting.
            String creator = "CREATE TABLE " + TABLE_APP_TYPE + " (_id INTEGER PRIMARY KEY," + APP_COMPONENT_NAME + " TEXT," + APP_TYPE + " TEXT," + APP_ICON_RESOURCE_NAME + " TEXT);";
            db.execSQL(creator);
        }

        public void createEmptyDB(SQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_APP_TYPE);
            // Goes through onCreate, so the empty-database flag is set again after each reset.
            onCreate(db);
        }

        public final void markEmptyDbCreated() {
            SharedPreferences prefs = context.getSharedPreferences("ThemeUtils.SHARED_PREFERENCES_KEY", Context.MODE_PRIVATE);
            prefs
                    .edit()
                    .putBoolean(AppTypeProvider.EMPTY_DATABASE_CREATED, true)
                    .apply();
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTable(db);
            markEmptyDbCreated();
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change, downgrade or upgrade, wipes the table.
            createEmptyDB(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            createEmptyDB(db);
        }
    }
}
