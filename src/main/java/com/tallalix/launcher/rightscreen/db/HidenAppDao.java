/*
 * Declares the queries on hidenapps: deleting all rows, one key or rows with addFrom 0, inserting
 * with replacement of existing keys, and selecting all rows, addFrom 0 rows or one package and
 * user pair.
 */
package com.tallalix.launcher.rightscreen.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface HidenAppDao {
    @Query("delete from hidenapps")
    void deleteAll();

    @Query("delete from hidenapps where pkgName=:packageName and userSerialNumber = :userSerialNumber")
    int deleteByPkgNameAndUseNum(String packageName, long userSerialNumber);

    /**
     * The quoted '0' is compared against an INTEGER column; SQLite applies the column's numeric
     * affinity to the literal, so rows with addFrom 0 match.
     */
    @Query("delete  from  hidenapps where addFrom = '0' ")
    int deleteHidenAppsComeFromAutoCollect();

    /**
     * Inserting a bean whose key already exists replaces the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HidenAppBean hiden);
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<HidenAppBean> hidens);
    
    @Query("select * from hidenapps")
    List<HidenAppBean> queryAllHidenApp();

    @Query("select * from hidenapps where addFrom = '0'")
    List<HidenAppBean> queryHideAppsByAutoCollect();

    @Query("select * from  hidenapps where pkgName=:packageName and userSerialNumber = :userSerialNumber")
    List<HidenAppBean> queryHidenApp(String packageName, long userSerialNumber);
}
