/*
 * Room DAO for rankapps: inserts replace the row that has the same pkgName, and reads return
 * either bare package names or full beans.
 */
package com.tallalix.launcher.rightscreen.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface RankAppDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<RankAppBean> beans);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RankAppBean beans);

    @Query("delete from rankapps")
    void deleteAll();

    /**
     * Returns the number of rows deleted, at most 1 because pkgName is the primary key.
     */
    @Query("delete from rankapps where pkgName=:packageName")
    int deleteByPkgName(String packageName);

    @Query("select pkgName from rankapps")
    List<String> queryAllRankApp();

    @Query("select * from  rankapps where pkgName=:packageName")
    List<RankAppBean> queryRankApp(String packageName);
}
