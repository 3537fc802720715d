/*
 * Room data access for appsourcecenter, a table that mixes app rows (isCategroyType '0') with
 * category rows ('1'). Category queries read and rewrite rank and title by categoryType. App
 * queries update install and use times by package and user, and return recent lists capped at 15
 * rows. The update and delete methods that return a number give the count of affected rows.
 */
package com.tallalix.launcher.rightscreen.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AppCenterDao {
    /**
     * With REPLACE, inserting a bean whose package and user already exist deletes the old row and
     * writes the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AppCenterBean bean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<AppCenterBean> beans);

    /**
     * DISTINCT combined with ORDER BY categoryRank returns each category type once, in rank order.
     */
    @Query("select DISTINCT categoryType" +
            " from appsourcecenter where  isCategroyType = '1' order by categoryRank asc")
    List<Integer> getCategoryType();

    /**
     * Returns a list because categoryType is not part of the key, so several category records may
     * share one type.
     */
    @Query("select categoryRank from  appsourcecenter " +
            "where categoryType = :type and isCategroyType = '1' ")
    List<Integer> getCategoryRankByType(int type);

    /**
     * Sets the title on every row of that category, app rows included, not only on the category
     * record.
     */
    @Query("update appsourcecenter set folderTitle =:title  where categoryType = :cateType")
    Integer updateTitle(String title,int cateType);

    @Query("update appsourcecenter set categoryRank =:newRank  where categoryType = :cateType and isCategroyType = '1'")
    Integer updateRank(int newRank,int cateType);

    @Query("select categoryRank from  appsourcecenter where isCategroyType = '1' order by categoryRank asc")
    List<Integer> getAllRank();

    /**
     * Finds the row by primary key (pkgName, userSerialNumber) and overwrites all its columns; it
     * returns 0 when no such row exists.
     */
    @Update(entity = AppCenterBean.class)
    Integer updateBean(AppCenterBean bean);

    /**
     * Deletes the category record and all of its app rows together.
     */
    @Query("delete  from appsourcecenter where categoryType = :type")
    Integer deleteByCategroyType(int type);

    /**
     * Matches on the full primary key, so at most one row changes.
     */
    @Query("update appsourcecenter set installTime =:time  where pkgName = :pkgname and userSerialNumber = :userSerialNumber")
    Integer updateInstallTime(String pkgname,long userSerialNumber,long time);

    //更新最近使用时间
    @Query("update appsourcecenter set lastUseTime =:time , recentUseTime = :time  where pkgName = :pkgname and userSerialNumber = :userSerialNumber")
    Integer updateLeastUseTime(String pkgname,long userSerialNumber,long time);
    /**
     * Newest installs come first. Rows with installTime 0 are left out, so an app whose install
     * time was never stamped does not appear.
     */
    @Query("select * from  appsourcecenter where isCategroyType = '0' and installTime > 0 order by installTime desc limit 15")
    List<AppCenterBean> getLeastInstallList();
    /**
     * Same pattern as getLeastInstallList but ordered by lastUseTime, which updateLeastUseTime
     * sets along with recentUseTime.
     */
    @Query("select * from  appsourcecenter where isCategroyType = '0' and lastUseTime > 0 order by lastUseTime desc limit 15")
    List<AppCenterBean> getLeastUseList();

    @Query("select * from  appsourcecenter  where pkgName = :pkgname and userSerialNumber = :userSerialNumber and isCategroyType = '0'")
    List<AppCenterBean> queryListByPkg(String pkgname,long userSerialNumber);

    @Query("select * from  appsourcecenter where categoryType=:type and isCategroyType = '0' order by updateTime desc")
    List<AppCenterBean> getCategoryByType(int type);

    @Query("select * from appsourcecenter  where  isCategroyType = '0'")
    List<AppCenterBean> getAllAppsList();

    /**
     * Same rows as getAllAppsList but observable: Room re-runs the query and delivers a new list
     * whenever the table changes.
     */
    @Query("select * from appsourcecenter  where  isCategroyType = '0'")
    LiveData<List<AppCenterBean>> getAllApps();

    /**
     * Clears every row, category records included.
     */
    @Query("delete from appsourcecenter")
    void deleteAll();

    @Query("delete from appsourcecenter where pkgName=:packageName and userSerialNumber = :userSerialNumber")
    int deleteByPkgNameAndUseNum(String packageName, long userSerialNumber);


    //最近没有使用的应用
    @Query("select * from  appsourcecenter where recentUseTime < :time and isCategroyType = '0' ")
    List<AppCenterBean> getRecentNoUseApps(long time);
    /**
     * Unlike queryListByPkg, this ignores isCategroyType and returns any row with that key.
     */
    @Query("select * from  appsourcecenter where pkgName=:packageName and userSerialNumber = :userSerialNumber")
    List<AppCenterBean> findByPkgNameAndUserId(String packageName, long userSerialNumber);


}
