/*
 * Copies launcher favorites from an older database file into a newly created table of the
 * destination launcher database. prepForMigrationFromR runs a chain of guards and returns at the
 * first one that fails. The guards are: the preference key is already true, the SINGLE_LAYER flag
 * is off, the source file or its favorites table is missing, the source already has the
 * appwidget-source column, or the destination favorites table has rows. If all guards pass, it
 * drops and recreates the target table, rewrites the source's options column from legacy columns
 * where they exist, copies a fixed column list with INSERT ... SELECT, and passes the destination
 * helper to the callback. hasColumn and countRows are the probes the guards use, and
 * TallalixSQLiteOpenHelper opens the source without any schema work.
 */
package com.tallalix.launcher.model

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.android.launcher3.LauncherProvider
import com.android.launcher3.LauncherSettings.Favorites
import com.android.launcher3.Utilities
import com.android.launcher3.pm.UserCache
import com.android.launcher3.provider.LauncherDbUtils
import com.android.launcher3.util.NoLocaleSQLiteHelper
import com.tallalix.freemelite.common.debug.DebugUtil
import com.tallalix.launcher.config.TallalixFeatureFlags
import java.io.File
import java.util.function.Supplier

class FavoritesMigrationTask {

    companion object {
        const val LOG_TAG: String = "FavoritesMigrationTaskFromR"
    }

    /**
     * check the table schema contains the column or not. return true if has column.
     */
    fun hasColumn(database: SQLiteDatabase, tableName: String, column: String): Boolean {
        // Matches the column name as a substring of the table's stored CREATE statement, so a
        // longer column containing this name also counts. LIKE ignores ASCII case. The tableName
        // argument is compared against sqlite_master.name, so it takes a table name.
        val query = "select * from sqlite_master where name = ? and sql like ?"
        // moveToFirst is false on an empty result, so a missing table also gives false, and use
        // closes the cursor on both return paths.
        database.rawQuery(query, arrayOf(tableName, "%$column%"))?.use {
            return it.moveToFirst()
        }
        return false
    }

    /**
     * count rows of the table using "select * from table", -1 if no cursor
     */
    fun countRows(database: SQLiteDatabase, tableName: String): Int {
        // The table name is concatenated into the SQL rather than bound. The count comes from the
        // full result set.
        database.rawQuery("select * from $tableName", null)?.use {
            return it.count
        }
        return -1
    }

