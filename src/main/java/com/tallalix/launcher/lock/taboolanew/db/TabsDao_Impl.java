/*
 * Runs TabsDao's operations on tab_table, whose rows are a channel name, a shown flag and a
 * position. Writes run on the calling thread, each in its own transaction, with shared statements
 * acquired and released around them. getAllTabs reads once, while getAllShowTabsFlow gives Room a
 * query that it reruns each time tab_table is written; both turn rows into items through readTabs.
 * Because insertTabs replaces rows by name, writing the full list back after a reorder updates
 * positions without duplicating tabs.
 */
package com.tallalix.launcher.lock.taboolanew.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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

import kotlinx.coroutines.flow.Flow;

/**
 * Room data-access implementation for tab_table. Blocking methods run their SQL on the calling
 * thread; getAllShowTabsFlow returns a Flow that re-queries whenever tab_table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TabsDao_Impl implements TabsDao {
  public final RoomDatabase database;

  // Writes all three columns; a row with the same name is replaced.
  public final EntityInsertionAdapter<TabsItem> tabsItemInsertAdapter;

  // Clears every tab, whether shown or hidden.
  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement updateShowStatement;

  public TabsDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.tabsItemInsertAdapter = new EntityInsertionAdapter<TabsItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tab_table` (`name`,`show`,`position`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabsItem value) {
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        // show and position are primitive ints, so they are always bound as numbers and never as
        // NULL.
        stmt.bindLong(2, value.show);
        stmt.bindLong(3, value.position);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tab_table";
        return _query;
      }
    };
    this.updateShowStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update tab_table set show = ? where name = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertTabs(List<TabsItem> tabs) {
    database.assertNotSuspendingTransaction();
    // If any item fails, endTransaction runs without success and rolls back the whole list, so no
    // partial write remains.
    database.beginTransaction();
    try {
      // The whole list is written in one transaction.
      tabsItemInsertAdapter.insert(tabs);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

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

  // Returns how many rows changed: 1 for a stored name, 0 for an unknown or null name. show is
  // stored as given, and the shown query only matches 1, so a value of 2, for example, drops the
  // tab from the Flow.
  @Override
  public int updateShow(int show, String name) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateShowStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, show);
    _argIndex = 2;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateShowStatement.release(_stmt);
    }
  }

  @Override
  public Flow<List<TabsItem>> getAllShowTabsFlow() {
    final String _sql = "select * from tab_table where show = 1 order by position";
    // The query takes no arguments. The Callable holds the statement for the Flow's whole life and
    // returns it to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow re-runs call whenever a write touches tab_table.
    return CoroutinesRoom.createFlow(database, false, new String[]{"tab_table"}, new Callable<List<TabsItem>>() {
      @Override
      public List<TabsItem> call() throws Exception {
        // Runs on Room's query executor for each emission and opens a fresh cursor each time.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return readTabs(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<TabsItem> getAllTabs() {
    final String _sql = "select * from tab_table order by position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads once on the calling thread; later changes to tab_table are not reflected in the
    // returned list.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      return readTabs(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Columns are found by name, so this method serves both the Flow query and getAllTabs. An empty
  // cursor gives an empty list, never null.
  private static List<TabsItem> readTabs(Cursor _cursor) {
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
    // The list is sized from the cursor's row count, so it does not need to grow while it is
    // filled.
    final List<TabsItem> _result = new ArrayList<TabsItem>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final TabsItem _item;
      _item = new TabsItem();
      if (_cursor.isNull(_cursorIndexOfName)) {
        _item.name = null;
      } else {
        _item.name = _cursor.getString(_cursorIndexOfName);
      }
      _item.show = _cursor.getInt(_cursorIndexOfShow);
      _item.position = _cursor.getInt(_cursorIndexOfPosition);
      _result.add(_item);
    }
    return _result;
  }

  // No type converters are needed: name is a String and the other columns are ints.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
