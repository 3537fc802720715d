/*
 * Reads, updates, clears and inserts rows of session_table. getSession matches on both name and
 * date, so a row stored with a different dateStr is not returned. updateSession returns the number
 * of rows changed, which is zero when the name is absent.
 */
package com.tallalix.launcher.lock.taboolanew.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface TabSessionDao {

    @Query("select * from  session_table where name = :name and dateStr = :date")
    TabSession getSession(String name, String date);

    @Query("update session_table set session =:session ,dateStr = :date  where name = :name")
    int updateSession(String session, String date, String name);

    @Query("DELETE FROM session_table")
    void deleteAll();

    /**
     * 插入
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTabSession(TabSession tabSession);

}
