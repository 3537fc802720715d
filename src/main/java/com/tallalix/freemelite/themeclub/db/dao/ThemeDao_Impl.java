/*
 * Stores and reads theme rows in the SQLite table `theme` through Room, implementing ThemeDao on
 * one RoomDatabase. Writes go through statement holders built once in the constructor. There is a
 * whole-entity insert that replaces on conflict, and a whole-entity update and a list delete that
 * both find rows by packageName. Two single-purpose statements delete a row or set its isInstall
 * value from a bare package name. Each write runs in its own transaction, and the three reads map
 * all 30 columns back onto fresh ThemeEntity objects, one of them as LiveData that reruns when the
 * table changes.
 */
package com.tallalix.freemelite.themeclub.db.dao;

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

import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and set in the constructor, so one instance serves every call; the
 * statements they wrap belong to the database passed in.
 */
public final class ThemeDao_Impl implements ThemeDao {
  /**
   * Database every method runs against; its transaction calls frame each write, and its
   * invalidation tracker drives the LiveData query.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter for whole entities; each use binds all 30 columns from one ThemeEntity.
   */
  public final EntityInsertionAdapter<ThemeEntity> __insertionAdapterOfThemeEntity;

  /**
   * Delete adapter; it binds only packageName, so two entities with the same package name delete
   * the same row, whatever their other fields hold.
   */
  public final EntityDeletionOrUpdateAdapter<ThemeEntity> __deletionAdapterOfThemeEntity;

  /**
   * Update adapter; it rewrites all 30 columns of the row whose packageName equals the entity's
   * own.
   */
  public final EntityDeletionOrUpdateAdapter<ThemeEntity> __updateAdapterOfThemeEntity;

