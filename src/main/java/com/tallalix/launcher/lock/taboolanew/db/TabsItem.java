package com.tallalix.launcher.lock.taboolanew.db;

import androidx.room.Entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * One news channel tab. show is 1 for a shown tab and 0 for a hidden one; position orders the
 * tabs.
 */
@Entity(tableName = "tab_table", primaryKeys = {"name"})
public class TabsItem implements Serializable {

    // Primary key; the channel name.
    @NonNull
    public String name = "";
    public int show;
    public int position;
}
