/*
 * Describes one recommended app entry: listing details such as title, intro, download URL,
 * version, icons, package, category and download count, plus ids, a type and source code, an
 * untyped ad object and a generic payload of type T. Gson can fill it from JSON through the
 * no-argument constructor, and versionCode accepts either key spelling. Code that wraps a host
 * object uses the one-argument constructor, which sets only the payload and leaves every other
 * field at its default.
 */
package com.tallalix.swipedownsearch.data;

import com.google.gson.annotations.SerializedName;

public class LikeApp<T> {

    private String title;
    private String intro;
    private String downloadUrl;
    private String versionName;

    private String icons;
    /**
     * Gson reads either "versionCode" or "versioncode" into this field and writes it back as
     * "versionCode"; for JSON {"versioncode": 12} the field becomes 12. A missing key leaves it at
     * 0.
     */
    @SerializedName(alternate = "versioncode", value = "versionCode")
    private int versionCode;
    private String packageName;
    /**
     * 分类
     */
    private String catename;
    /**
     * Kept as text, so counts arrive formatted as the source sent them and are never summed or
     * compared here.
     */
    private String totalDownloadTimes;
    private String apkMd5;
    private String aphId;
    private String recommendId;

    /**
     * Both type and source are plain ints that default to 0 when unset or absent from JSON, so 0
     * cannot tell "not given" apart from a real value of 0.
     */
    private int type;

    private int source;

    /**
     * 广告
     */
    private Object ad;

    /**
     * Typed by the class parameter, so a LikeApp<Foo> hands back a Foo from getDataBean without a
     * cast.
     */
    private T dataBean;


    /**
     * Returns the Object exactly as stored; callers cast it to whatever type the producer set.
     */
    public Object getAd() {
        return ad;
    }

    public void setAd(Object ad) {
        this.ad = ad;
    }

    public String getAphId() {
        return aphId;
    }

    public void setAphId(String aphId) {
        this.aphId = aphId;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public String getApkMd5() {
        return apkMd5;
    }

    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    public String getTotalDownloadTimes() {
        return totalDownloadTimes;
    }

    public void setTotalDownloadTimes(String totalDownloadTimes) {
        this.totalDownloadTimes = totalDownloadTimes;
    }

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;

    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getDataBean() {
        return dataBean;
    }

    public void setDataBean(T dataBean) {
        this.dataBean = dataBean;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Sets only the payload; title, URLs, ids and ad stay null and the int fields stay 0.
     */
    public LikeApp(T dataBean) {
        this.dataBean = dataBean;
    }

    /**
     * Needed so Gson and callers that fill fields one by one can create an empty entry.
     */
    public LikeApp() {
    }
}
