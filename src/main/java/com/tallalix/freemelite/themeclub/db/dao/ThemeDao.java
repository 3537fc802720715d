/*
 * Declares the Room queries on the theme table, keyed by packageName. inster and update write
 * whole ThemeEntity rows. The other methods delete, change isInstall or read rows, and
 * getAllTheme(int) returns LiveData that re-queries when the table changes.
 */
package com.tallalix.freemelite.themeclub.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;

import java.util.List;

/**
 * The theme table: installed and downloaded themes. ThemeDao_Impl holds the SQL Room wrote from
 * these declarations.
 */
@Dao
public interface ThemeDao {
    /**
     * REPLACE swaps out any row with the same packageName; the returned long is the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long inster(ThemeEntity themesBean);

    /**
     * Matches on the primary key packageName; returns the number of rows changed, 0 when none
     * match.
     */
    @Update
    int update(ThemeEntity themesBean);

    @Query("DELETE FROM theme WHERE packageName = :packageName")
    int deleteTheme(String packageName);

    @Query("UPDATE theme SET isInstall= :isInstall WHERE packageName = :packageName")
    int updataIsInstallBypg(String packageName, int isInstall);

    @Delete
    int deleteAllTheme(List<ThemeEntity> themesBeanList);

    @Query("SELECT * FROM theme")
    List<ThemeEntity> getAllTheme();

    @Query("SELECT * FROM theme WHERE isInstall = :isInstall")
    LiveData<List<ThemeEntity>> getAllTheme(int isInstall);

    /**
     * Substring match: name is wrapped in %, so any % or _ inside it also act as wildcards.
     */
    @Query("SELECT * FROM theme WHERE name like '%'||:name||'%'")
    List<ThemeEntity> getAllThemeList(String name);
}
