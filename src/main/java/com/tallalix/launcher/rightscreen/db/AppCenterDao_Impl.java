/*
 * Maps rows of the appsourcecenter table to and from AppCenterBean objects for AppCenterDao
 * callers, using the Room runtime for statements, transactions and change tracking. The
 * constructor builds one insert adapter, one update adapter and seven shared statements, all kept
 * in final fields and reused across calls. Each shared-statement write acquires its statement,
 * binds arguments, executes inside its own transaction and releases the statement in a finally
 * block. Reads acquire a pooled query, bind arguments, copy every cursor row into a new bean or
 * Integer, then close the cursor and release the query. Rows are split by the text column
 * isCategroyType: the bean-list reads other than findByPkgNameAndUserId keep rows with '0', while
 * rank reads and the rank update touch rows with '1'.
 */
package com.tallalix.launcher.rightscreen.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
import java.util.concurrent.Callable;

/**
 * All state lives in final fields assigned once in the constructor and reused by every call; the
 * annotation only affects build-time warnings, not behavior.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppCenterDao_Impl implements AppCenterDao {
  // Database that every statement, transaction and query runs against; it also supplies the
  // invalidation tracker behind getAllApps.
  public final RoomDatabase database;

  // Reusable INSERT OR REPLACE writer behind both insert overloads; its bind method fills the
  // thirteen placeholders from one bean.
  public final EntityInsertionAdapter<AppCenterBean> appCenterInsertAdapter;

  // Reusable UPDATE writer behind updateBean; rows are matched on the bean's own pkgName and
  // userSerialNumber.
  public final EntityDeletionOrUpdateAdapter<AppCenterBean> appCenterUpdateAdapter;

  // Each shared statement holds one SQL string; acquire hands out a compiled statement and release
  // gives it back, which is why every caller releases in a finally block.
  public final SharedSQLiteStatement deleteAllStatement;

  // Deletes by the same pair of values that updateBean matches on.
  public final SharedSQLiteStatement deleteByPkgNameAndUserNumStatement;

  public final SharedSQLiteStatement updateInstallTimeStatement;

  public final SharedSQLiteStatement updateLeastUseTimeStatement;

  public final SharedSQLiteStatement updateRankStatement;

  public final SharedSQLiteStatement deleteByCategoryTypeStatement;

  public final SharedSQLiteStatement updateTitleStatement;

  // Sets up the two adapters and seven shared statements against the given database; only SQL text
  // and binding code are prepared here, and no statement is executed.
  public AppCenterDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.appCenterInsertAdapter = new EntityInsertionAdapter<AppCenterBean>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with a unique or primary key, the existing row is removed and this one
        // written in its place, so inserting an existing row overwrites every column, createTime
        // included.
        return "INSERT OR REPLACE INTO `appsourcecenter` (`createTime`,`updateTime`,`lastUseTime`,`installTime`,`firstInstallTime`,`userSerialNumber`,`pkgName`,`categoryType`,`categoryRank`,`folderTitle`,`isCategroyType`,`recentUseTime`,`isSystem`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppCenterBean value) {
        // Positions 1 to 13 follow the column list in the INSERT text exactly; adding or
        // reordering a column means changing both together.
        stmt.bindLong(1, value.createTime);
        stmt.bindLong(2, value.updateTime);
        stmt.bindLong(3, value.lastUseTime);
        stmt.bindLong(4, value.installTime);
        stmt.bindLong(5, value.firstInstallTime);
        stmt.bindLong(6, value.userSerialNumber);
        // bindString on Android does not accept null, so nullable text fields are bound as SQL
        // NULL explicitly; the numeric fields are bound directly.
        if (value.pkgName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.pkgName);
        }
        stmt.bindLong(8, value.categoryType);
        stmt.bindLong(9, value.categoryRank);
        if (value.folderTitle == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.folderTitle);
        }
        // isCategroyType is stored as text, which is why every filter in the queries compares it
        // with the string literals '0' and '1' rather than with numbers.
        if (value.isCategroyType == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.isCategroyType);
        }
        stmt.bindLong(12, value.recentUseTime);
        stmt.bindLong(13, value.isSystem);
      }
    };
    this.appCenterUpdateAdapter = new EntityDeletionOrUpdateAdapter<AppCenterBean>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT undoes just this statement on a constraint failure and throws, so
        // updateBean's transaction then ends without being marked successful.
        return "UPDATE OR ABORT `appsourcecenter` SET `createTime` = ?,`updateTime` = ?,`lastUseTime` = ?,`installTime` = ?,`firstInstallTime` = ?,`userSerialNumber` = ?,`pkgName` = ?,`categoryType` = ?,`categoryRank` = ?,`folderTitle` = ?,`isCategroyType` = ?,`recentUseTime` = ?,`isSystem` = ? WHERE `pkgName` = ? AND `userSerialNumber` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppCenterBean value) {
        stmt.bindLong(1, value.createTime);
        stmt.bindLong(2, value.updateTime);
        stmt.bindLong(3, value.lastUseTime);
        stmt.bindLong(4, value.installTime);
        stmt.bindLong(5, value.firstInstallTime);
        stmt.bindLong(6, value.userSerialNumber);
        if (value.pkgName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.pkgName);
        }
        stmt.bindLong(8, value.categoryType);
        stmt.bindLong(9, value.categoryRank);
        if (value.folderTitle == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.folderTitle);
        }
        if (value.isCategroyType == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.isCategroyType);
        }
        stmt.bindLong(12, value.recentUseTime);
        stmt.bindLong(13, value.isSystem);
        // Placeholders 14 and 15 repeat the bean's pkgName and userSerialNumber for the WHERE
        // clause, so the row is found by the same values written into it; with a null pkgName, the
        // test pkgName = NULL is never true in SQL and no row changes.
        if (value.pkgName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.pkgName);
        }
        stmt.bindLong(15, value.userSerialNumber);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: clears the whole table, rows of both flag values.
        final String _query = "delete from appsourcecenter";
        return _query;
      }
    };
    this.deleteByPkgNameAndUserNumStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // pkgName is placeholder 1 and userSerialNumber placeholder 2, the order
        // deleteByPkgNameAndUseNum binds in.
        final String _query = "delete from appsourcecenter where pkgName=? and userSerialNumber = ?";
        return _query;
      }
    };
    this.updateInstallTimeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new time and 2 and 3 are the key, so callers bind the value before
        // the key.
        final String _query = "update appsourcecenter set installTime =?  where pkgName = ? and userSerialNumber = ?";
        return _query;
      }
    };
    this.updateLeastUseTimeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders for the two time columns; updateLeastUseTime binds the same value to
        // both, leaving lastUseTime and recentUseTime equal after each call.
        final String _query = "update appsourcecenter set lastUseTime =? , recentUseTime = ?  where pkgName = ? and userSerialNumber = ?";
        return _query;
      }
    };
    this.updateRankStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The '1' literal is part of the SQL text, so only the rank and the category type are
        // bound.
        final String _query = "update appsourcecenter set categoryRank =?  where categoryType = ? and isCategroyType = '1'";
        return _query;
      }
    };
    this.deleteByCategoryTypeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on categoryType alone, so rows of either flag value in that category are
        // removed.
        final String _query = "delete  from appsourcecenter where categoryType = ?";
        return _query;
      }
    };
    this.updateTitleStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row in the category gets the title, whichever flag it carries.
        final String _query = "update appsourcecenter set folderTitle =?  where categoryType = ?";
        return _query;
      }
    };
  }

  // Writes one bean in its own transaction; if the insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the write back.
  @Override
  public void insert(AppCenterBean appCenterBean) {
    // Room check that fails fast when this blocking call is made from inside a suspending
    // transaction; the other blocking methods make the same check.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter acquires its statement, binds the bean and executes the INSERT OR REPLACE.
      appCenterInsertAdapter.insert(appCenterBean);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // All beans are written in one transaction, so either every row lands or, if any insert throws,
  // none do; an empty list writes nothing and commits an empty transaction.
  @Override
  public void insert(List<AppCenterBean> appCenterBean) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The list overload runs the insert once per bean with one acquired statement, all inside
      // the transaction begun above.
      appCenterInsertAdapter.insert(appCenterBean);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Returns the number of rows the UPDATE changed: 0 when no row has the bean's pkgName and
  // userSerialNumber. The count is boxed into an Integer to match the interface.
  @Override
  public Integer updateBean(AppCenterBean appCenterBean) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the bean through the adapter's bind method, runs the UPDATE and returns its
      // changed-row count.
      int _result = appCenterUpdateAdapter.handle(appCenterBean);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  // Deletes every row whose categoryType equals type and returns how many were removed; for
  // example, a category with four rows flagged '0' and one flagged '1' returns 5.
  @Override
  public Integer deleteByCategroyType(int type) {
    database.assertNotSuspendingTransaction();
    // Acquire comes before binding; the matching release sits in the finally block, so the
    // statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteByCategoryTypeStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
    database.beginTransaction();
    try {
      // executeUpdateDelete reports the rows this statement affected, and the int is boxed to
      // match the Integer return type.
      final Integer _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // Runs after endTransaction on both success and failure, returning the statement for reuse.
      deleteByCategoryTypeStatement.release(_stmt);
    }
  }

  // Removes the rows matching both pkgName and the serial number and returns the count, 0 if none
  // match; a null pkgName binds NULL, which never equals anything in SQL, so nothing is deleted.
  @Override
  public int deleteByPkgNameAndUseNum(String pkgName, long useNum) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByPkgNameAndUserNumStatement.acquire();
    int _argIndex = 1;
    if (pkgName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pkgName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, useNum);
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteByPkgNameAndUserNumStatement.release(_stmt);
    }
  }

  // Empties the table inside a transaction; the deleted-row count is discarded because the method
  // returns void.
  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  // Sets installTime to time for the rows keyed by pkgName and useNum, returning the changed-row
  // count. Binding order differs from parameter order: time goes to placeholder 1, then pkgName,
  // then useNum.
  @Override
  public Integer updateInstallTime(String pkgName, long useNum, long time) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateInstallTimeStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    if (pkgName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pkgName);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, useNum);
    database.beginTransaction();
    try {
      final Integer _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateInstallTimeStatement.release(_stmt);
    }
  }

  // Writes time into both lastUseTime and recentUseTime for one pkgName and serial-number pair.
  // For example, time 5000 leaves both columns at 5000, which getLeastUseList then sorts on and
  // getRecentNoUseApps compares against.
  @Override
  public Integer updateLeastUseTime(String pkgName, long useNum, long time) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateLeastUseTimeStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 3;
    if (pkgName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pkgName);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, useNum);
    database.beginTransaction();
    try {
      final Integer _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateLeastUseTimeStatement.release(_stmt);
    }
  }

  // Sets categoryRank to newRank on every '1'-flagged row of cateType and returns how many
  // changed; rows flagged '0' in the same category keep their rank.
  @Override
  public Integer updateRank(int newRank, int cateType) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateRankStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newRank);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, cateType);
    database.beginTransaction();
    try {
      final Integer _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateRankStatement.release(_stmt);
    }
  }

  // Sets folderTitle on every row of the given category type, both flag values, and returns the
  // count; a null title sets the column to NULL.
  @Override
  public Integer updateTitle(String title, int type) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateTitleStatement.acquire();
    int _argIndex = 1;
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    database.beginTransaction();
    try {
      final Integer _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateTitleStatement.release(_stmt);
    }
  }

  // Returns every row for a package and serial number whatever its flag; the result is an empty
  // list when none match, never null.
  @Override
  public List<AppCenterBean> findByPkgNameAndUserId(String pkgName, long useNum) {
    final String _sql = "select * from  appsourcecenter where pkgName=? and userSerialNumber = ?";
    // Pooled query object sized for two arguments; it has to be released after use, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, useNum);
    // The guard runs after binding but before the cursor opens, so a failed check never touches
    // the database.
    database.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the returned cursor is closed in the finally
    // block.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once per query rather than assumed, and a missing
      // column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUseTime");
      final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "installTime");
      final int _cursorIndexOfFirstInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInstallTime");
      final int _cursorIndexOfUserSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "userSerialNumber");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfCategoryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRank");
      final int _cursorIndexOfFolderTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "folderTitle");
      final int _cursorIndexOfIsCategroyType = CursorUtil.getColumnIndexOrThrow(_cursor, "isCategroyType");
      final int _cursorIndexOfRecentUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentUseTime");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      // Sized from the row count so the list does not grow while filling; zero rows give an empty
      // list.
      final List<AppCenterBean> _result = new ArrayList<AppCenterBean>(_cursor.getCount());
      // The cursor starts before the first row and moveToNext returns false after the last, so
      // each row is visited exactly once.
      while(_cursor.moveToNext()) {
        final AppCenterBean _item;
        _item = new AppCenterBean();
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.lastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
        _item.installTime = _cursor.getLong(_cursorIndexOfInstallTime);
        _item.firstInstallTime = _cursor.getLong(_cursorIndexOfFirstInstallTime);
        _item.userSerialNumber = _cursor.getLong(_cursorIndexOfUserSerialNumber);
        // Text columns go through isNull so a stored NULL becomes a null field; numeric columns
        // are read with getLong or getInt directly.
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _item.categoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        _item.categoryRank = _cursor.getInt(_cursorIndexOfCategoryRank);
        if (_cursor.isNull(_cursorIndexOfFolderTitle)) {
          _item.folderTitle = null;
        } else {
          _item.folderTitle = _cursor.getString(_cursorIndexOfFolderTitle);
        }
        if (_cursor.isNull(_cursorIndexOfIsCategroyType)) {
          _item.isCategroyType = null;
        } else {
          _item.isCategroyType = _cursor.getString(_cursorIndexOfIsCategroyType);
        }
        _item.recentUseTime = _cursor.getLong(_cursorIndexOfRecentUseTime);
        _item.isSystem = _cursor.getInt(_cursorIndexOfIsSystem);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an observable list of rows flagged '0' instead of a one-off read; the query reruns
  // whenever a write touches appsourcecenter while the LiveData is observed.
  @Override
  public LiveData<List<AppCenterBean>> getAllApps() {
    final String _sql = "select * from appsourcecenter  where  isCategroyType = '0'";
    // Acquired once and reused by every rerun of call(), so it is released only when the callable
    // is finalized, not after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells the invalidation tracker which writes trigger a reload; false means the
    // reload does not run inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"appsourcecenter"}, false, new Callable<List<AppCenterBean>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      // Runs on a background executor each time the LiveData needs fresh data; the cursor is
      // opened and closed once per run.
      @Override
      public List<AppCenterBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUseTime");
          final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "installTime");
          final int _cursorIndexOfFirstInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInstallTime");
          final int _cursorIndexOfUserSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "userSerialNumber");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
          final int _cursorIndexOfCategoryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRank");
          final int _cursorIndexOfFolderTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "folderTitle");
          final int _cursorIndexOfIsCategroyType = CursorUtil.getColumnIndexOrThrow(_cursor, "isCategroyType");
          final int _cursorIndexOfRecentUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentUseTime");
          final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
          final List<AppCenterBean> _result = new ArrayList<AppCenterBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppCenterBean _item;
            _item = new AppCenterBean();
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.lastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
            _item.installTime = _cursor.getLong(_cursorIndexOfInstallTime);
            _item.firstInstallTime = _cursor.getLong(_cursorIndexOfFirstInstallTime);
            _item.userSerialNumber = _cursor.getLong(_cursorIndexOfUserSerialNumber);
            if (_cursor.isNull(_cursorIndexOfPkgName)) {
              _item.pkgName = null;
            } else {
              _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
            }
            _item.categoryType = _cursor.getInt(_cursorIndexOfCategoryType);
            _item.categoryRank = _cursor.getInt(_cursorIndexOfCategoryRank);
            if (_cursor.isNull(_cursorIndexOfFolderTitle)) {
              _item.folderTitle = null;
            } else {
              _item.folderTitle = _cursor.getString(_cursorIndexOfFolderTitle);
            }
            if (_cursor.isNull(_cursorIndexOfIsCategroyType)) {
              _item.isCategroyType = null;
            } else {
              _item.isCategroyType = _cursor.getString(_cursorIndexOfIsCategroyType);
            }
            _item.recentUseTime = _cursor.getLong(_cursorIndexOfRecentUseTime);
            _item.isSystem = _cursor.getInt(_cursorIndexOfIsSystem);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the shared query stays alive for the next rerun.
          _cursor.close();
        }
      }
    });
  }

  // Blocking snapshot with the same filter as getAllApps, for callers that need the rows once
  // rather than as LiveData.
  @Override
  public List<AppCenterBean> getAllAppsList() {
    final String _sql = "select * from appsourcecenter  where  isCategroyType = '0'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUseTime");
      final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "installTime");
      final int _cursorIndexOfFirstInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInstallTime");
      final int _cursorIndexOfUserSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "userSerialNumber");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfCategoryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRank");
      final int _cursorIndexOfFolderTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "folderTitle");
      final int _cursorIndexOfIsCategroyType = CursorUtil.getColumnIndexOrThrow(_cursor, "isCategroyType");
      final int _cursorIndexOfRecentUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentUseTime");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final List<AppCenterBean> _result = new ArrayList<AppCenterBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppCenterBean _item;
        _item = new AppCenterBean();
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.lastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
        _item.installTime = _cursor.getLong(_cursorIndexOfInstallTime);
        _item.firstInstallTime = _cursor.getLong(_cursorIndexOfFirstInstallTime);
        _item.userSerialNumber = _cursor.getLong(_cursorIndexOfUserSerialNumber);
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _item.categoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        _item.categoryRank = _cursor.getInt(_cursorIndexOfCategoryRank);
        if (_cursor.isNull(_cursorIndexOfFolderTitle)) {
          _item.folderTitle = null;
        } else {
          _item.folderTitle = _cursor.getString(_cursorIndexOfFolderTitle);
        }
        if (_cursor.isNull(_cursorIndexOfIsCategroyType)) {
          _item.isCategroyType = null;
        } else {
          _item.isCategroyType = _cursor.getString(_cursorIndexOfIsCategroyType);
        }
        _item.recentUseTime = _cursor.getLong(_cursorIndexOfRecentUseTime);
        _item.isSystem = _cursor.getInt(_cursorIndexOfIsSystem);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows flagged '0' in one category, newest updateTime first; rows with equal updateTime come
  // back in no fixed order.
  @Override
  public List<AppCenterBean> getCategoryByType(int type) {
    final String _sql = "select * from  appsourcecenter where categoryType=? and isCategroyType = '0' order by updateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUseTime");
      final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "installTime");
      final int _cursorIndexOfFirstInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInstallTime");
      final int _cursorIndexOfUserSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "userSerialNumber");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfCategoryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRank");
      final int _cursorIndexOfFolderTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "folderTitle");
      final int _cursorIndexOfIsCategroyType = CursorUtil.getColumnIndexOrThrow(_cursor, "isCategroyType");
      final int _cursorIndexOfRecentUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentUseTime");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final List<AppCenterBean> _result = new ArrayList<AppCenterBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppCenterBean _item;
        _item = new AppCenterBean();
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.lastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
        _item.installTime = _cursor.getLong(_cursorIndexOfInstallTime);
        _item.firstInstallTime = _cursor.getLong(_cursorIndexOfFirstInstallTime);
        _item.userSerialNumber = _cursor.getLong(_cursorIndexOfUserSerialNumber);
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _item.categoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        _item.categoryRank = _cursor.getInt(_cursorIndexOfCategoryRank);
        if (_cursor.isNull(_cursorIndexOfFolderTitle)) {
          _item.folderTitle = null;
        } else {
          _item.folderTitle = _cursor.getString(_cursorIndexOfFolderTitle);
        }
        if (_cursor.isNull(_cursorIndexOfIsCategroyType)) {
          _item.isCategroyType = null;
        } else {
          _item.isCategroyType = _cursor.getString(_cursorIndexOfIsCategroyType);
        }
        _item.recentUseTime = _cursor.getLong(_cursorIndexOfRecentUseTime);
        _item.isSystem = _cursor.getInt(_cursorIndexOfIsSystem);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the categoryRank of each '1'-flagged row in the category; duplicates are kept, and the
  // list is empty if the category has no such row.
  @Override
  public List<Integer> getCategoryRankByType(int type) {
    final String _sql = "select categoryRank from  appsourcecenter where categoryType = ? and isCategroyType = '1' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the only selected column; a NULL rank becomes a null element rather than 0,
        // which is why the list holds Integer.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Up to 15 rows flagged '0' with a positive installTime, largest first; rows with installTime 0
  // or below never appear. With 20 qualifying rows, the 15 highest installTime values are
  // returned.
  @Override
  public List<AppCenterBean> getLeastInstallList() {
    final String _sql = "select * from  appsourcecenter where isCategroyType = '0' and installTime > 0 order by installTime desc limit 15";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUseTime");
      final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "installTime");
      final int _cursorIndexOfFirstInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInstallTime");
      final int _cursorIndexOfUserSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "userSerialNumber");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfCategoryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRank");
      final int _cursorIndexOfFolderTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "folderTitle");
      final int _cursorIndexOfIsCategroyType = CursorUtil.getColumnIndexOrThrow(_cursor, "isCategroyType");
      final int _cursorIndexOfRecentUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentUseTime");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final List<AppCenterBean> _result = new ArrayList<AppCenterBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppCenterBean _item;
        _item = new AppCenterBean();
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.lastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
        _item.installTime = _cursor.getLong(_cursorIndexOfInstallTime);
        _item.firstInstallTime = _cursor.getLong(_cursorIndexOfFirstInstallTime);
        _item.userSerialNumber = _cursor.getLong(_cursorIndexOfUserSerialNumber);
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _item.categoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        _item.categoryRank = _cursor.getInt(_cursorIndexOfCategoryRank);
        if (_cursor.isNull(_cursorIndexOfFolderTitle)) {
          _item.folderTitle = null;
        } else {
          _item.folderTitle = _cursor.getString(_cursorIndexOfFolderTitle);
        }
        if (_cursor.isNull(_cursorIndexOfIsCategroyType)) {
          _item.isCategroyType = null;
        } else {
          _item.isCategroyType = _cursor.getString(_cursorIndexOfIsCategroyType);
        }
        _item.recentUseTime = _cursor.getLong(_cursorIndexOfRecentUseTime);
        _item.isSystem = _cursor.getInt(_cursorIndexOfIsSystem);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as getLeastInstallList but keyed on lastUseTime: at most 15 rows flagged '0' whose
  // lastUseTime is above 0, most recent first.
  @Override
  public List<AppCenterBean> getLeastUseList() {
    final String _sql = "select * from  appsourcecenter where isCategroyType = '0' and lastUseTime > 0 order by lastUseTime desc limit 15";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUseTime");
      final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "installTime");
      final int _cursorIndexOfFirstInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInstallTime");
      final int _cursorIndexOfUserSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "userSerialNumber");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfCategoryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRank");
      final int _cursorIndexOfFolderTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "folderTitle");
      final int _cursorIndexOfIsCategroyType = CursorUtil.getColumnIndexOrThrow(_cursor, "isCategroyType");
      final int _cursorIndexOfRecentUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentUseTime");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final List<AppCenterBean> _result = new ArrayList<AppCenterBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppCenterBean _item;
        _item = new AppCenterBean();
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.lastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
        _item.installTime = _cursor.getLong(_cursorIndexOfInstallTime);
        _item.firstInstallTime = _cursor.getLong(_cursorIndexOfFirstInstallTime);
        _item.userSerialNumber = _cursor.getLong(_cursorIndexOfUserSerialNumber);
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _item.categoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        _item.categoryRank = _cursor.getInt(_cursorIndexOfCategoryRank);
        if (_cursor.isNull(_cursorIndexOfFolderTitle)) {
          _item.folderTitle = null;
        } else {
          _item.folderTitle = _cursor.getString(_cursorIndexOfFolderTitle);
        }
        if (_cursor.isNull(_cursorIndexOfIsCategroyType)) {
          _item.isCategroyType = null;
        } else {
          _item.isCategroyType = _cursor.getString(_cursorIndexOfIsCategroyType);
        }
        _item.recentUseTime = _cursor.getLong(_cursorIndexOfRecentUseTime);
        _item.isSystem = _cursor.getInt(_cursorIndexOfIsSystem);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows flagged '0' whose recentUseTime is strictly below delTime; with delTime 1000, a row at
  // 999 is returned and one at 1000 is not.
  @Override
  public List<AppCenterBean> getRecentNoUseApps(long delTime) {
    final String _sql = "select * from  appsourcecenter where recentUseTime < ? and isCategroyType = '0' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, delTime);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUseTime");
      final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "installTime");
      final int _cursorIndexOfFirstInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInstallTime");
      final int _cursorIndexOfUserSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "userSerialNumber");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfCategoryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRank");
      final int _cursorIndexOfFolderTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "folderTitle");
      final int _cursorIndexOfIsCategroyType = CursorUtil.getColumnIndexOrThrow(_cursor, "isCategroyType");
      final int _cursorIndexOfRecentUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentUseTime");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final List<AppCenterBean> _result = new ArrayList<AppCenterBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppCenterBean _item;
        _item = new AppCenterBean();
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.lastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
        _item.installTime = _cursor.getLong(_cursorIndexOfInstallTime);
        _item.firstInstallTime = _cursor.getLong(_cursorIndexOfFirstInstallTime);
        _item.userSerialNumber = _cursor.getLong(_cursorIndexOfUserSerialNumber);
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _item.categoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        _item.categoryRank = _cursor.getInt(_cursorIndexOfCategoryRank);
        if (_cursor.isNull(_cursorIndexOfFolderTitle)) {
          _item.folderTitle = null;
        } else {
          _item.folderTitle = _cursor.getString(_cursorIndexOfFolderTitle);
        }
        if (_cursor.isNull(_cursorIndexOfIsCategroyType)) {
          _item.isCategroyType = null;
        } else {
          _item.isCategroyType = _cursor.getString(_cursorIndexOfIsCategroyType);
        }
        _item.recentUseTime = _cursor.getLong(_cursorIndexOfRecentUseTime);
        _item.isSystem = _cursor.getInt(_cursorIndexOfIsSystem);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Each categoryType found on '1'-flagged rows, listed once and ordered by categoryRank
  // ascending; a NULL type shows up as a null element.
  @Override
  public List<Integer> getCategoryType() {
    final String _sql = "select DISTINCT categoryType from appsourcecenter where  isCategroyType = '1' order by categoryRank asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like findByPkgNameAndUserId but limited to rows flagged '0', so a '1' row with the same key
  // pair is left out.
  @Override
  public List<AppCenterBean> queryListByPkg(String pkg, long serialNumber) {
    final String _sql = "select * from  appsourcecenter  where pkgName = ? and userSerialNumber = ? and isCategroyType = '0'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkg);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, serialNumber);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUseTime");
      final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "installTime");
      final int _cursorIndexOfFirstInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInstallTime");
      final int _cursorIndexOfUserSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "userSerialNumber");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfCategoryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRank");
      final int _cursorIndexOfFolderTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "folderTitle");
      final int _cursorIndexOfIsCategroyType = CursorUtil.getColumnIndexOrThrow(_cursor, "isCategroyType");
      final int _cursorIndexOfRecentUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentUseTime");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final List<AppCenterBean> _result = new ArrayList<AppCenterBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppCenterBean _item;
        _item = new AppCenterBean();
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.lastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
        _item.installTime = _cursor.getLong(_cursorIndexOfInstallTime);
        _item.firstInstallTime = _cursor.getLong(_cursorIndexOfFirstInstallTime);
        _item.userSerialNumber = _cursor.getLong(_cursorIndexOfUserSerialNumber);
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _item.categoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        _item.categoryRank = _cursor.getInt(_cursorIndexOfCategoryRank);
        if (_cursor.isNull(_cursorIndexOfFolderTitle)) {
          _item.folderTitle = null;
        } else {
          _item.folderTitle = _cursor.getString(_cursorIndexOfFolderTitle);
        }
        if (_cursor.isNull(_cursorIndexOfIsCategroyType)) {
          _item.isCategroyType = null;
        } else {
          _item.isCategroyType = _cursor.getString(_cursorIndexOfIsCategroyType);
        }
        _item.recentUseTime = _cursor.getLong(_cursorIndexOfRecentUseTime);
        _item.isSystem = _cursor.getInt(_cursorIndexOfIsSystem);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every categoryRank of '1'-flagged rows across all categories, smallest first, with duplicates
  // kept; for example, ranks 3, 1, 3 come back as 1, 3, 3.
  @Override
  public List<Integer> getAllRank() {
    final String _sql = "select categoryRank from  appsourcecenter where isCategroyType = '1' order by categoryRank asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters; every column maps straight to a bean field
  // through the cursor's own getters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
