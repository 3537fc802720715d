/*
 * Implements RankAppDao with Room for the rankapps table. The constructor prepares an INSERT OR
 * REPLACE adapter and two reusable delete statements on the shared RoomDatabase. Writes acquire a
 * statement, run it in a transaction and release it in finally. Reads bind a pooled
 * RoomSQLiteQuery, turn cursor rows into package names or RankAppBean objects, and then close and
 * release both. Because pkgName is the primary key, inserting ("a", 1) and then ("a", 2) leaves a
 * single row with type 2.
 */
package com.tallalix.launcher.rightscreen.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RankAppDao_Impl implements RankAppDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<RankAppBean> insertionAdapter;

    public final SharedSQLiteStatement deleteByPkgNameStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public RankAppDao_Impl(RoomDatabase db) {
        this.db = db;

        this.insertionAdapter = new EntityInsertionAdapter<RankAppBean>(db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is pkgName and placeholder 2 is type, matching the bind order
                // below.
                return "INSERT OR REPLACE INTO `rankapps` (`pkgName`,`type`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RankAppBean value) {
                // A null pkgName is bound as SQL NULL rather than passed to bindString, which
                // rejects null.
                if (value.pkgName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.pkgName);
                }

                stmt.bindLong(2, value.type);
            }
        };

        // Compiled once and shared; every acquire needs a matching release so the next caller can
        // take the same statement.
        this.deleteByPkgNameStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from rankapps where pkgName=?";
            }
        };

        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from rankapps";
            }
        };
    }

    @Override
    public void insert(List<RankAppBean> beans) {
        db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction, so a failure on any bean also rolls back
        // the beans written before it.
        db.beginTransaction();
        try {
            insertionAdapter.insert(beans);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insert(RankAppBean beans) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // write back.
            insertionAdapter.insert(beans);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int deleteByPkgName(String packageName) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByPkgNameStatement.acquire();
        int _argIndex = 1;
        // A null packageName binds NULL, which pkgName= never matches, so no rows are deleted.
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }

        db.beginTransaction();
        try {
            // Either 0 or 1, since pkgName is the primary key.
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            // Released after endTransaction inside finally, so the shared statement is freed even
            // when the delete throws.
            deleteByPkgNameStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();

        try {
            // The removed-row count is ignored because deleteAll returns nothing.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<String> queryAllRankApp() {
        // Only pkgName is selected, so each value is read from column index 0 with no lookup by
        // name.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select pkgName from rankapps", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, roomSQLiteQuery, false, null);
        try {
            List<String> arrayList = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                // A NULL cell becomes a null entry in the list rather than being skipped.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }

    }

    @Override
    public List<RankAppBean> queryRankApp(String packageName) {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from  rankapps where pkgName=?", 1);
        int i = 1;
        if (packageName == null) {
            roomSQLiteQuery.bindNull(i);
        } else {
            roomSQLiteQuery.bindString(i, packageName);
        }

        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, roomSQLiteQuery, false, null);
        try {
            // Columns are found by name, and a missing column throws before any row is read.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pkgName");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            List<RankAppBean> arrayList = new ArrayList<>(cursor.getCount());

            RankAppBean rankAppBean;
            while (cursor.moveToNext()) {
                // type is set after construction because the constructor takes only pkgName.
                rankAppBean = new RankAppBean(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                rankAppBean.type = cursor.getInt(columnIndex2);
                arrayList.add(rankAppBean);
            }

            return arrayList;
        } finally {
            // The cursor is closed before the pooled query is released, and both happen even when
            // mapping throws.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Empty because pkgName and type need no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
