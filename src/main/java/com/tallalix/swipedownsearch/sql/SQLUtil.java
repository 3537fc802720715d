/*
 * Keeps a search history of keywords in the SQLite database named swipedownsearch. Every method
 * opens its own helper and connection, runs its statement and closes the connection in finally.
 * Each method first calls helper.onCreate so the history table exists even when the database file
 * predates it. Errors are swallowed, so a failed write is silent and a failed read returns the
 * rows gathered before the error.
 */
package com.tallalix.swipedownsearch.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SQLUtil {

    public static SQLiteHelper initSql(Context context) {

        return new SQLiteHelper(context, "swipedownsearch", null, 1);
    }


    /**
     * Deleting before inserting keeps one row per keyword and gives a re-entered keyword a new,
     * highest id. For example, inserting a, b, a leaves rows b then a, so getHistory returns [a,
     * b].
     */
    public static void insertHistory(Context context, String keyword) {

        SQLiteHelper helper = initSql(context);

        String deleteSql = "delete from historytable where keyword = ?";
        String inserSql = "insert into historytable (keyword) values (?)";
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            helper.onCreate(db);
            db.execSQL(deleteSql, new Object[]{keyword});
            db.execSQL(inserSql, new Object[]{keyword});
        } catch (Exception e) {
        } finally {

            if (db != null)
                db.close();
        }
    }

    public static void deleteHistory(Context context, String keyword) {

        SQLiteHelper helper = initSql(context);
        String sql = "delete from historytable where keyword = ?";

        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            helper.onCreate(db);
            db.execSQL(sql, new Object[]{keyword});
        } catch (Exception e) {
        } finally {

            if (db != null)
                db.close();
        }
    }

    public static void clearHistory(Context context) {

        SQLiteHelper helper = initSql(context);
        // Autoincrement ids start at 1, so id >= 0 matches every row.
        String sql = "delete from historytable where id >=0";

        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            helper.onCreate(db);
            db.execSQL(sql);
        } catch (Exception e) {
        } finally {

            if (db != null)
                db.close();
        }
    }

    public static List<Object> getHistory(Context context) {

        SQLiteHelper helper = initSql(context);
        // Newest first, since ids grow with each insert; only the keyword column is copied into
        // the list.
        String sql = "select * from historytable order by id desc";
        Cursor cursor = null;
        List<Object> keywords = new ArrayList<>();

        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            helper.onCreate(db);
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                keywords.add(cursor.getString(cursor.getColumnIndex("keyword")));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();

            if (db != null)
                db.close();
        }
        return keywords;
    }
}
