/*
 * Backs the app database with three tables (appsourcecenter, hidenapps, rankapps) at schema
 * version 1. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and
 * validates those tables, and createInvalidationTracker registers the same three table names for
 * change tracking. The DAO accessors each hand out one lazily built implementation, shared through
 * volatile fields and double-checked locking on this object. clearAllTables empties all three
 * tables in one transaction and then compacts the file. Schema validation compares each table's
 * live layout against column lists built in onValidateSchema and stops at the first mismatch.
 */
package com.tallalix.launcher.rightscreen.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Each DAO field starts null and is written once under the lock in its accessor; volatile
     * makes the written reference visible to threads that take the unlocked fast path.
     */
    public volatile AppCenterDao cachedAppCenterDao;
    public volatile HidenAppDao cachedHidenAppDao;
    public volatile RankAppDao cachedRankAppDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The shadow-table map and the view-to-table map are both empty because no table here is
        // tracked through another, so only the three named tables are observed.
        HashMap<String, String> map =
            new HashMap<String, String>(0);
        HashMap<String, Set<String>> tempMap = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this,
            map, tempMap, "appsourcecenter","hidenapps","rankapps");
    }

    @Override
    public AppCenterDao appCenterDao() {
        // This is the fast path without locking; the second null check inside the block stops two
        // threads that both saw null from building two instances.
        if (cachedAppCenterDao != null) {
            return cachedAppCenterDao;
        }
        synchronized(this) {
            if(cachedAppCenterDao == null) {
                cachedAppCenterDao = new AppCenterDao_Impl(this);
            }
            return cachedAppCenterDao;
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version this delegate describes; the first of the two strings after
        // the delegate must match the value createAllTables writes into room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Both app tables key on the pair (pkgName, userSerialNumber), so one package can
                // hold one row per user; rankapps keys on pkgName alone, giving one row per
                // package across all users.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `appsourcecenter` (`createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `lastUseTime` INTEGER NOT NULL, `installTime` INTEGER NOT NULL, `firstInstallTime` INTEGER NOT NULL, `userSerialNumber` INTEGER NOT NULL, `pkgName` TEXT NOT NULL, `categoryType` INTEGER NOT NULL, `categoryRank` INTEGER NOT NULL, `folderTitle` TEXT, `isCategroyType` TEXT, `recentUseTime` INTEGER NOT NULL, `isSystem` INTEGER NOT NULL, PRIMARY KEY(`pkgName`, `userSerialNumber`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `hidenapps` (`userSerialNumber` INTEGER NOT NULL, `pkgName` TEXT NOT NULL, `addFrom` INTEGER NOT NULL, PRIMARY KEY(`pkgName`, `userSerialNumber`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `rankapps` (`pkgName` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`pkgName`))");
                // room_master_table records the identity string; INSERT OR REPLACE on a fixed id
                // keeps exactly one row there however often this runs.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '09ab6cb8bb10a285d4309dd72f28bd8d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the three data tables are dropped; room_master_table stays, and its row is
                // overwritten by INSERT OR REPLACE if createAllTables runs again.
                _db.execSQL("DROP TABLE IF EXISTS `appsourcecenter`");
                _db.execSQL("DROP TABLE IF EXISTS `hidenapps`");
                _db.execSQL("DROP TABLE IF EXISTS `rankapps`");
                // Registered callbacks learn of the data loss only after all three drops have run.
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
                // mDatabase is stored first, then the invalidation tracker is set up on this
                // connection, and only then do registered onOpen callbacks run, so the callbacks
                // find both in place.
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
                // Sync triggers for full-text tables are removed before any migration runs; this
                // schema declares no such tables, so the call has none of its own to drop.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                SupportSQLiteDatabase _db) {
                // This is the expected layout for appsourcecenter: 13 columns, with notNull true
                // for every NOT NULL column and false only for folderTitle and isCategroyType,
                // matching the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsAppsourcecenter = new HashMap<String, TableInfo.Column>(13);
                _columnsAppsourcecenter.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppsourcecenter.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppsourcecenter.put("lastUseTime", new TableInfo.Column("lastUseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppsourcecenter.put("installTime", new TableInfo.Column("installTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppsourcecenter.put("firstInstallTime", new TableInfo.Column("firstInstallTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The fourth argument is the column's position in the primary key, 0 for none;
                // pkgName is 1 and userSerialNumber is 2, following PRIMARY KEY(pkgName,
                // userSerialNumber), and swapping them would fail validation against the created
                // table.
                _columnsAppsourcecenter.put("userSerialNumber", new TableInfo.Column("userSerialNumber", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppsourcecenter.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppsourcecenter.put("categoryType", new TableInfo.Column("categoryType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppsourcecenter.put("categoryRank", new TableInfo.Column("categoryRank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppsourcecenter.put("folderTitle", new TableInfo.Column("folderTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppsourcecenter.put("isCategroyType", new TableInfo.Column("isCategroyType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppsourcecenter.put("recentUseTime", new TableInfo.Column("recentUseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppsourcecenter.put("isSystem", new TableInfo.Column("isSystem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppsourcecenter = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppsourcecenter = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppsourcecenter = new TableInfo("appsourcecenter", _columnsAppsourcecenter, _foreignKeysAppsourcecenter, _indicesAppsourcecenter);
                // This reads the live table's columns, foreign keys and indices from the open
                // file; equals compares all of them, so an extra index or a changed nullability
                // makes validation fail.
                final TableInfo _existingAppsourcecenter = TableInfo.read(_db, "appsourcecenter");
                // The method returns at the first mismatching table, so hidenapps and rankapps go
                // unchecked when appsourcecenter already differs; the message carries both layouts
                // for diagnosis.
                if (! _infoAppsourcecenter.equals(_existingAppsourcecenter)) {
                    return new RoomOpenHelper.ValidationResult(false, "appsourcecenter(com.tallalix.launcher.rightscreen.db.AppCenterBean).\n"
                        + " Expected:\n" + _infoAppsourcecenter + "\n"
                        + " Found:\n" + _existingAppsourcecenter);
                }
                final HashMap<String, TableInfo.Column> _columnsHidenapps = new HashMap<String, TableInfo.Column>(3);
                // As in appsourcecenter, pkgName is primary-key position 1 and userSerialNumber
                // position 2.
                _columnsHidenapps.put("userSerialNumber", new TableInfo.Column("userSerialNumber", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHidenapps.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHidenapps.put("addFrom", new TableInfo.Column("addFrom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHidenapps = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHidenapps = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHidenapps = new TableInfo("hidenapps", _columnsHidenapps, _foreignKeysHidenapps, _indicesHidenapps);
                final TableInfo _existingHidenapps = TableInfo.read(_db, "hidenapps");
                if (! _infoHidenapps.equals(_existingHidenapps)) {
                    return new RoomOpenHelper.ValidationResult(false, "hidenapps(com.tallalix.launcher.rightscreen.db.HidenAppBean).\n"
                        + " Expected:\n" + _infoHidenapps + "\n"
                        + " Found:\n" + _existingHidenapps);
                }
                final HashMap<String, TableInfo.Column> _columnsRankapps = new HashMap<String, TableInfo.Column>(2);
                _columnsRankapps.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRankapps.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRankapps = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRankapps = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRankapps = new TableInfo("rankapps", _columnsRankapps, _foreignKeysRankapps, _indicesRankapps);
                final TableInfo _existingRankapps = TableInfo.read(_db, "rankapps");
                if (! _infoRankapps.equals(_existingRankapps)) {
                    return new RoomOpenHelper.ValidationResult(false, "rankapps(com.tallalix.launcher.rightscreen.db.RankAppBean).\n"
                        + " Expected:\n" + _infoRankapps + "\n"
                        + " Found:\n" + _existingRankapps);
                }
                // This is reached only when all three tables match their expected layout.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "09ab6cb8bb10a285d4309dd72f28bd8d", "bc3faf96d87357c9fd830b17ba037af2");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Running on the main thread is refused, since the deletes, the checkpoint and VACUUM
        // below block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction, so either all tables are emptied or, on
            // failure, none are.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `appsourcecenter`");
            _db.execSQL("DELETE FROM `hidenapps`");
            _db.execSQL("DELETE FROM `rankapps`");
            super.setTransactionSuccessful();
        } finally {
            // This runs even when a delete throws: the transaction is ended, rolled back if not
            // marked successful, and the checkpoint and VACUUM still execute.
            super.endTransaction();
            // A FULL checkpoint copies write-ahead log contents into the main file; the returned
            // cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when this call itself
            // runs within an outer transaction that is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO interface is mapped to the list that its implementation's getRequiredConverters
        // returns.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AppCenterDao.class, AppCenterDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(HidenAppDao.class, HidenAppDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RankAppDao.class, RankAppDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are declared, so an empty list is returned and the spec map is
        // never read.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The set is empty because, with no automatic migrations, no spec classes have to be
        // supplied.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public HidenAppDao hidenAppDao() {
        // This follows the same double-checked, lazily built pattern as appCenterDao, guarded by
        // the same monitor on this object.
        if (cachedHidenAppDao != null) {
            return cachedHidenAppDao;
        }
        synchronized(this) {
            if(cachedHidenAppDao == null) {
                cachedHidenAppDao = new HidenAppDao_Impl(this);
            }
            return cachedHidenAppDao;
        }
    }

    @Override
    public RankAppDao rankAppDao() {
        // There is one RankAppDao_Impl per database object; the lock is shared with the other
        // accessors, so concurrent first calls for different DAOs are serialised briefly.
        if (cachedRankAppDao != null) {
            return cachedRankAppDao;
        }
        synchronized(this) {
            if(cachedRankAppDao == null) {
                cachedRankAppDao = new RankAppDao_Impl(this);
            }
            return cachedRankAppDao;
        }
    }
}
