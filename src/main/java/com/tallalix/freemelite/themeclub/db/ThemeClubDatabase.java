/*
 * Room database for ThemeEntity rows at schema version 1. getInstance hands out one shared
 * instance, and callers reach ThemeDao through themeDao.
 */
package com.tallalix.freemelite.themeclub.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.tallalix.freemelite.themeclub.db.dao.ThemeDao;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;

@Database(entities = {ThemeEntity.class}, version = 1, exportSchema = false)
public abstract class ThemeClubDatabase extends RoomDatabase {
    public static volatile ThemeClubDatabase instance;
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `Fruit` (`FruitId` INTEGER NOT NULL, "
                    + "`FruitName` TEXT, PRIMARY KEY(`FruitId`))");
        }
    };

    public abstract ThemeDao themeDao();

    // Uses double-checked locking on the volatile field. The unlocked read skips synchronization
    // once the database is built, and the second check inside the lock stops two threads from both
    // building it.
    public static ThemeClubDatabase getInstance(final Context context) {
        if (instance == null) {
            synchronized (ThemeClubDatabase.class) {
                if (instance == null) {
                    // With fallbackToDestructiveMigration, Room drops and recreates the tables
                    // instead of failing when no migration path matches the stored version.
                    instance = Room.databaseBuilder(context, ThemeClubDatabase.class, "themeclubv2.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
