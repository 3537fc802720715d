package com.tallalix.launcher.lock.entry;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * The id has the form pkg + "_" + userId; for example, pkg "com.a" with user 10 gives "com.a_10".
 * Setters that change either part rebuild it. The icon is not stored with the entry (transient).
 */
public class RecentEntry implements Serializable {

    private String id;
    private String pkg;
    private String name;
    private int userId = 0;
    public transient Bitmap icon;

    public RecentEntry() {
        this.id = pkg + "_" + userId;
    }

    public Bitmap getIcon() {
        return icon;
    }

    /**
     * Built from the current pkg and userId on every call, not read from the stored field.
     */
    public String getId() {
        return pkg + "_" + userId;
    }

    public String getName() {
        return name;
    }

    public String getPkg() {
        return pkg;
    }

    public int getUserId() {
        return userId;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
        this.id = pkg + "_" + userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
        this.id = pkg + "_" + userId;
    }
    @Override
    public String toString() {
        return "RecentEntry{" +
                "name=" + this.name + "'" +
                "id='" + this.id + '\'' +
                "pkg='" + this.pkg + '\'' +
                ", userId=" + this.userId +
                '}';
    }
    public RecentEntry(String packageName) {
        this.id = pkg + "_" + userId;
        this.pkg = packageName;
    }
}
