/*
 * Implements HidenAppDao with Room for the hidenapps table, whose rows hold a user serial number,
 * a package name and an addFrom value. The constructor builds one insertion adapter and three
 * reusable delete statements on the same RoomDatabase. Each write method takes its compiled
 * statement, runs it inside a transaction and hands it back in finally. Each read method binds a
 * pooled query, maps every cursor row to a HidenAppBean, then closes the cursor and releases the
 * query. Every public method calls assertNotSuspendingTransaction before it touches the database.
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

public final class HidenAppDao_Impl implements HidenAppDao {
    public final RoomDatabase db;

    /**
     * Writes with INSERT OR REPLACE, so a new row that conflicts on a unique key of hidenapps
     * replaces the old row instead of failing.
     */
    public final EntityInsertionAdapter<HidenAppBean> insertionAdapter;

    /**
     * Compiled once and reused across calls; each acquire must be paired with a release so the
     * statement is free for the next caller.
     */
    public final SharedSQLiteStatement deleteByPkgNameAndUseNumStatement;

    public final SharedSQLiteStatement deleteAutoCollectStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public HidenAppDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<HidenAppBean>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `hidenapps` (`userSerialNumber`,`pkgName`,`addFrom`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HidenAppBean value) {
                // Placeholder order is fixed by the column list: 1 is userSerialNumber, 2 is
                // pkgName, 3 is addFrom, so reordering one side misaligns the values.
                stmt.bindLong(1, value.userSerialNumber);
                // A null package name is bound as SQL NULL rather than passed to bindString, which
                // rejects null.
                if (value.pkgName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.pkgName);
                }
                stmt.bindLong(3, value.addFrom);
            }
        };
        this.deleteByPkgNameAndUseNumStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from hidenapps where pkgName=? and userSerialNumber = ?";
            }
        };
        this.deleteAutoCollectStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Matches only rows whose addFrom equals zero; deleteHidenAppsComeFromAutoCollect
                // runs this statement.
                return "delete  from  hidenapps where addFrom = '0' ";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from hidenapps";
            }
        };
    }

    @Override
    public void insert(HidenAppBean bean) {
        db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        db.beginTransaction();
        try {
            insertionAdapter.insert(bean);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insert(List<HidenAppBean> beans) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list goes in one transaction, so a failure on any element rolls back the
            // elements already written.
            insertionAdapter.insert(beans);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int deleteByPkgNameAndUseNum(String packageName, long userSerialNumber) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByPkgNameAndUseNumStatement.acquire();
        int _argIndex = 1;
        // SQL equality never matches NULL, so a null packageName deletes no rows and the method
        // returns 0.
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userSerialNumber);
        db.beginTransaction();
        try {
            // Returns the number of rows removed, for example 0 when no row has that package and
            // serial number.
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            // Released after endTransaction inside finally, so the shared statement is freed even
            // when the delete throws.
            deleteByPkgNameAndUseNumStatement.release(_stmt);
        }
    }

    @Override
    public int deleteHidenAppsComeFromAutoCollect() {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAutoCollectStatement.acquire();
        db.beginTransaction();

        try {
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            deleteAutoCollectStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();

        try {
            // The row count is dropped because deleteAll returns nothing.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<HidenAppBean> queryHidenApp(String packageName, long userSerialNumber) {
        // Acquired from the pool with room for exactly two arguments, matching the two
        // placeholders that are bound below.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from  hidenapps where pkgName=? and userSerialNumber = ?", 2);
        int i = 1;

        if (packageName == null) {
            roomSQLiteQuery.bindNull(i);
        } else {
            roomSQLiteQuery.bindString(i, packageName);
        }
        i = 2;

        roomSQLiteQuery.bindLong(i, userSerialNumber);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, roomSQLiteQuery, false, null);
        try {
            // Columns are looked up by name, so the mapping does not depend on the column order
            // that select * returns, and a missing column throws before any row is read.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userSerialNumber");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "pkgName");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "addFrom");
            // Sized to the row count in advance; an empty result gives an empty list, never null.
            List<HidenAppBean> arrayList = new ArrayList<>(cursor.getCount());

            HidenAppBean hidenAppBean;
            while (cursor.moveToNext()) {
                // A NULL pkgName column is turned into a Java null through an explicit isNull
                // check.
                hidenAppBean = new HidenAppBean(cursor.getLong(columnIndex), cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2), cursor.getInt(columnIndex3));
                arrayList.add(hidenAppBean);
            }

            return arrayList;
        } finally {
            // The cursor is closed first, then the pooled query is returned for reuse, even when
            // mapping throws.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public List<HidenAppBean> queryAllHidenApp() {
        // Returns every row, whatever its user or addFrom; with no placeholders the pooled query
        // needs zero bound arguments.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from hidenapps", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, roomSQLiteQuery, false, null);

        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userSerialNumber");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "pkgName");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "addFrom");
            List<HidenAppBean> arrayList = new ArrayList<>(cursor.getCount());

            HidenAppBean hidenAppBean;
            while (cursor.moveToNext()) {
                hidenAppBean = new HidenAppBean(cursor.getLong(columnIndex), cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2), cursor.getInt(columnIndex3));
                arrayList.add(hidenAppBean);
            }

            return arrayList;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public List<HidenAppBean> queryHideAppsByAutoCollect() {
        // Uses the same row mapping as queryAllHidenApp but keeps only rows with addFrom equal to
        // zero, the same rows that deleteHidenAppsComeFromAutoCollect removes.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from hidenapps where addFrom = '0'", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, roomSQLiteQuery, false, null);

        try {
            int userSerialNumberPosition = CursorUtil.getColumnIndexOrThrow(cursor, "userSerialNumber");
            int pkgNamePosition = CursorUtil.getColumnIndexOrThrow(cursor, "pkgName");
            int addFromPosition = CursorUtil.getColumnIndexOrThrow(cursor, "addFrom");
            List<HidenAppBean> arrayList = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                arrayList.add(new HidenAppBean(cursor.getLong(userSerialNumberPosition),
                        (cursor.isNull(pkgNamePosition) ? null : cursor.getString(pkgNamePosition)),
                        cursor.getInt(addFromPosition)));
            }

            return arrayList;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Empty because every mapped column is a long, an int or a String, none of which needs a type
     * converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
