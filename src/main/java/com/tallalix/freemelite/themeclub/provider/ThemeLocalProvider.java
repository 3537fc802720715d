/*
 * Serves search suggestions for themes. query takes a keyword from the first selection argument,
 * or from the last segment of the URI's encoded path when there are none, URL-decodes it, and runs
 * a LIKE match on the theme table's name column. Result columns are renamed to the suggest_* names
 * that the Android search framework reads, and the projection and sortOrder arguments are ignored.
 * onCreate stores the Context that query later uses to open the database. getType and insert
 * return null and delete and update return 0 without touching data.
 */
package com.tallalix.freemelite.themeclub.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.db.ThemeClubDatabase;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ThemeLocalProvider extends ContentProvider {
    public Context context;

    public ThemeLocalProvider() {
    }

    @Override
    public boolean onCreate() {
        context = getContext();
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        String token;
        if (null == selectionArgs) {
            // 没有查询参数时取路径最后一段作为关键字
            int i = uri.getEncodedPath().lastIndexOf("/");
            token = uri.getEncodedPath().substring(i + 1);
        } else
            token = selectionArgs[0];

        String decodeStr = null;
        try {
            // URLDecoder also turns a plus sign into a space, and it throws
            // IllegalArgumentException on a malformed escape such as a lone percent sign; in that
            // case the raw token is searched as it is.
            decodeStr = URLDecoder.decode(token, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // This branch would leave decodeStr null, but UTF-8 is a charset that every Java
            // platform must support.
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            decodeStr = token;
        }

        DebugUtil.d("SearchHelper", "query: decodeStr = " + decodeStr);

        SupportSQLiteDatabase db = ThemeClubDatabase.getInstance(context).getOpenHelper().getWritableDatabase();
        // The keyword is bound as a parameter and wrapped in percent signs inside the SQL, so sky
        // matches any name containing sky, but a percent sign or underscore typed by the user
        // still acts as a LIKE wildcard. The cursor is returned open for the caller to close.
        return db.query(
                new SimpleSQLiteQuery("SELECT name AS suggest_text_1,defaultTheme AS suggest_text_2," + "id AS suggest_intent_data_id,packageName AS suggest_intent_data,fileSize AS suggest_intent_extra_data," + "PreviewUrl AS suggest_icon_1 FROM theme WHERE name like \'%\'||:name||\'%\'", new Object[]{decodeStr}));

    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {

        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {

        return 0;
    }


    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {

        return 0;
    }

}
