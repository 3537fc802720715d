/*
 * Concrete NewDatabase that supplies the open helper that creates, validates and drops the two
 * tables, the invalidation tracker over them, table clearing, and one cached DAO of each kind.
 * RoomOpenHelper calls the delegate on create, open and migration. On open, the database reference
 * and the tracker are set before the registered callbacks run. Schema validation compares the
 * expected columns of each table with what the file holds and stops at the first mismatch.
 */
package com.tallalix.launcher.lock.taboolanew.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NewDatabase_Impl extends NewDatabase {
    /**
     * Created lazily by tabsDao; volatile so the unlocked fast-path read sees a fully built DAO.
     */
    public volatile TabsDao cachedTabsDao;

    public volatile TabSessionDao cachedSessionDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> map = new HashMap<>(0);
        HashMap<String, Set<String>> set = new HashMap<>(0);
        // The two empty maps mean no shadow tables and no views, so only the two named tables are
        // watched.
        return new InvalidationTracker(this, map, set, "tab_table", "session_table");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version and must match the version in NewDatabase's @Database
        // annotation.
        RoomOpenHelper cb = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types and nullability here must match onValidateSchema below, or opening
                // an existing file fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_table` (`name` TEXT NOT NULL, `show` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `session_table` (`name` TEXT NOT NULL, `session` TEXT, `dateStr` TEXT, PRIMARY KEY(`name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity string that is also passed to RoomOpenHelper below; if they
                // disagree, the file is treated as a different schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd4928033724639e33b7bde8d8c861b9')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `tab_table`");
                _db.execSQL("DROP TABLE IF EXISTS `session_table`");
                // After the drop, each registered callback is told that data was destroyed.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored before the tracker is initialised so the tracker and later queries use
                // this open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> map = new HashMap<>(3);
                // Arguments are name, type, not-null, primary key position (1 for name, 0 for the
                // others), no default value, and a created-from value of 1.
                map.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                map.put("show", new TableInfo.Column("show", "INTEGER", true, 0, null, 1));
                map.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> set = new HashSet<>(0);
                HashSet<TableInfo.Index> _indices = new HashSet<>(0);
                TableInfo _existingTabTable = new TableInfo("tab_table", map, set, _indices);
                TableInfo _infoTabTable = TableInfo.read(_db, "tab_table");
                // On a mismatch the result carries both schemas so the failure shows what
                // differed; session_table is not checked in that case.
                if (!_existingTabTable.equals(_infoTabTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "tab_table(com.tallalix.launcher.lock.taboolanew.db.TabsItem).\n"
                            + " Expected:\n" + _existingTabTable + "\n"
                            + " Found:\n" + _infoTabTable);
                }

                HashMap<String, TableInfo.Column> _columnsSession = new HashMap<>(3);
                _columnsSession.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                // session and dateStr are nullable, matching their definitions without NOT NULL in
                // createAllTables.
                _columnsSession.put("session", new TableInfo.Column("session", "TEXT", false, 0, null, 1));
                _columnsSession.put("dateStr", new TableInfo.Column("dateStr", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesSession = new HashSet<>(0);
                TableInfo _existingSessionTable = new TableInfo("session_table", _columnsSession, _foreignKeysSession, _indicesSession);
                TableInfo _infoSessionTable = TableInfo.read(_db, "session_table");
                if (!_existingSessionTable.equals(_infoSessionTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "session_table(com.tallalix.launcher.lock.taboolanew.db.TabSession).\n"
                            + " Expected:\n" + _existingSessionTable + "\n"
                            + " Found:\n" + _infoSessionTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "fd4928033724639e33b7bde8d8c861b9", "5f269c856ac2a33e22c6bf18e5d4dfdf");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(cb).build();
        // The factory from the configuration builds the actual SQLite helper, with the delegate
        // above as its callback.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread because it rewrites and vacuums the whole file.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so either both tables are emptied or neither
            // is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tab_table`");
            _db.execSQL("DELETE FROM `session_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full checkpoint flushes the write-ahead log. VACUUM
            // runs only when no outer transaction is still open, because SQLite cannot vacuum
            // inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _result = new HashMap<>();
        _result.put(TabsDao.class, TabsDao_Impl.getRequiredConverters());
        _result.put(TabSessionDao.class, TabSessionDao_Impl.getRequiredConverters());
        return _result;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are declared for this schema version.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public TabsDao tabsDao() {
        // Fast path without locking; the lock and the second null check stop two threads from each
        // creating a DAO.
        if (cachedTabsDao != null) {
            return cachedTabsDao;
        } else {
            synchronized (this) {
                if (cachedTabsDao == null) {
                    cachedTabsDao = new TabsDao_Impl(this);
                }
                return cachedTabsDao;
            }
        }
    }

    @Override
    public TabSessionDao sessionDao() {
        if (cachedSessionDao != null) {
            return cachedSessionDao;
        } else {
            synchronized (this) {
                // Same double-checked pattern as tabsDao, so both DAOs share one lock on this
                // database.
                if (cachedSessionDao == null) {
                    cachedSessionDao = new TabSessionDao_Impl(this);
                }
                return cachedSessionDao;
            }
        }
    }
}
