// Stand-in for the launcher framework's com.android.launcher3.provider.LauncherDbUtils.
package com.android.launcher3.provider;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class LauncherDbUtils {
    public static boolean tableExists(SQLiteDatabase db, String tableName) {
        try (Cursor c = db.query(true, "sqlite_master", new String[]{"tbl_name"},
                "tbl_name = ?", new String[]{tableName}, null, null, null, null, null)) {
            return c.getCount() > 0;
        }
    }

    public static void dropTable(SQLiteDatabase db, String tableName) {
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
    }
}
