/*
 * Room's concrete database for ThemeClubDatabase. It builds the SQLite open helper, whose delegate
 * creates, drops, validates and reacts to the opening of the single theme table. It also supplies
 * the invalidation tracker, table clearing and the DAO. On open, Room compares the identity hash
 * stored in room_master_table with the one passed to RoomOpenHelper, and runs onValidateSchema to
 * check the table layout. The DAO is created lazily once and then shared, and any callbacks in
 * mCallbacks are told of create, open and destructive migration.
 */
package com.tallalix.freemelite.themeclub.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tallalix.freemelite.themeclub.db.dao.ThemeDao;
import com.tallalix.freemelite.themeclub.db.dao.ThemeDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ThemeClubDatabase_Impl extends ThemeClubDatabase {
    /**
     * Volatile, so the unlocked fast path in themeDao sees a fully published instance.
     */
    public volatile ThemeDao themeDaoInstance;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 must equal the @Database version. The two strings after the delegate
        // are the identity hash written in createAllTables and a legacy hash that Room also
        // accepts.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // packageName is the primary key and must be non-null, while id is an ordinary
                // non-null integer. Two rows may therefore share an id but never a package name.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `theme` (`id` INTEGER NOT NULL, `subjectId` INTEGER NOT NULL, `subjectNameZh` TEXT, `subjectNameEn` TEXT, `name` TEXT, `source` TEXT, `sourceLogoUrl` TEXT, `author` TEXT, `intro` TEXT, `fileType` TEXT, `downloadNumber` INTEGER NOT NULL, `googlePlayUrl` TEXT, `iconUrl` TEXT, `fileMD5` TEXT, `fileSize` TEXT, `packageName` TEXT NOT NULL, `fileName` TEXT, `downloadUrl` TEXT, `PreviewName` TEXT, `PreviewSize` TEXT, `PreviewUrl` TEXT, `ScreenshotName` TEXT, `ScreenshotSize` INTEGER NOT NULL, `ScreenshotUrl_0` TEXT, `ScreenshotUrl_1` TEXT, `ScreenshotUrl_2` TEXT, `flag` INTEGER NOT NULL, `thumb` BLOB, `isInstall` INTEGER NOT NULL, `defaultTheme` TEXT, PRIMARY KEY(`packageName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The single row keyed by 42 holds the identity hash that later opens compare
                // against the one given to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d056633f52a0c98fcd463c29f2371d1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The table is dropped before the callbacks run, so each onDestructiveMigration
                // sees the theme table already gone.
                _db.execSQL("DROP TABLE IF EXISTS `theme`");
                // The null check lets the loop run only when callbacks were supplied; the same
                // guard appears in onCreate and onOpen.
                if (ThemeClubDatabase_Impl.this.mCallbacks != null) {
                    int size = ThemeClubDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ThemeClubDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (ThemeClubDatabase_Impl.this.mCallbacks != null) {
                    int size = ThemeClubDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ThemeClubDatabase_Impl.this.mCallbacks.get(i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database reference and invalidation tracker are set before user callbacks
                // run, so a callback that queries can already rely on them.
                ThemeClubDatabase_Impl.this.mDatabase = _db;
                ThemeClubDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (ThemeClubDatabase_Impl.this.mCallbacks != null) {
                    int size = ThemeClubDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ThemeClubDatabase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops any full-text sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Lists the expected columns of theme. Each entry gives type affinity, a not-null
                // flag and primary-key position: packageName alone has position 1, and
                // ScreenshotSize, for example, is INTEGER and non-null. The 30 entries must match
                // createAllTables exactly.
                HashMap<String, TableInfo.Column> _columnsTheme = new HashMap<>(30);
                _columnsTheme.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                _columnsTheme.put("subjectId", new TableInfo.Column("subjectId", "INTEGER", true, 0, null, 1));
                _columnsTheme.put("subjectNameZh", new TableInfo.Column("subjectNameZh", "TEXT", false, 0, null, 1));
                _columnsTheme.put("subjectNameEn", new TableInfo.Column("subjectNameEn", "TEXT", false, 0, null, 1));
                _columnsTheme.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsTheme.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
                _columnsTheme.put("sourceLogoUrl", new TableInfo.Column("sourceLogoUrl", "TEXT", false, 0, null, 1));
                _columnsTheme.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
                _columnsTheme.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, 1));
                _columnsTheme.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, 1));
                _columnsTheme.put("downloadNumber", new TableInfo.Column("downloadNumber", "INTEGER", true, 0, null, 1));
                _columnsTheme.put("googlePlayUrl", new TableInfo.Column("googlePlayUrl", "TEXT", false, 0, null, 1));
                _columnsTheme.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
                _columnsTheme.put("fileMD5", new TableInfo.Column("fileMD5", "TEXT", false, 0, null, 1));
                _columnsTheme.put("fileSize", new TableInfo.Column("fileSize", "TEXT", false, 0, null, 1));
                _columnsTheme.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
                _columnsTheme.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
                _columnsTheme.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
                _columnsTheme.put("PreviewName", new TableInfo.Column("PreviewName", "TEXT", false, 0, null, 1));
                _columnsTheme.put("PreviewSize", new TableInfo.Column("PreviewSize", "TEXT", false, 0, null, 1));
                _columnsTheme.put("PreviewUrl", new TableInfo.Column("PreviewUrl", "TEXT", false, 0, null, 1));
                _columnsTheme.put("ScreenshotName", new TableInfo.Column("ScreenshotName", "TEXT", false, 0, null, 1));
                _columnsTheme.put("ScreenshotSize", new TableInfo.Column("ScreenshotSize", "INTEGER", true, 0, null, 1));
                _columnsTheme.put("ScreenshotUrl_0", new TableInfo.Column("ScreenshotUrl_0", "TEXT", false, 0, null, 1));
                _columnsTheme.put("ScreenshotUrl_1", new TableInfo.Column("ScreenshotUrl_1", "TEXT", false, 0, null, 1));
                _columnsTheme.put("ScreenshotUrl_2", new TableInfo.Column("ScreenshotUrl_2", "TEXT", false, 0, null, 1));
                _columnsTheme.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, 1));
                _columnsTheme.put("thumb", new TableInfo.Column("thumb", "BLOB", false, 0, null, 1));
                _columnsTheme.put("isInstall", new TableInfo.Column("isInstall", "INTEGER", true, 0, null, 1));
                _columnsTheme.put("defaultTheme", new TableInfo.Column("defaultTheme", "TEXT", false, 0, null, 1));
                // Empty sets state that theme declares no foreign keys and no indices.
                HashSet<TableInfo.ForeignKey> _foreignKeysTheme = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTheme = new HashSet<>(0);
                TableInfo _infoTheme = new TableInfo("theme", _columnsTheme, _foreignKeysTheme, _indicesTheme);
                TableInfo _existingTheme = TableInfo.read(_db, "theme");
                // Any difference fails validation. The message prints the expected and the found
                // table side by side so the mismatch can be located.
                if (!_infoTheme.equals(_existingTheme)) {
                    return new RoomOpenHelper.ValidationResult(false, "theme(com.tallalix.freemelite.themeclub.db.entity.ThemeEntity).\n Expected:\n" + _infoTheme + "\n Found:\n" + _existingTheme);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9d056633f52a0c98fcd463c29f2371d1", "6f0afebb006cc2234e2196dd7a5dcab6");
        // The helper takes the configured file name and routes lifecycle events through the
        // callback above; the configuration's factory creates the actual helper.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only theme is tracked. The empty maps mean there are no shadow tables or views, so
        // observers are notified when theme itself changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "theme");
    }

    @Override
    public void clearAllTables() {
        // Fails fast on the main thread, since the delete, checkpoint and VACUUM below all block
        // on disk work.
        assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Rows are deleted inside a transaction, so the table is emptied all at once or not at
            // all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `theme`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the checkpoint happens even when the delete throws; it writes
            // the WAL back into the main file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while the caller still
            // holds an outer one, and freed pages then stay in the file.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Reports the converters ThemeDao needs so Room can check that each was supplied to the
        // builder.
        _typeConvertersMap.put(ThemeDao.class, ThemeDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ThemeDao themeDao() {
        // Fast path without locking. The second null check under the lock stops concurrent first
        // calls from building two DAOs.
        ThemeDao themeDao = this.themeDaoInstance;
        if (themeDao != null) {
            return themeDao;
        }
        synchronized (this) {
            if (this.themeDaoInstance == null) {
                this.themeDaoInstance = new ThemeDao_Impl(this);
            }
            themeDao = this.themeDaoInstance;
        }
        return themeDao;
    }
}