    /**
     * insert "fromDb" values to "toDb" table with toTable if need.
     */
    @Synchronized
    fun prepForMigrationFromR(
        context: Context,
        srcDbFile: String, // the source db name
        spkey: String,  // the key will check
        toTable: String,
        dst: Supplier<LauncherProvider.DatabaseHelper>,// the helper of the destination db
        callback: (Boolean, LauncherProvider.DatabaseHelper) -> Unit
    ) {

        // This method only reads the preference and never writes it, so repeat calls keep getting
        // past this check until something else sets spkey to true.
        val prefs = Utilities.getPrefs(context)
        if (prefs.getBoolean(spkey, false)) {
            // Already migrated
            DebugUtil.debugLaunchD(
                LOG_TAG, "prepForMigrationTest: migrated, return."
            )
            return
        }

        if (!TallalixFeatureFlags.SINGLE_LAYER.get()) {
            DebugUtil.debugLaunchD(
                LOG_TAG, "prepForMigrationTest:is not SINGLE_LAYER, return."
            )
            return
        }

        // The source helper is opened before any checks so its resolved path can be tested. Every
        // early return from here on closes it, while dstDh is never closed by this method.
        val helper = TallalixSQLiteOpenHelper(context, srcDbFile, 1)
        val fromDb = helper.readableDatabase
        val srcFile = File(fromDb.path)
        Log.d(
            LOG_TAG,
            "prepForMigrationTest: fromDb.getPath()=" + fromDb.path + ", srcFile.exists=" + srcFile.exists()
        )
        if (!srcFile.exists()) {
            DebugUtil.debugLaunchD(LOG_TAG, "prepForMigrationTest: " + fromDb.path + " is not exit, return.")
            helper.close()
            return
        }

        if (!LauncherDbUtils.tableExists(fromDb, Favorites.TABLE_NAME)) {
            DebugUtil.debugLaunchD(
                LOG_TAG, "prepForMigrationTest: fromDb " + Favorites.TABLE_NAME + " is not exit. return."
            )
            helper.close()
            return
        }

        // A source that has APPWIDGET_SOURCE counts as the newer schema and is left alone, so only
        // schemas without that column are migrated.
        if (hasColumn(fromDb, Favorites.TABLE_NAME, Favorites.APPWIDGET_SOURCE)) {
            DebugUtil.debugLaunchD(
                LOG_TAG, "prepForMigrationTest: fromDb has column(" + Favorites.APPWIDGET_SOURCE
                        + "), so version is bigger than R. return."
            )
            helper.close()
            return
        }

        val dstDh = dst.get()
        DebugUtil.debugLaunchD(
            LOG_TAG, "prepForMigrationTest: dbFile=" + srcDbFile + ", getDatabaseName=" + dstDh.databaseName
        )
        val toDb = dstDh.writableDatabase
        DebugUtil.debugLaunchD(
            LOG_TAG, "prepForMigrationTest:  src=" + fromDb + ", dst=" + toDb
        )

        // Only a count of 0, or -1 when there is no cursor, lets migration continue. A destination
        // favorites table with rows is therefore never replaced.
        val count = countRows(toDb, Favorites.TABLE_NAME)
        DebugUtil.debugLaunchD(LOG_TAG, "prepForMigrationTest: toDb count=$count")
        if (count > 0) {
            Log.e(LOG_TAG, "prepForMigrationTest: toDb has already data. return.")
            helper.close()
            return
        }

        // The current user's serial number is handed to addTableToDb when the new target table is
        // created.
        val userSerialNumber = UserCache.INSTANCE.get(context).getSerialNumberForUser(android.os.Process.myUserHandle())
        // Clear existing data
        LauncherDbUtils.dropTable(toDb, toTable)

        // Create new table
        Favorites.addTableToDb(toDb, userSerialNumber, false, toTable)
        // When the source and destination are the same database object, both tables live in one
        // file, so a plain INSERT ... SELECT works without ATTACH.
        if (fromDb == toDb) {
            //from fromTable to toTable
            //convert old column data
            val hasOldColumn = hasColumn(fromDb, Favorites.TABLE_NAME, "folderWashPackage")
            if (hasOldColumn) {
                // The three updates share one transaction, so the options column is rewritten for
                // all legacy values together.
                fromDb.beginTransaction()
                // For example, a row with folderWashPackage=3 ends with options=32, whatever its
                // earlier options value was. Rows with any other folderWashPackage value keep
                // their options.
                fromDb.execSQL("update " + Favorites.TABLE_NAME + " set ${Favorites.OPTIONS}=16 where folderWashPackage=2")
                fromDb.execSQL("update " + Favorites.TABLE_NAME + " set ${Favorites.OPTIONS}=32 where folderWashPackage=3")
                fromDb.execSQL("update " + Favorites.TABLE_NAME + " set ${Favorites.OPTIONS}=64 where folderWashPackage=4")
                fromDb.setTransactionSuccessful()
                fromDb.endTransaction()
            }
            // The column list is fixed, so the source favorites table must have every listed
            // column, or execSQL throws before the callback is reached.
            toDb.execSQL("INSERT INTO " + toTable
                    + "(_id,title,intent,container, screen,cellX,cellY,spanX,spanY,itemType,appWidgetId,iconPackage,iconResource,icon,appWidgetProvider,modified,restored,profileId,rank,options)"
                    + " SELECT _id,title,intent,container, screen,cellX,cellY,spanX,spanY,itemType,appWidgetId,iconPackage,iconResource,icon,appWidgetProvider,modified,restored,profileId,rank,options"
                    + " FROM " + Favorites.TABLE_NAME)
            callback(true, dstDh)
        } else {
            //from table in fromDb -> toDb
            //convert old column data in case for
            val hasOldColumn = hasColumn(fromDb, Favorites.TABLE_NAME, "folderWashPackage")
            // This applies the same 2/3/4 to 16/32/64 mapping as the branch above, but through
            // update() with bound arguments and no transaction. Each affected row count is logged.
            if (hasOldColumn) {
                val values = ContentValues()
                values.put(Favorites.OPTIONS, 16)
                DebugUtil.debugRecommend(
                    LOG_TAG,
                    "prepForMigrationFromR: COMMON: " + fromDb.update(
                        Favorites.TABLE_NAME, values, " folderWashPackage=?", arrayOf("2")
                    )
                )

                val values2 = ContentValues()
                values2.put(Favorites.OPTIONS, 32)
                DebugUtil.debugRecommend(
                    LOG_TAG,
                    "222 prepForMigrationFromR: NECESSARY: " + fromDb.update(
                        Favorites.TABLE_NAME, values2, " folderWashPackage=?", arrayOf("3")
                    )
                )

                val values3 = ContentValues()
                values3.put(Favorites.OPTIONS, 64)
                DebugUtil.debugRecommend(
                    LOG_TAG,
                    "333 prepForMigrationFromR: BOUTIQUE: " + fromDb.update(
                        Favorites.TABLE_NAME, values3, " folderWashPackage=?", arrayOf("4")
                    )
                )
            }

            // This step runs after the mapping above. A row with folderCategoryType=999 therefore
            // ends with options=128 even if the mapping had already set it.
            val hasOldColumn2 = hasColumn(fromDb, Favorites.TABLE_NAME, "folderCategoryType")
            if (hasOldColumn2) {
                //filter freezer data
                val values = ContentValues()
                values.put(Favorites.OPTIONS, 128)
                val result = fromDb.update(
                    Favorites.TABLE_NAME, values, " folderCategoryType=?", arrayOf("999")
                )
                DebugUtil.debugRecommend(LOG_TAG, "prepForMigrationFromR: FREEZER: $result")
            }

            // ATTACH lets a single statement on toDb read the source table under the schema name
            // from_db. The path is embedded as a quoted string literal.
            toDb.execSQL("ATTACH DATABASE '" + fromDb.path + "' AS from_db")
            toDb.execSQL(
                "INSERT INTO " + toTable
                        + "(_id,title,intent,container, screen,cellX,cellY,spanX,spanY,itemType,appWidgetId,iconPackage,iconResource,icon,appWidgetProvider,modified,restored,profileId,rank,options)"
                        + " SELECT _id,title,intent,container, screen,cellX,cellY,spanX,spanY,itemType,appWidgetId,iconPackage,iconResource,icon,appWidgetProvider,modified,restored,profileId,rank,options"
                        + " FROM from_db." + Favorites.TABLE_NAME
            )
            // Detaching after the copy removes the from_db alias from the destination connection.
            toDb.execSQL("DETACH DATABASE 'from_db'")
            callback(true, dstDh)
        }

        // The source is closed only after the copy, because its updates feed the INSERT ...
        // SELECT.
        helper.close()
    }

    /**
     * The lifecycle hooks are empty, so opening an existing file never creates, upgrades or
     * downgrades its schema, whatever version number the file holds.
     */
    class TallalixSQLiteOpenHelper(context: Context, name: String, version: Int) : NoLocaleSQLiteHelper(
        context, name, version
    ) {
        override fun onCreate(db: SQLiteDatabase?) {}
        override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}
        override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}
    }
}
