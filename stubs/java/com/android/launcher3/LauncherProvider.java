// Stand-in for the launcher framework's com.android.launcher3.LauncherProvider: the favorites
// database behind the home screen, and the call() methods that switch it (simple and power-saver
// modes keep their own database) or reset it.
package com.android.launcher3;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.pm.UserCache;
import com.android.launcher3.util.NoLocaleSQLiteHelper;
import com.tallalix.launcher.powersaver.SuperPowerSaver;
import com.tallalix.launcher.simple.SimpleLauncher;

public class LauncherProvider extends ContentProvider {
    /** The authority other parts of the app read the favorites table by. */
    public static final String AUTHORITY = "com.tallalix.launcher.settings";
    public static final int SCHEMA_VERSION = 31;
    /** Preference holding the database file in use. */
    public static final String KEY_DB_FILE = "launcher_db_file";

    public static final String METHOD_SWITCH_MODE = "switch_mode";
    public static final String METHOD_SWITCH_DATABASE = "switch_database";
    public static final String METHOD_RESET = "right_reset_launcher";

    private DatabaseHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        return true;
    }

    private synchronized DatabaseHelper getHelper() {
        if (mOpenHelper == null) {
            String dbFile = Utilities.getPrefs(getContext())
                    .getString(KEY_DB_FILE, LauncherFiles.getDefaultLauncherDb());
            mOpenHelper = new DatabaseHelper(getContext(), dbFile);
        }
        return mOpenHelper;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // Every Uri reads the favorites table, and the Uri serves only for change notification;
        // the launcher's provider picks the table from the Uri path.
        Cursor c = getHelper().getReadableDatabase().query(Favorites.TABLE_NAME, projection,
                selection, selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        // Always the directory type, even for one row; the launcher's provider answers an item
        // type when a selection is given.
        return "vnd.android.cursor.dir/" + Favorites.TABLE_NAME;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = getHelper().getWritableDatabase();
        if (!values.containsKey(Favorites._ID)) {
            values.put(Favorites._ID, getHelper().generateNewItemId());
        }
        long rowId = db.insert(Favorites.TABLE_NAME, null, values);
        if (rowId < 0) return null;
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(Favorites.CONTENT_URI, rowId);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = getHelper().getWritableDatabase().delete(Favorites.TABLE_NAME, selection,
                selectionArgs);
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = getHelper().getWritableDatabase().update(Favorites.TABLE_NAME, values,
                selection, selectionArgs);
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        switch (method) {
            case METHOD_SWITCH_MODE:
                switchDatabase(getDbFileOfGrid(arg));
                return new Bundle();
            case METHOD_SWITCH_DATABASE:
                switchDatabase(TextUtils.isEmpty(arg) ? LauncherFiles.getDefaultLauncherDb() : arg);
                return new Bundle();
            case METHOD_RESET:
                getHelper().getWritableDatabase().delete(Favorites.TABLE_NAME, null, null);
                reloadModel();
                return new Bundle();
            default:
                return null;
        }
    }

    /**
     * A mode's grid keeps its own database (the file its grid option names: the power saver's and
     * simple mode's as they declare them, others launcher_<grid>.db); no grid is the default one.
     */
    private static String getDbFileOfGrid(String grid) {
        if (TextUtils.isEmpty(grid)) return LauncherFiles.getDefaultLauncherDb();
        if (SuperPowerSaver.GRID_NAME.equals(grid)) return SuperPowerSaver.SUPER_POWER_SAVER_DB;
        if (SimpleLauncher.GRID_NAME.equals(grid)) return SimpleLauncher.DB_NAME;
        return "launcher_" + grid + ".db";
    }

    private synchronized void switchDatabase(String dbFile) {
        Utilities.getPrefs(getContext()).edit().putString(KEY_DB_FILE, dbFile).commit();
        if (mOpenHelper != null && !dbFile.equals(mOpenHelper.getDatabaseName())) {
            mOpenHelper.close();
            mOpenHelper = null;
        }
        reloadModel();
    }

    private void reloadModel() {
        LauncherAppState app = LauncherAppState.getInstanceNoCreate();
        if (app != null) {
            app.getModel().forceReload();
        }
    }

    /** The favorites database of one mode. */
    public static class DatabaseHelper extends NoLocaleSQLiteHelper {
        private final Context mContext;

        public DatabaseHelper(Context context, String dbName) {
            super(context, dbName, SCHEMA_VERSION);
            mContext = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            long userSerial = UserCache.INSTANCE.get(mContext)
                    .getSerialNumberForUser(Process.myUserHandle());
            Favorites.addTableToDb(db, userSerial, false, Favorites.TABLE_NAME);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any schema change, up or down, drops the favorites table with all its rows; the
            // launcher's helper migrates step by step between versions.
            db.execSQL("DROP TABLE IF EXISTS " + Favorites.TABLE_NAME);
            onCreate(db);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            onUpgrade(db, oldVersion, newVersion);
        }

        /**
         * Reads MAX(_id) on every call, so an empty table gives 0 + 1 = 1; the launcher keeps the
         * largest id in memory and increments it instead.
         */
        public int generateNewItemId() {
            try (Cursor c = getReadableDatabase().rawQuery(
                    "SELECT MAX(" + Favorites._ID + ") FROM " + Favorites.TABLE_NAME, null)) {
                return c.moveToNext() ? c.getInt(0) + 1 : 1;
            }
        }
    }
}
