/*
 * Serializable settings tree grouping two nested records: one for recommendation (interval, on/off
 * flag, folder names) and one for wash (count, interval, folder and package lists). Setters store
 * the references they are given, so list objects are shared with the caller and not copied. Any
 * part left unset stays null. Each level's toString prints its nested records through their own
 * toString, which gives a full readable dump for logging.
 */
package com.tallalix.launcher.folder.bean;

import java.io.Serializable;
import java.util.List;

public class FolderControl implements Serializable {
    //智能推荐控制
    private RecommendBean recommend;
    //清洗控制
    private WashBean wash;

    public RecommendBean getRecommend() {
        return recommend;
    }

    public void setRecommend(RecommendBean recommend) {
        this.recommend = recommend;
    }

    public WashBean getWash() {
        return wash;
    }

    public void setWash(WashBean wash) {
        this.wash = wash;
    }

    /**
     * String concatenation calls the nested toString methods implicitly and prints "null" for an
     * unset record, so a missing part does not throw here.
     */
    @Override
    public String toString() {
        return "FolderControl{" +
                "recommend=" + recommend +
                ", wash=" + wash +
                '}';
    }

    public static class RecommendBean implements Serializable {

        /**
         * Stored as a double so fractional intervals are kept; reads 0.0 when never set.
         */
        private double showTimeInterval;
        private boolean available;
        /**
         * Folder names this setting applies to; null rather than empty when never set.
         */
        private List<String> folders;

        public double getShowTimeInterval() {
            return showTimeInterval;
        }

        public void setShowTimeInterval(double showTimeInterval) {
            this.showTimeInterval = showTimeInterval;
        }

        public boolean isAvailable() {
            return available;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public List<String> getFolders() {
            return folders;
        }

        public void setFolders(List<String> folders) {
            this.folders = folders;
        }

        @Override
        public String toString() {
            return "RecommendBean{" +
                    "showTimeInterval=" + showTimeInterval +
                    ", available=" + available +
                    ", folders=" + folders +
                    '}';
        }
    }


    public static class WashBean implements Serializable {
        /**
         * Primitive int, so an absent value reads as 0 rather than null.
         */
        private int showNumber;
        private double updateTimeInterval;
        private List<String> folders;
        /**
         * Package names are kept apart from folder names, and either list may be null on its own.
         */
        private List<String> packages;

        public int getShowNumber() {
            return showNumber;
        }

        public void setShowNumber(int showNumber) {
            this.showNumber = showNumber;
        }

        public double getUpdateTimeInterval() {
            return updateTimeInterval;
        }

        public void setUpdateTimeInterval(double updateTimeInterval) {
            this.updateTimeInterval = updateTimeInterval;
        }

        public List<String> getFolders() {
            return folders;
        }

        public void setFolders(List<String> folders) {
            this.folders = folders;
        }

        public List<String> getPackages() {
            return packages;
        }

        public void setPackages(List<String> packages) {
            this.packages = packages;
        }

        @Override
        public String toString() {
            return "WashBean{" +
                    "showNumber=" + showNumber +
                    ", updateTimeInterval=" + updateTimeInterval +
                    ", folders=" + folders +
                    ", packages=" + packages +
                    '}';
        }
    }
}
