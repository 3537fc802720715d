/*
 * Room database holding tab items and tab sessions, reached through one process-wide instance. The
 * instance is built lazily from the application context under double-checked locking.
 */
package com.tallalix.launcher.lock.taboolanew.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {TabsItem.class, TabSession.class}, version = 1, exportSchema = false)
public abstract class NewDatabase extends RoomDatabase {

    public abstract TabsDao tabsDao();

    public abstract TabSessionDao sessionDao();

    // Volatile so a thread that skips the lock still sees a fully built instance.
    public static volatile NewDatabase instance = null;

    public static NewDatabase getDatabase(final Context context) {
        if (instance == null) {
            synchronized (NewDatabase.class) {
                if (instance == null) {
                    // The application context keeps the instance from holding on to an activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), NewDatabase.class, "taboola_database.db")
                            .build();
                }
            }
        }
        return instance;
    }
}
