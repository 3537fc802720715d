package com.tallalix.launcher.rightscreen.db;

import androidx.room.Entity;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * pkgName is the primary key, so each package has at most one row.
 */
@Entity(tableName = "rankapps", primaryKeys = "pkgName")
public class RankAppBean {
    @NonNull
    public String pkgName;
    public int type;

    public RankAppBean(@NonNull String pkgName) {
        this.pkgName = pkgName;
    }

    /**
     * Returns null when "type" or "pkgName" is missing or of the wrong type. Otherwise type stays
     * 0.
     */
    public static RankAppBean createBeanFromJson(JSONObject obj) {
        try {
            // Only checks that "type" exists; the value is not stored
            obj.getInt("type");
            String pkg = obj.getString("pkgName");
            return new RankAppBean(pkg);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "RankAppBean{" +
                "pkgName='" + pkgName + '\'' +
                '}';
    }
}
