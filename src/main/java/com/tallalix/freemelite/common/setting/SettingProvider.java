package com.tallalix.freemelite.common.setting;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * This app's settings store behind TallalixSettings. ContentResolver.call with
 * get_/set_{boolean,string,integer,float}_setting reads or writes the setting named by arg (value
 * under "value", the caller's default under "default_value"); a write notifies the observers of
 * TallalixSettings.getUriFor(name). A query on the content uri lists name/value rows.
 */
public class SettingProvider extends ContentProvider {
    public static final String AUTHORITY = "com.DDU.launcher.tallalix.settings";
    private static final String PREFS_NAME = "tallalix_settings";
    private static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/settings");

    private SharedPreferences mPrefs;

    public static String getAuthority() {
        return AUTHORITY;
    }

    public static Uri getContentUri() {
        return CONTENT_URI;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private SharedPreferences prefs() {
        if (mPrefs == null) {
            mPrefs = getContext().getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        }
        return mPrefs;
    }

    @Override
    public Bundle call(String method, String name, Bundle extras) {
        if (name == null) {
            return null;
        }
        Bundle args = extras != null ? extras : new Bundle();
        Bundle result = new Bundle();
        SharedPreferences sp = prefs();
        String v = TallalixSettings.VALUE_KEY;
        String d = TallalixSettings.DEFAULT_VALUE_KEY;
        switch (method) {
            case TallalixSettings.GET_BOOLEAN_KEY:
                result.putBoolean(v, sp.getBoolean(name, args.getBoolean(d)));
                return result;
            case TallalixSettings.GET_STRING_KEY:
                result.putString(v, sp.getString(name, args.getString(d)));
                return result;
            case TallalixSettings.GET_INTEGER_KEY:
                result.putInt(v, sp.getInt(name, args.getInt(d)));
                return result;
            case TallalixSettings.GET_FLOAT_KEY:
                result.putFloat(v, sp.getFloat(name, args.getFloat(d)));
                return result;
            case TallalixSettings.SET_BOOLEAN_KEY:
                sp.edit().putBoolean(name, args.getBoolean(v)).commit();
                break;
            case TallalixSettings.SET_STRING_KEY:
                sp.edit().putString(name, args.getString(v)).commit();
                break;
            case TallalixSettings.SET_INTEGER_KEY:
                sp.edit().putInt(name, args.getInt(v)).commit();
                break;
            case TallalixSettings.SET_FLOAT_KEY:
                sp.edit().putFloat(name, args.getFloat(v)).commit();
                break;
            default:
                return super.call(method, name, extras);
        }
        getContext().getContentResolver().notifyChange(TallalixSettings.getUriFor(name), null);
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{TallalixSettings.NameValueTable.NAME, TallalixSettings.VALUE_KEY});
        String only = uri.getPathSegments().size() > 1 ? uri.getLastPathSegment() : null;
        for (java.util.Map.Entry<String, ?> e : prefs().getAll().entrySet()) {
            if (only == null || only.equals(e.getKey())) {
                cursor.addRow(new Object[]{e.getKey(), String.valueOf(e.getValue())});
            }
        }
        return cursor;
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
