/*
 * Serializable settings record holding one interval as a double and two independent on/off flags.
 * The accessors only store and return values, so the defaults are 0.0 and false until something
 * sets them.
 */
package com.tallalix.launcher.folder.bean;

import java.io.Serializable;

public class FolderBannerBean implements Serializable {

   /**
    * Units of this interval are not fixed here; how it is read is left to callers.
    */
   private double intervalTime;
   private boolean folder_banner;
   private boolean common_folder_banner;

    public double getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(double intervalTime) {
        this.intervalTime = intervalTime;
    }

    public boolean isFolder_banner() {
        return folder_banner;
    }

    public void setFolder_banner(boolean folder_banner) {
        this.folder_banner = folder_banner;
    }

    public boolean isCommon_folder_banner() {
        return common_folder_banner;
    }

    public void setCommon_folder_banner(boolean common_folder_banner) {
        this.common_folder_banner = common_folder_banner;
    }
}
