/*
 * Mutable holder for one local search hit, filled field by field through setters. Each field is
 * null until its setter is called. The icon is kept as a ready Drawable, not as a resource id.
 */
package com.tallalix.swipedownsearch.data;

import android.graphics.drawable.Drawable;

/**
 * An installed app found by the local search: its label, package and icon.
 */
public class LocalApp {
    private String apkName;
    private String packageName;
    private Drawable icon;

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
