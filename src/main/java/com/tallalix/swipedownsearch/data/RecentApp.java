/*
 * Holds one recent app entry: name, package, user id, an icon or image URL, and untyped slots for
 * a data bean and an ad. getId joins package and user id into one key.
 */
package com.tallalix.swipedownsearch.data;

import android.graphics.drawable.Drawable;

public class RecentApp {
    /**
     * Marked transient, so Java serialization and Gson's default settings skip the Drawable; after
     * a round trip it is null and must be set again.
     */
    private transient Drawable icon;
    private String name;
    private String packageName;
    private int userId;

    private String imgUrl;
    private Object dataBean;

    private Object nativeAdResponse;

    /**
     * Joins package and user id, so one package under two users gives two ids, such as
     * "com.example.app_0" and "com.example.app_10". With no package set the id starts with
     * "null_".
     */
    public String getId() {
        return packageName + "_" + userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The ad accessors read and write nativeAdResponse; no field is named ad.
     */
    public Object getAd() {
        return nativeAdResponse;
    }

    public void setAd(Object ad) {
        this.nativeAdResponse = ad;
    }

    public Object getDataBean() {
        return dataBean;
    }

    public void setDataBean(Object dataBean) {
        this.dataBean = dataBean;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

}
