/*
 * Reads a whitelist string from a content provider and returns the white_packageName value of the
 * first row. It returns an empty string when the provider answers nothing, no rows or throws, and
 * the cursor is closed in every case. setDataFromDb only logs and stores nothing.
 */
package com.tallalix.freemelite.common.kill;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tallalix.freemelite.common.debug.DebugUtil;

public class K_UninstallAppUtils {
    public static final String AUTHORITY = "com.tallalix.sc.common.db.uninstall.app";
    public static final String TABLE_WHITELIST = "WhiteList";

    /**
     * Column names of the provider's WhiteList table, alongside the BaseColumns id column.
     */
    public interface WhiteColumns extends BaseColumns {
        static final String WhitePackageName = "white_packageName";
        static final String WhiteKey = "white_key";
    }

    public static String getDataFromDb(Context mContext) {
        String data = "";
        Cursor cursor = null;
        try {
            // Asks for all columns with no selection; only the first row is read.
            cursor = mContext.getContentResolver().query(CONTENT_WHITELIST_URI, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()) {
                    data = cursor.getString(cursor.getColumnIndex(WhiteColumns.WhitePackageName));
                } else {
                    DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "CleanTask_CT getDateFromDb moveToNext fail.");
                }
            }
        } catch (Exception e) {
            DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "CleanTask_CT getDateFromDb err : " + e.toString());
        } finally {
            // Closing in finally releases the cursor even when reading the column throws.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "CleanTask_CT getDateFromDb data : " + data);
        return data;
    }

    public static void setDataFromDb(Context mContext, String value) {
        DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "setDataFromDb skip set data.");
    }

    /**
     * Although declared after the methods, this static constant is set during class
     * initialization, before any static method here can run.
     */
    public static final Uri CONTENT_WHITELIST_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_WHITELIST);
}
