/*
 * Opens the history database through SQLiteOpenHelper and creates its single table, which holds an
 * autoincrement id and the keyword text.
 */
package com.tallalix.swipedownsearch.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.Nullable;

public class SQLiteHelper extends SQLiteOpenHelper{

    /**
     * IF NOT EXISTS lets SQLUtil call onCreate on every access without failing once the table
     * exists.
     */
    public static final String sql="create table IF NOT EXISTS historytable (id integer primary key autoincrement, keyword text(1000))";

    public static final String TAG="SQLiteHelper";

    public SQLiteHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    // 当数据库不存在的时候，会调用onCreate方法实现创建数据库
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i(TAG, "onCreate: ");
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
