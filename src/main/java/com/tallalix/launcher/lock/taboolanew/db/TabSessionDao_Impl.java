/*
 * Runs TabSessionDao's operations on session_table, whose rows hold a channel name, a session
 * string and a date string. Each write runs in its own Room transaction on the calling thread, and
 * every method asserts that it is not inside a suspending transaction. Inserting replaces a
 * conflicting row. The update changes session and date for the rows with a given name, and
 * getSession reads back the row for a name and date. Write statements are shared objects, acquired
 * before each use and released after it.
 */
package com.tallalix.launcher.lock.taboolanew.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room data-access implementation for session_table: one news session per channel name and day.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TabSessionDao_Impl implements TabSessionDao {
  public final RoomDatabase database;

  // Binds name, session and dateStr in that order; with INSERT OR REPLACE, a row that conflicts on
  // the table's key is deleted and the new one written.
  public final EntityInsertionAdapter<TabSession> tabSessionInsertAdapter;

  public final SharedSQLiteStatement updateSessionStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public TabSessionDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.tabSessionInsertAdapter = new EntityInsertionAdapter<TabSession>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `session_table` (`name`,`session`,`dateStr`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabSession value) {
        // A null field is bound as SQL NULL rather than skipped, so the placeholders stay matched
        // to their columns.
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        if (value.session == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.session);
        }
        if (value.dateStr == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.dateStr);
        }
      }
    };
    this.updateSessionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are session, date, then name, the order in which updateSession binds them.
        final String _query = "update session_table set session =? ,dateStr = ?  where name = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM session_table";
        return _query;
      }
    };
  }

  @Override
  public void insertTabSession(TabSession tabSession) {
    // Fails fast if called inside a suspending transaction, since this method blocks the calling
    // thread.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      tabSessionInsertAdapter.insert(tabSession);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Returns the number of rows changed. When no row has the name, the result is 0 and nothing is
  // inserted, so a caller that needs the row must insert it.
  @Override
  public int updateSession(String session, String date, String name) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateSessionStatement.acquire();
    // A null argument binds NULL, and "name = NULL" is never true in SQL, so a null name updates
    // no row.
    int _argIndex = 1;
    if (session == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, session);
    }
    _argIndex = 2;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    _argIndex = 3;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // Arguments are bound before the transaction opens. The statement goes back to the shared pool
    // in finally, after endTransaction, even when the update throws.
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateSessionStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // Removes every session, across all channels and dates.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public TabSession getSession(String name, String date) {
    // Both name and date must match exactly; a null argument matches no row, because a comparison
    // with NULL is never true.
    final String _sql = "select * from  session_table where name = ? and dateStr = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    database.assertNotSuspendingTransaction();
    // A plain query with no cancellation signal, run on the calling thread.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of select * does not matter; a missing
      // column throws.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
      final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
      // No matching row gives null.
      final TabSession _result;
      // Only the first row is read; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new TabSession();
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfSession)) {
          _result.session = null;
        } else {
          _result.session = _cursor.getString(_cursorIndexOfSession);
        }
        if (_cursor.isNull(_cursorIndexOfDateStr)) {
          _result.dateStr = null;
        } else {
          _result.dateStr = _cursor.getString(_cursorIndexOfDateStr);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to Room's pool on every path, including a
      // throw while reading.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column is a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
