/*
 * Holds an app entry: a launch component, an icon and a use time, plus download-style descriptive
 * fields that Gson reads from or writes to JSON. setFileSize stores the byte count and also
 * derives the readable dsp label from it, so dsp stays in step only when the size goes through
 * that setter.
 */
package com.tallalix.swipedownsearch.entities.data.item;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;

import com.tallalix.swipedownsearch.entities.data.BaseItem;
import com.google.gson.annotations.SerializedName;

public class AppItem extends BaseItem {
    public ComponentName componentName;
    public long useTime;
    /**
     * Being transient keeps the Drawable out of Gson output and input. After deserialization it is
     * null until setIcon is called.
     */
    public transient Drawable icon;

    public int apkId;
    public String apkName;
    public String packageName;
    public String bannerUrl;
    /**
     * The Java name differs from the JSON key, so JSON carrying iconUrl fills imgUrl.
     */
    @SerializedName("iconUrl")
    public String imgUrl;
    public int downloadNumber;
    public String downloadUrl;
    public String intro;
    public int source;
    public int isBanner;
    /**
     * Gson writes this field directly rather than through setFileSize, so a deserialized item has
     * no dsp unless dsp is in the JSON or the setter is called afterwards.
     */
    public long fileSize;
    public String dsp;


    public ComponentName getComponentName() {
        return componentName;
    }

    public long getUseTime() {
        return useTime;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getApkId() {
        return apkId;
    }

    public String getApkName() {
        return apkName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getDownloadNumber() {
        return downloadNumber;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getIntro() {
        return intro;
    }

    public int getSource() {
        return source;
    }

    public int getIsBanner() {
        return isBanner;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getDsp() {
        return dsp;
    }

    public void setComponentName(ComponentName componentName) {
        this.componentName = componentName;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setApkId(int apkId) {
        this.apkId = apkId;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setDownloadNumber(int downloadNumber) {
        this.downloadNumber = downloadNumber;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setIsBanner(int isBanner) {
        this.isBanner = isBanner;
    }

    /**
     * Derives dsp from bytes with integer division, which truncates. For example, 5,242,880 gives
     * 5MB, 1,048,575 gives 1023KB because it falls just short of one megabyte, and any value under
     * 1024 gives 0KB.
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;

        int megabytes = (int) (fileSize / 1024 / 1024);
        // A negative size also takes this branch and yields a negative KB value.
        if (megabytes <= 0)
            setDsp((int) (fileSize / 1024) + "KB");
        else
            setDsp(megabytes + "MB");
    }

    public void setDsp(String dsp) {
        this.dsp = dsp;
    }
}
