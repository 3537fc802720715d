package com.tallalix.launcher.lock.taboolanew.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface TabsDao {

    /**
     * The shown tabs in position order, emitted again after every change of tab_table.
     */
    @Query("select * from tab_table where show = 1 order by position")
    Flow<List<TabsItem>> getAllShowTabsFlow();

    @Query("select * from tab_table order by position")
    List<TabsItem> getAllTabs();

    @Query("DELETE FROM tab_table")
    void deleteAll();

    /**
     * Rows with the same name are replaced, so the whole list can be written back after a move.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTabs(List<TabsItem> tabs);

    @Query("update tab_table set show = :show where name = :name")
    int updateShow(int show, String name);
}
