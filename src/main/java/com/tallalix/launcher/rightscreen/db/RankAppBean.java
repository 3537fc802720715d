/*
 * Room entity for the rankapps table, keyed by pkgName and carrying an int type;
 * createBeanFromJson builds one from a JSON object.
 */
package com.tallalix.launcher.rightscreen.db;

import androidx.room.Entity;

import androidx.annotation.NonNull;

import org.json.JSONObject;

@Entity(tableName = "rankapps", primaryKeys = "pkgName")
public class RankAppBean {
    @NonNull
    public String pkgName;
    public int type;

    public RankAppBean(@NonNull String pkgName) {
        this.pkgName = pkgName;
    }

    /**
     * Returns null when "type" or "pkgName" is missing or of the wrong type.
     */
    public static RankAppBean createBeanFromJson(JSONObject obj) {
        try {
            // Any exception is caught, including a NullPointerException when obj is null, and the
            // method then returns null, so callers must check the result.
            int type = obj.getInt("type");
            String pkg = obj.getString("pkgName");
            RankAppBean bean = new RankAppBean(pkg);
            bean.type = type;
            return bean;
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
