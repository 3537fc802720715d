/*
 * Room database that holds the app, hidden-app and rank tables in the file appsourcecenter.db at
 * schema version 1. getDatabase builds one instance per process through double-checked locking on
 * the class and a volatile field, so two threads calling it for the first time still produce a
 * single database. The registered callback only forwards onCreate and onOpen to the base class.
 */
package com.tallalix.launcher.rightscreen.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.annotation.NonNull;

@Database(entities = {AppCenterBean.class, HidenAppBean.class, RankAppBean.class}, version = 1,exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract AppCenterDao appCenterDao();

    public abstract HidenAppDao hidenAppDao();

    public abstract RankAppDao rankAppDao();

    public volatile static AppDatabase instance = null;


    public static AppDatabase getDatabase(final Context context) {
        if (instance==null){
            synchronized (AppDatabase.class){
                if (instance==null){
                    // The application context is used so the database does not keep an Activity
                    // alive for the life of the process.
                    instance = Room.databaseBuilder(context.getApplicationContext(),AppDatabase.class,"appsourcecenter.db")
                            .addCallback(callback)
                            .build();
                }
            }
        }
        return instance;
    }

    public static RoomDatabase.Callback callback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
        }

        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            super.onOpen(db);
        }
    };


}
