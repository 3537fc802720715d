/*
 * Identifies one frozen app by its package name together with its user profile, so the same
 * package in two profiles counts as two entries. Equality and hashCode use exactly these two
 * fields, so equal beans behave as the same key in hash-based collections and lookups.
 */
package com.tallalix.launcher.freezer;

import android.os.UserHandle;
import android.text.TextUtils;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

/**
 * 保存冻结冰箱中的应用信息
 */
@Keep
public class FreezerAppBean {
    private String packageName;
    private UserHandle user;

    /**
     * The empty constructor leaves both fields null until the setters run.
     */
    public FreezerAppBean() {
    }

    public FreezerAppBean(@NonNull String packageName, @NonNull UserHandle user) {
        this.packageName = packageName;
        this.user = user;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(@NonNull String packageName) {
        this.packageName = packageName;
    }

    public UserHandle getUser() {
        return user;
    }

    public void setUser(@NonNull UserHandle user) {
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FreezerAppBean appBean = (FreezerAppBean) o;
        // Package names are compared null-safely with TextUtils.equals, while the user comparison
        // calls equals on this bean's own user.
        return TextUtils.equals(packageName, appBean.packageName) && user.equals(appBean.user);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(packageName, user);
    }

    @Override
    public String toString() {
        return "FreezerAppBean{" +
                "packageName='" + packageName + '\'' +
                ", user=" + user +
                '}';
    }
}