  /**
   * Reusable statement that changes only the isInstall column of the rows found by package name.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdataIsInstallBypg;

  /**
   * Reusable statement that deletes rows by a package-name string, without needing a ThemeEntity.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByPackage;

  /**
   * Only creates the statement holders; the SQL each one returns from createQuery is compiled
   * later, when a method first acquires that holder, so nothing touches the database here.
   */
  public ThemeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes with an existing row on a primary key or unique
    // constraint is deleted, and the new one is written in its place, so the insert does not fail.
    this.__insertionAdapterOfThemeEntity = new EntityInsertionAdapter<ThemeEntity>(__db) {
      @Override
      public String createQuery() {
        // The 30 names fix the meaning of the placeholders: the nth name pairs with bind index n
        // below. For example, packageName is the 16th name and is bound at index 16, and isInstall
        // is the 29th.
        return "INSERT OR REPLACE INTO `theme` (`id`,`subjectId`,`subjectNameZh`,`subjectNameEn`,`name`,`source`,`sourceLogoUrl`,`author`,`intro`,`fileType`,`downloadNumber`,`googlePlayUrl`,`iconUrl`,`fileMD5`,`fileSize`,`packageName`,`fileName`,`downloadUrl`,`PreviewName`,`PreviewSize`,`PreviewUrl`,`ScreenshotName`,`ScreenshotSize`,`ScreenshotUrl_0`,`ScreenshotUrl_1`,`ScreenshotUrl_2`,`flag`,`thumb`,`isInstall`,`defaultTheme`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 30 placeholders from one entity; it runs once per entity each time the adapter
      // inserts.
      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeEntity value) {
        // id and subjectId are bound as integers with no null branch, unlike the text columns that
        // follow.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSubjectId());
        // Each text column is null-checked because bindString does not accept null; a null field
        // is stored as SQL NULL instead.
        if (value.getSubjectNameZh() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubjectNameZh());
        }
        if (value.getSubjectNameEn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubjectNameEn());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getSource() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSource());
        }
        if (value.getSourceLogoUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSourceLogoUrl());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIntro());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileType());
        }
        // downloadNumber is numeric and bound as a long with no null branch, the same as id.
        stmt.bindLong(11, value.getDownloadNumber());
        if (value.getGooglePlayUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGooglePlayUrl());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIconUrl());
        }
        if (value.getFileMD5() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFileMD5());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFileSize());
        }
        // packageName is the key every other write in this class compares with =. An entity
        // inserted with a null packageName cannot later be found by update, deleteAllTheme,
        // deleteTheme or updataIsInstallBypg.
        if (value.getPackageName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPackageName());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFileName());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDownloadUrl());
        }
        if (value.getPreviewName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPreviewName());
        }
        if (value.getPreviewSize() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPreviewSize());
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPreviewUrl());
        }
        if (value.getScreenshotName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getScreenshotName());
        }
        // ScreenshotSize is bound as a number even though fileSize and PreviewSize above are bound
        // as strings. A change to its type must be matched in all three read methods, which read
        // it with getInt.
        stmt.bindLong(23, value.getScreenshotSize());
        if (value.getScreenshotUrl_0() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getScreenshotUrl_0());
        }
        if (value.getScreenshotUrl_1() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getScreenshotUrl_1());
        }
        if (value.getScreenshotUrl_2() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getScreenshotUrl_2());
        }
        // flag is bound as an integer, with no null branch.
        stmt.bindLong(27, value.getFlag());
        if (value.getThumb() == null) {
          stmt.bindNull(28);
        } else {
          // thumb is the only blob column; the byte array is bound as it is, and a null array
          // stores NULL.
          stmt.bindBlob(28, value.getThumb());
        }
        // isInstall is the column that the LiveData query filters on and that updataIsInstallBypg
        // rewrites.
        stmt.bindLong(29, value.getIsInstall());
        if (value.getDefaultTheme() == null) {
          stmt.bindNull(30);
        } else {
          // defaultTheme at index 30 must stay paired with the last name in the column list above.
          stmt.bindString(30, value.getDefaultTheme());
        }
      }
    };
    // Deletes match on packageName alone. When the entity's packageName is null, the clause
    // compares with NULL, which is never true in SQL, so nothing is deleted and that entity adds 0
    // to the count.
    this.__deletionAdapterOfThemeEntity = new EntityDeletionOrUpdateAdapter<ThemeEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `theme` WHERE `packageName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeEntity value) {
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
      }
    };
    // With UPDATE OR ABORT, if the new values break a constraint, SQLite aborts this statement,
    // undoes its change and reports the error as an exception to the caller.
    this.__updateAdapterOfThemeEntity = new EntityDeletionOrUpdateAdapter<ThemeEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 31 placeholders. The first 30 are the SET values, in the same order as the
        // insert's column list, and the 31st is the WHERE key.
        return "UPDATE OR ABORT `theme` SET `id` = ?,`subjectId` = ?,`subjectNameZh` = ?,`subjectNameEn` = ?,`name` = ?,`source` = ?,`sourceLogoUrl` = ?,`author` = ?,`intro` = ?,`fileType` = ?,`downloadNumber` = ?,`googlePlayUrl` = ?,`iconUrl` = ?,`fileMD5` = ?,`fileSize` = ?,`packageName` = ?,`fileName` = ?,`downloadUrl` = ?,`PreviewName` = ?,`PreviewSize` = ?,`PreviewUrl` = ?,`ScreenshotName` = ?,`ScreenshotSize` = ?,`ScreenshotUrl_0` = ?,`ScreenshotUrl_1` = ?,`ScreenshotUrl_2` = ?,`flag` = ?,`thumb` = ?,`isInstall` = ?,`defaultTheme` = ? WHERE `packageName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeEntity value) {
        // Indexes 1 to 30 are bound exactly as in the insert adapter; a column added to one list
        // must be added to both SQL strings and both bind methods in the same position.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSubjectId());
        if (value.getSubjectNameZh() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubjectNameZh());
        }
        if (value.getSubjectNameEn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubjectNameEn());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getSource() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSource());
        }
        if (value.getSourceLogoUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSourceLogoUrl());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIntro());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileType());
        }
        stmt.bindLong(11, value.getDownloadNumber());
        if (value.getGooglePlayUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGooglePlayUrl());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIconUrl());
        }
        if (value.getFileMD5() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFileMD5());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFileSize());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPackageName());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFileName());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDownloadUrl());
        }
        if (value.getPreviewName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPreviewName());
        }
        if (value.getPreviewSize() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPreviewSize());
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPreviewUrl());
        }
        if (value.getScreenshotName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getScreenshotName());
        }
        stmt.bindLong(23, value.getScreenshotSize());
        if (value.getScreenshotUrl_0() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getScreenshotUrl_0());
        }
        if (value.getScreenshotUrl_1() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getScreenshotUrl_1());
        }
        if (value.getScreenshotUrl_2() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getScreenshotUrl_2());
        }
        stmt.bindLong(27, value.getFlag());
        if (value.getThumb() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindBlob(28, value.getThumb());
        }
        stmt.bindLong(29, value.getIsInstall());
        if (value.getDefaultTheme() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDefaultTheme());
        }
        // Index 31 comes from the same getter as index 16, so this update can never move a row to
        // a new package name; it only rewrites the row already holding that name. A null package
        // name matches no row and gives 0.
        if (value.getPackageName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPackageName());
        }
      }
    };
    // Holder for updataIsInstallBypg: placeholder 1 is the new isInstall value and placeholder 2
    // is the package name.
    this.__preparedStmtOfUpdataIsInstallBypg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE theme SET isInstall= ? WHERE packageName = ?";
        return _query;
      }
    };
    // Holder for deleteTheme, with a single placeholder for the package name.
    this.__preparedStmtOfDeleteByPackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM theme WHERE packageName = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column is written and read directly as an integer,
   * a string or a blob.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one entity in its own transaction and returns the row id SQLite gives the written row.
   * Because the SQL is INSERT OR REPLACE, inserting a theme whose key already exists replaces that
   * row and does not fail.
   */
  @Override
  public long inster(final ThemeEntity themesBean) {
    // Rejects a call made from inside a suspending Room transaction before any statement is
    // touched.
    __db.assertNotSuspendingTransaction();
    // The transaction is committed only if setTransactionSuccessful is reached; an exception from
    // the insert skips it, so endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfThemeEntity.insertAndReturnId(themesBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row whose packageName equals the entity's and returns how many rows changed, which
   * is 0 when there is none; it never inserts a missing row.
   */
  @Override
  public int update(final ThemeEntity themesBean) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0, and handle adds the affected-row count for this one entity. For example,
    // an entity whose package name is not in the table leaves it at 0.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfThemeEntity.handle(themesBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by package name and returns the number of rows removed. The shared statement is bound
   * before the transaction begins and is handed back in finally after endTransaction, so it is
   * released whether the delete succeeds or throws.
   */
  @Override
  public int deleteTheme(final String packageName) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the single reused compiled statement when it is free, or a new one
    // otherwise; each acquire is paired with the release in finally so the reused statement
    // becomes free again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackage.acquire();
    int _argIndex = 1;
    // A null packageName binds NULL; packageName = NULL is never true, so the delete removes
    // nothing and returns 0.
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows the DELETE removed, for example 1 when one
      // row held that package name.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPackage.release(_stmt);
    }
  }

  /**
   * Sets isInstall on every row with the given package name and returns how many rows changed. For
   * example, isInstall 1 with a package stored in one row gives 1; a package absent from the table
   * gives 0 and leaves the table unchanged.
   */
  @Override
  public int updataIsInstallBypg(final String packageName, final int isInstall) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdataIsInstallBypg.acquire();
    int _argIndex = 1;
    // Bind order follows the SQL: isInstall goes to placeholder 1 and the package name to
    // placeholder 2; swapping them would compare packageName with a number.
    _stmt.bindLong(_argIndex, isInstall);
    _argIndex = 2;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    // The bindings are set before the transaction opens, and the transaction only wraps the
    // execution; a throw there rolls back, and the statement is still released in finally.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdataIsInstallBypg.release(_stmt);
    }
  }

  /**
   * Deletes every entity in the list inside one transaction, so either all the deletes are kept
   * or, if one throws, all are rolled back. The result is the sum of rows removed: for example,
   * three entities of which two exist in the table give 2, and an empty list gives 0.
   */
  @Override
  public int deleteAllTheme(final List<ThemeEntity> themesBeanList) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple acquires one statement, binds and runs each entity in turn, and adds up the
      // counts. Duplicate package names in the list delete the row once, and the later duplicates
      // each add 0.
      _total += __deletionAdapterOfThemeEntity.handleMultiple(themesBeanList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every row of theme on the calling thread and returns them as new ThemeEntity objects; an
   * empty table gives an empty list, not null.
   */
  @Override
  public List<ThemeEntity> getAllTheme() {
    final String _sql = "SELECT * FROM theme";
    // Takes a query object from Room's shared pool, declared with 0 arguments; it is released in
    // finally so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false asks DBUtil not to copy the cursor, and the null means no cancellation signal, so
    // the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the order in which SELECT * returns columns; a missing column throws here, so no
      // value is read from the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfSubjectNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectNameZh");
      final int _cursorIndexOfSubjectNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectNameEn");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLogoUrl");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfDownloadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadNumber");
      final int _cursorIndexOfGooglePlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePlayUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfFileMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMD5");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfPreviewName = CursorUtil.getColumnIndexOrThrow(_cursor, "PreviewName");
      final int _cursorIndexOfPreviewSize = CursorUtil.getColumnIndexOrThrow(_cursor, "PreviewSize");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PreviewUrl");
      final int _cursorIndexOfScreenshotName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenshotName");
      final int _cursorIndexOfScreenshotSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenshotSize");
      final int _cursorIndexOfScreenshotUrl0 = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenshotUrl_0");
      final int _cursorIndexOfScreenshotUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenshotUrl_1");
      final int _cursorIndexOfScreenshotUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenshotUrl_2");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfIsInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstall");
      final int _cursorIndexOfDefaultTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTheme");
      // The list is sized from getCount so it does not have to grow while rows are added.
      final List<ThemeEntity> _result = new ArrayList<ThemeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ThemeEntity _item;
        _item = new ThemeEntity();
        // Integer columns are read with getInt and no null check, while text and blob columns
        // below turn SQL NULL into a Java null explicitly.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSubjectId;
        // subjectId, like id, is read with getInt, although the write side binds it with bindLong.
        _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
        _item.setSubjectId(_tmpSubjectId);
        final String _tmpSubjectNameZh;
        if (_cursor.isNull(_cursorIndexOfSubjectNameZh)) {
          _tmpSubjectNameZh = null;
        } else {
          _tmpSubjectNameZh = _cursor.getString(_cursorIndexOfSubjectNameZh);
        }
        _item.setSubjectNameZh(_tmpSubjectNameZh);
        final String _tmpSubjectNameEn;
        if (_cursor.isNull(_cursorIndexOfSubjectNameEn)) {
          _tmpSubjectNameEn = null;
        } else {
          _tmpSubjectNameEn = _cursor.getString(_cursorIndexOfSubjectNameEn);
        }
        _item.setSubjectNameEn(_tmpSubjectNameEn);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpSourceLogoUrl;
        if (_cursor.isNull(_cursorIndexOfSourceLogoUrl)) {
          _tmpSourceLogoUrl = null;
        } else {
          _tmpSourceLogoUrl = _cursor.getString(_cursorIndexOfSourceLogoUrl);
        }
        _item.setSourceLogoUrl(_tmpSourceLogoUrl);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        _item.setIntro(_tmpIntro);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final int _tmpDownloadNumber;
        _tmpDownloadNumber = _cursor.getInt(_cursorIndexOfDownloadNumber);
        _item.setDownloadNumber(_tmpDownloadNumber);
        final String _tmpGooglePlayUrl;
        if (_cursor.isNull(_cursorIndexOfGooglePlayUrl)) {
          _tmpGooglePlayUrl = null;
        } else {
          _tmpGooglePlayUrl = _cursor.getString(_cursorIndexOfGooglePlayUrl);
        }
        _item.setGooglePlayUrl(_tmpGooglePlayUrl);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _item.setIconUrl(_tmpIconUrl);
        final String _tmpFileMD5;
        if (_cursor.isNull(_cursorIndexOfFileMD5)) {
          _tmpFileMD5 = null;
        } else {
          _tmpFileMD5 = _cursor.getString(_cursorIndexOfFileMD5);
        }
        _item.setFileMD5(_tmpFileMD5);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _item.setFileSize(_tmpFileSize);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        // packageName is read back as stored, so an entity from this list can be passed straight
        // to update or deleteAllTheme, which use that value as the key.
        _item.setPackageName(_tmpPackageName);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpPreviewName;
        if (_cursor.isNull(_cursorIndexOfPreviewName)) {
          _tmpPreviewName = null;
        } else {
          _tmpPreviewName = _cursor.getString(_cursorIndexOfPreviewName);
        }
        _item.setPreviewName(_tmpPreviewName);
        final String _tmpPreviewSize;
        if (_cursor.isNull(_cursorIndexOfPreviewSize)) {
          _tmpPreviewSize = null;
        } else {
          _tmpPreviewSize = _cursor.getString(_cursorIndexOfPreviewSize);
        }
        _item.setPreviewSize(_tmpPreviewSize);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _item.setPreviewUrl(_tmpPreviewUrl);
        final String _tmpScreenshotName;
        if (_cursor.isNull(_cursorIndexOfScreenshotName)) {
          _tmpScreenshotName = null;
        } else {
          _tmpScreenshotName = _cursor.getString(_cursorIndexOfScreenshotName);
        }
        _item.setScreenshotName(_tmpScreenshotName);
        final int _tmpScreenshotSize;
        _tmpScreenshotSize = _cursor.getInt(_cursorIndexOfScreenshotSize);
        _item.setScreenshotSize(_tmpScreenshotSize);
        final String _tmpScreenshotUrl_0;
        if (_cursor.isNull(_cursorIndexOfScreenshotUrl0)) {
          _tmpScreenshotUrl_0 = null;
        } else {
          _tmpScreenshotUrl_0 = _cursor.getString(_cursorIndexOfScreenshotUrl0);
        }
        _item.setScreenshotUrl_0(_tmpScreenshotUrl_0);
        final String _tmpScreenshotUrl_1;
        if (_cursor.isNull(_cursorIndexOfScreenshotUrl1)) {
          _tmpScreenshotUrl_1 = null;
        } else {
          _tmpScreenshotUrl_1 = _cursor.getString(_cursorIndexOfScreenshotUrl1);
        }
        _item.setScreenshotUrl_1(_tmpScreenshotUrl_1);
        final String _tmpScreenshotUrl_2;
        if (_cursor.isNull(_cursorIndexOfScreenshotUrl2)) {
          _tmpScreenshotUrl_2 = null;
        } else {
          _tmpScreenshotUrl_2 = _cursor.getString(_cursorIndexOfScreenshotUrl2);
        }
        _item.setScreenshotUrl_2(_tmpScreenshotUrl_2);
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        _item.setFlag(_tmpFlag);
        // thumb comes back from getBlob as a byte array, the counterpart of bindBlob at
        // placeholder 28 in the write adapters.
        final byte[] _tmpThumb;
        if (_cursor.isNull(_cursorIndexOfThumb)) {
          _tmpThumb = null;
        } else {
          _tmpThumb = _cursor.getBlob(_cursorIndexOfThumb);
        }
        _item.setThumb(_tmpThumb);
        final int _tmpIsInstall;
        _tmpIsInstall = _cursor.getInt(_cursorIndexOfIsInstall);
        _item.setIsInstall(_tmpIsInstall);
        final String _tmpDefaultTheme;
        if (_cursor.isNull(_cursorIndexOfDefaultTheme)) {
          _tmpDefaultTheme = null;
        } else {
          _tmpDefaultTheme = _cursor.getString(_cursorIndexOfDefaultTheme);
        }
        _item.setDefaultTheme(_tmpDefaultTheme);
        // Each row becomes a separate entity; two rows with equal values still give two distinct
        // objects.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released; both run even if a column lookup
      // or getter throws, so nothing stays open on failure.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData of the rows whose isInstall equals the argument. The query does not run here;
   * it runs through the Callable when the LiveData becomes active, and again whenever the theme
   * table is reported changed. For example, after updataIsInstallBypg commits, observers receive a
   * fresh list.
   */
  @Override
  public LiveData<List<ThemeEntity>> getAllTheme(final int isInstall) {
    final String _sql = "SELECT * FROM theme WHERE isInstall = ?";
    // The argument is bound once, here, so the filter stays fixed for the life of the returned
    // LiveData; to watch another isInstall value, call this method again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isInstall);
    // The array lists the tables whose changes trigger a rerun, and false means each rerun is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"theme"}, false, new Callable<List<ThemeEntity>>() {
      @Override
      public List<ThemeEntity> call() throws Exception {
        // Runs on Room's query executor at each rerun and reuses the same bound statement, so the
        // pooled query cannot be released at the end of one run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
          final int _cursorIndexOfSubjectNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectNameZh");
          final int _cursorIndexOfSubjectNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectNameEn");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfSourceLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLogoUrl");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfDownloadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadNumber");
          final int _cursorIndexOfGooglePlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePlayUrl");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfFileMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMD5");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfPreviewName = CursorUtil.getColumnIndexOrThrow(_cursor, "PreviewName");
          final int _cursorIndexOfPreviewSize = CursorUtil.getColumnIndexOrThrow(_cursor, "PreviewSize");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PreviewUrl");
          final int _cursorIndexOfScreenshotName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenshotName");
          final int _cursorIndexOfScreenshotSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenshotSize");
          final int _cursorIndexOfScreenshotUrl0 = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenshotUrl_0");
          final int _cursorIndexOfScreenshotUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenshotUrl_1");
          final int _cursorIndexOfScreenshotUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenshotUrl_2");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfIsInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstall");
          final int _cursorIndexOfDefaultTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTheme");
          // The mapping is the same as in the blocking getAllTheme(): columns are found by name,
          // integers are read directly, and nullable text and blob columns are checked with
          // isNull.
          final List<ThemeEntity> _result = new ArrayList<ThemeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ThemeEntity _item;
            _item = new ThemeEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpSubjectId;
            _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
            _item.setSubjectId(_tmpSubjectId);
            final String _tmpSubjectNameZh;
            if (_cursor.isNull(_cursorIndexOfSubjectNameZh)) {
              _tmpSubjectNameZh = null;
            } else {
              _tmpSubjectNameZh = _cursor.getString(_cursorIndexOfSubjectNameZh);
            }
            _item.setSubjectNameZh(_tmpSubjectNameZh);
            final String _tmpSubjectNameEn;
            if (_cursor.isNull(_cursorIndexOfSubjectNameEn)) {
              _tmpSubjectNameEn = null;
            } else {
              _tmpSubjectNameEn = _cursor.getString(_cursorIndexOfSubjectNameEn);
            }
            _item.setSubjectNameEn(_tmpSubjectNameEn);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpSourceLogoUrl;
            if (_cursor.isNull(_cursorIndexOfSourceLogoUrl)) {
              _tmpSourceLogoUrl = null;
            } else {
              _tmpSourceLogoUrl = _cursor.getString(_cursorIndexOfSourceLogoUrl);
            }
            _item.setSourceLogoUrl(_tmpSourceLogoUrl);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            _item.setAuthor(_tmpAuthor);
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            _item.setIntro(_tmpIntro);
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            _item.setFileType(_tmpFileType);
            final int _tmpDownloadNumber;
            _tmpDownloadNumber = _cursor.getInt(_cursorIndexOfDownloadNumber);
            _item.setDownloadNumber(_tmpDownloadNumber);
            final String _tmpGooglePlayUrl;
            if (_cursor.isNull(_cursorIndexOfGooglePlayUrl)) {
              _tmpGooglePlayUrl = null;
            } else {
              _tmpGooglePlayUrl = _cursor.getString(_cursorIndexOfGooglePlayUrl);
            }
            _item.setGooglePlayUrl(_tmpGooglePlayUrl);
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            _item.setIconUrl(_tmpIconUrl);
            final String _tmpFileMD5;
            if (_cursor.isNull(_cursorIndexOfFileMD5)) {
              _tmpFileMD5 = null;
            } else {
              _tmpFileMD5 = _cursor.getString(_cursorIndexOfFileMD5);
            }
            _item.setFileMD5(_tmpFileMD5);
            final String _tmpFileSize;
            if (_cursor.isNull(_cursorIndexOfFileSize)) {
              _tmpFileSize = null;
            } else {
              _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
            }
            _item.setFileSize(_tmpFileSize);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _item.setPackageName(_tmpPackageName);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            _item.setDownloadUrl(_tmpDownloadUrl);
            final String _tmpPreviewName;
            if (_cursor.isNull(_cursorIndexOfPreviewName)) {
              _tmpPreviewName = null;
            } else {
              _tmpPreviewName = _cursor.getString(_cursorIndexOfPreviewName);
            }
            _item.setPreviewName(_tmpPreviewName);
            final String _tmpPreviewSize;
            if (_cursor.isNull(_cursorIndexOfPreviewSize)) {
              _tmpPreviewSize = null;
            } else {
              _tmpPreviewSize = _cursor.getString(_cursorIndexOfPreviewSize);
            }
            _item.setPreviewSize(_tmpPreviewSize);
            final String _tmpPreviewUrl;
            if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
              _tmpPreviewUrl = null;
            } else {
              _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            }
            _item.setPreviewUrl(_tmpPreviewUrl);
            final String _tmpScreenshotName;
            if (_cursor.isNull(_cursorIndexOfScreenshotName)) {
              _tmpScreenshotName = null;
            } else {
              _tmpScreenshotName = _cursor.getString(_cursorIndexOfScreenshotName);
            }
            _item.setScreenshotName(_tmpScreenshotName);
            final int _tmpScreenshotSize;
            _tmpScreenshotSize = _cursor.getInt(_cursorIndexOfScreenshotSize);
            _item.setScreenshotSize(_tmpScreenshotSize);
            final String _tmpScreenshotUrl_0;
            if (_cursor.isNull(_cursorIndexOfScreenshotUrl0)) {
              _tmpScreenshotUrl_0 = null;
            } else {
              _tmpScreenshotUrl_0 = _cursor.getString(_cursorIndexOfScreenshotUrl0);
            }
            _item.setScreenshotUrl_0(_tmpScreenshotUrl_0);
            final String _tmpScreenshotUrl_1;
            if (_cursor.isNull(_cursorIndexOfScreenshotUrl1)) {
              _tmpScreenshotUrl_1 = null;
            } else {
              _tmpScreenshotUrl_1 = _cursor.getString(_cursorIndexOfScreenshotUrl1);
            }
            _item.setScreenshotUrl_1(_tmpScreenshotUrl_1);
            final String _tmpScreenshotUrl_2;
            if (_cursor.isNull(_cursorIndexOfScreenshotUrl2)) {
              _tmpScreenshotUrl_2 = null;
            } else {
              _tmpScreenshotUrl_2 = _cursor.getString(_cursorIndexOfScreenshotUrl2);
            }
            _item.setScreenshotUrl_2(_tmpScreenshotUrl_2);
            final int _tmpFlag;
            _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
            _item.setFlag(_tmpFlag);
            final byte[] _tmpThumb;
            if (_cursor.isNull(_cursorIndexOfThumb)) {
              _tmpThumb = null;
            } else {
              _tmpThumb = _cursor.getBlob(_cursorIndexOfThumb);
            }
            _item.setThumb(_tmpThumb);
            final int _tmpIsInstall;
            // Every row returned here holds the argument passed to the outer method in isInstall,
            // since the WHERE clause selects on that column.
            _tmpIsInstall = _cursor.getInt(_cursorIndexOfIsInstall);
            _item.setIsInstall(_tmpIsInstall);
            final String _tmpDefaultTheme;
            if (_cursor.isNull(_cursorIndexOfDefaultTheme)) {
              _tmpDefaultTheme = null;
            } else {
              _tmpDefaultTheme = _cursor.getString(_cursorIndexOfDefaultTheme);
            }
            _item.setDefaultTheme(_tmpDefaultTheme);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must survive for the next rerun.
          _cursor.close();
        }
      }

      // Runs only when the garbage collector reclaims this Callable, which cannot happen while the
      // returned LiveData still holds it; until then the pooled query stays out of the pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns rows whose name contains the given text anywhere, as a read on the calling thread. For
   * the argument blue the test becomes name LIKE '%blue%', which matches Blue Sky as well as ice
   * blue, because SQLite's LIKE ignores case for ASCII letters by default.
   */
  @Override
  public List<ThemeEntity> getAllThemeList(final String name) {
    // The % and _ characters in the argument are not escaped, so they keep their LIKE meaning; the
    // argument a_c matches abc as well as a_c.
    final String _sql = "SELECT * FROM theme WHERE name like '%'||?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes the concatenated pattern NULL, and LIKE NULL is never true, so the
    // result is an empty list. An empty string gives the pattern '%%', which matches every row
    // whose name is not NULL.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The suspending-transaction check comes after binding here, but still before the query runs,
    // so the same rule holds as in the other blocking reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The name-based column lookup is the same as in getAllTheme(); all three read methods have
      // to change together when a column is added or renamed.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfSubjectNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectNameZh");
      final int _cursorIndexOfSubjectNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectNameEn");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLogoUrl");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfDownloadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadNumber");
      final int _cursorIndexOfGooglePlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePlayUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfFileMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMD5");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfPreviewName = CursorUtil.getColumnIndexOrThrow(_cursor, "PreviewName");
      final int _cursorIndexOfPreviewSize = CursorUtil.getColumnIndexOrThrow(_cursor, "PreviewSize");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PreviewUrl");
      final int _cursorIndexOfScreenshotName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenshotName");
      final int _cursorIndexOfScreenshotSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenshotSize");
      final int _cursorIndexOfScreenshotUrl0 = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenshotUrl_0");
      final int _cursorIndexOfScreenshotUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenshotUrl_1");
      final int _cursorIndexOfScreenshotUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenshotUrl_2");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfIsInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstall");
      final int _cursorIndexOfDefaultTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTheme");
      final List<ThemeEntity> _result = new ArrayList<ThemeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ThemeEntity _item;
        _item = new ThemeEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSubjectId;
        _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
        _item.setSubjectId(_tmpSubjectId);
        final String _tmpSubjectNameZh;
        if (_cursor.isNull(_cursorIndexOfSubjectNameZh)) {
          _tmpSubjectNameZh = null;
        } else {
          _tmpSubjectNameZh = _cursor.getString(_cursorIndexOfSubjectNameZh);
        }
        _item.setSubjectNameZh(_tmpSubjectNameZh);
        final String _tmpSubjectNameEn;
        if (_cursor.isNull(_cursorIndexOfSubjectNameEn)) {
          _tmpSubjectNameEn = null;
        } else {
          _tmpSubjectNameEn = _cursor.getString(_cursorIndexOfSubjectNameEn);
        }
        _item.setSubjectNameEn(_tmpSubjectNameEn);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // A row with a NULL name never reaches this point, because NULL LIKE anything is not true;
        // for this query, _tmpName is non-null on every row.
        _item.setName(_tmpName);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpSourceLogoUrl;
        if (_cursor.isNull(_cursorIndexOfSourceLogoUrl)) {
          _tmpSourceLogoUrl = null;
        } else {
          _tmpSourceLogoUrl = _cursor.getString(_cursorIndexOfSourceLogoUrl);
        }
        _item.setSourceLogoUrl(_tmpSourceLogoUrl);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        _item.setIntro(_tmpIntro);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final int _tmpDownloadNumber;
        _tmpDownloadNumber = _cursor.getInt(_cursorIndexOfDownloadNumber);
        _item.setDownloadNumber(_tmpDownloadNumber);
        final String _tmpGooglePlayUrl;
        if (_cursor.isNull(_cursorIndexOfGooglePlayUrl)) {
          _tmpGooglePlayUrl = null;
        } else {
          _tmpGooglePlayUrl = _cursor.getString(_cursorIndexOfGooglePlayUrl);
        }
        _item.setGooglePlayUrl(_tmpGooglePlayUrl);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _item.setIconUrl(_tmpIconUrl);
        final String _tmpFileMD5;
        if (_cursor.isNull(_cursorIndexOfFileMD5)) {
          _tmpFileMD5 = null;
        } else {
          _tmpFileMD5 = _cursor.getString(_cursorIndexOfFileMD5);
        }
        _item.setFileMD5(_tmpFileMD5);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _item.setFileSize(_tmpFileSize);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpPreviewName;
        if (_cursor.isNull(_cursorIndexOfPreviewName)) {
          _tmpPreviewName = null;
        } else {
          _tmpPreviewName = _cursor.getString(_cursorIndexOfPreviewName);
        }
        _item.setPreviewName(_tmpPreviewName);
        final String _tmpPreviewSize;
        if (_cursor.isNull(_cursorIndexOfPreviewSize)) {
          _tmpPreviewSize = null;
        } else {
          _tmpPreviewSize = _cursor.getString(_cursorIndexOfPreviewSize);
        }
        _item.setPreviewSize(_tmpPreviewSize);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _item.setPreviewUrl(_tmpPreviewUrl);
        final String _tmpScreenshotName;
        if (_cursor.isNull(_cursorIndexOfScreenshotName)) {
          _tmpScreenshotName = null;
        } else {
          _tmpScreenshotName = _cursor.getString(_cursorIndexOfScreenshotName);
        }
        _item.setScreenshotName(_tmpScreenshotName);
        final int _tmpScreenshotSize;
        // ScreenshotSize is numeric, while fileSize and PreviewSize above are read back as text.
        _tmpScreenshotSize = _cursor.getInt(_cursorIndexOfScreenshotSize);
        _item.setScreenshotSize(_tmpScreenshotSize);
        final String _tmpScreenshotUrl_0;
        if (_cursor.isNull(_cursorIndexOfScreenshotUrl0)) {
          _tmpScreenshotUrl_0 = null;
        } else {
          _tmpScreenshotUrl_0 = _cursor.getString(_cursorIndexOfScreenshotUrl0);
        }
        _item.setScreenshotUrl_0(_tmpScreenshotUrl_0);
        final String _tmpScreenshotUrl_1;
        if (_cursor.isNull(_cursorIndexOfScreenshotUrl1)) {
          _tmpScreenshotUrl_1 = null;
        } else {
          _tmpScreenshotUrl_1 = _cursor.getString(_cursorIndexOfScreenshotUrl1);
        }
        _item.setScreenshotUrl_1(_tmpScreenshotUrl_1);
        final String _tmpScreenshotUrl_2;
        if (_cursor.isNull(_cursorIndexOfScreenshotUrl2)) {
          _tmpScreenshotUrl_2 = null;
        } else {
          _tmpScreenshotUrl_2 = _cursor.getString(_cursorIndexOfScreenshotUrl2);
        }
        _item.setScreenshotUrl_2(_tmpScreenshotUrl_2);
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        _item.setFlag(_tmpFlag);
        final byte[] _tmpThumb;
        if (_cursor.isNull(_cursorIndexOfThumb)) {
          _tmpThumb = null;
        } else {
          _tmpThumb = _cursor.getBlob(_cursorIndexOfThumb);
        }
        _item.setThumb(_tmpThumb);
        final int _tmpIsInstall;
        _tmpIsInstall = _cursor.getInt(_cursorIndexOfIsInstall);
        _item.setIsInstall(_tmpIsInstall);
        final String _tmpDefaultTheme;
        if (_cursor.isNull(_cursorIndexOfDefaultTheme)) {
          _tmpDefaultTheme = null;
        } else {
          _tmpDefaultTheme = _cursor.getString(_cursorIndexOfDefaultTheme);
        }
        _item.setDefaultTheme(_tmpDefaultTheme);
        // Rows are added in the order SQLite returns them; the query has no ORDER BY, so that
        // order is not defined.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally returns the pooled query even when mapping throws
      // part-way, and the partly built list is discarded.
      _cursor.close();
      _statement.release();
    }
  }
}
