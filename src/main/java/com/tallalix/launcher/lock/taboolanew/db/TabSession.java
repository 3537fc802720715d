/*
 * Row of session_table, keyed by name, with a session string and a date string that may each be
 * null.
 */
package com.tallalix.launcher.lock.taboolanew.db;

import androidx.room.Entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

@Entity(tableName = "session_table", primaryKeys = {"name"})
public class TabSession implements Serializable {

    @NonNull
    public String name;
    public String session;
    public String dateStr;
}
