/*
 * Generic display record for one app in a result list: name, package, icon, size text, download
 * count and description, plus the source object of type T it was built from, which the only
 * constructor takes.
 */
package com.tallalix.swipedownsearch.bean;

public class SearchAppBean<T> {
    private String appName;
    private String packageName;
    private String iconUrl;
    /**
     * Kept as text, unlike the long fileSize in MarketInfoBean.AppSearchBean, so whoever fills it
     * chooses the formatting.
     */
    private String fileSize; //app大小
    private long appDownCount;//app下载次数
    private String shortDesc;//app简介
    private T source;

    /**
     * Only source is set here; every other field stays null or 0 until its setter runs, and there
     * is no no-argument constructor.
     */
    public SearchAppBean(T source) {
        this.source = source;
    }

    public long getAppDownCount() {
        return appDownCount;
    }

    public String getAppName() {
        return appName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public T getSource() {
        return source;
    }

    public void setAppDownCount(long appDownCount) {
        this.appDownCount = appDownCount;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setSource(T source) {
        this.source = source;
    }
}
