// Stand-in for the launcher framework's com.android.launcher3.LauncherSettings: the favorites
// table's contract and the provider's call() methods.
package com.android.launcher3;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

public class LauncherSettings {

    public static final class Favorites {
        public static final String TABLE_NAME = "favorites";
        public static final Uri CONTENT_URI = Uri.parse("content://" + LauncherProvider.AUTHORITY
                + "/" + TABLE_NAME);

        public static final String _ID = "_id";
        public static final String TITLE = "title";
        public static final String INTENT = "intent";
        public static final String CONTAINER = "container";
        public static final String SCREEN = "screen";
        public static final String CELLX = "cellX";
        public static final String CELLY = "cellY";
        public static final String SPANX = "spanX";
        public static final String SPANY = "spanY";
        public static final String ITEM_TYPE = "itemType";
        public static final String APPWIDGET_ID = "appWidgetId";
        public static final String ICON_PACKAGE = "iconPackage";
        public static final String ICON_RESOURCE = "iconResource";
        public static final String ICON = "icon";
        public static final String APPWIDGET_PROVIDER = "appWidgetProvider";
        public static final String MODIFIED = "modified";
        public static final String RESTORED = "restored";
        public static final String PROFILE_ID = "profileId";
        public static final String RANK = "rank";
        public static final String OPTIONS = "options";
        public static final String APPWIDGET_SOURCE = "appWidgetSource";

        public static final int CONTAINER_DESKTOP = -100;
        public static final int CONTAINER_HOTSEAT = -101;

        public static final int ITEM_TYPE_APPLICATION = 0;
        public static final int ITEM_TYPE_SHORTCUT = 1;
        public static final int ITEM_TYPE_FOLDER = 2;
        public static final int ITEM_TYPE_APPWIDGET = 4;
        public static final int ITEM_TYPE_CUSTOM_APPWIDGET = 5;
        public static final int ITEM_TYPE_DEEP_SHORTCUT = 6;

        public static String itemTypeToString(int type) {
            switch (type) {
                case ITEM_TYPE_APPLICATION: return "APP";
                case ITEM_TYPE_SHORTCUT: return "SHORTCUT";
                case ITEM_TYPE_FOLDER: return "FOLDER";
                case ITEM_TYPE_APPWIDGET: return "WIDGET";
                case ITEM_TYPE_CUSTOM_APPWIDGET: return "CUSTOMWIDGET";
                case ITEM_TYPE_DEEP_SHORTCUT: return "DEEPSHORTCUT";
                default: return String.valueOf(type);
            }
        }

        public static void addTableToDb(SQLiteDatabase db, long myProfileId, boolean optional,
                String tableName) {
            String ifNotExists = optional ? " IF NOT EXISTS " : "";
            db.execSQL("CREATE TABLE " + ifNotExists + tableName + " ("
                    + "_id INTEGER PRIMARY KEY,"
                    + "title TEXT,"
                    + "intent TEXT,"
                    + "container INTEGER,"
                    + "screen INTEGER,"
                    + "cellX INTEGER,"
                    + "cellY INTEGER,"
                    + "spanX INTEGER,"
                    + "spanY INTEGER,"
                    + "itemType INTEGER,"
                    + "appWidgetId INTEGER NOT NULL DEFAULT -1,"
                    + "iconPackage TEXT,"
                    + "iconResource TEXT,"
                    + "icon BLOB,"
                    + "appWidgetProvider TEXT,"
                    + "modified INTEGER NOT NULL DEFAULT 0,"
                    + "restored INTEGER NOT NULL DEFAULT 0,"
                    + "profileId INTEGER DEFAULT " + myProfileId + ","
                    + "rank INTEGER NOT NULL DEFAULT 0,"
                    + "options INTEGER NOT NULL DEFAULT 0,"
                    + APPWIDGET_SOURCE + " INTEGER NOT NULL DEFAULT -1"
                    + ");");
        }
    }

    public static final class Settings {
        public static final Uri CONTENT_URI = Uri.parse("content://" + LauncherProvider.AUTHORITY
                + "/settings");

        public static Bundle call(ContentResolver cr, String method) {
            return call(cr, method, null, null);
        }

        public static Bundle call(ContentResolver cr, String method, String arg, Bundle extras) {
            return cr.call(CONTENT_URI, method, arg, extras);
        }
    }
}
