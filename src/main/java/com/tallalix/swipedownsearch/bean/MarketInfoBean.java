/*
 * Holds an app market search result: a deepLink string and a list of AppSearchBean entries, each
 * with name, package, icon address, url, file size and download count. Neither class overrides
 * toString, so printing one yields only the class name and hash code.
 */
package com.tallalix.swipedownsearch.bean;

import java.util.List;

public class MarketInfoBean {
    private String deepLink;
    private List<AppSearchBean> list;

    public String getDeepLink() {
        return deepLink;
    }

    public List<AppSearchBean> getList() {
        return list;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setList(List<AppSearchBean> list) {
        this.list = list;
    }

    public static class AppSearchBean {
        private String appName;
        private long fileSize;
        private long appDownCount;
        private String url;
        private String packageName;
        /**
         * Snake-case field, so the unannotated JSON key is icon_url; the getter is getIconUrl but
         * the setter is setIcon_url.
         */
        private String icon_url;

        public long getAppDownCount() {
            return appDownCount;
        }

        public String getAppName() {
            return appName;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getIconUrl() {
            return icon_url;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getUrl() {
            return url;
        }

        /**
         * The parameter is an int although the field is a long, so values passed through this
         * setter are limited to int range (at most 2147483647) before widening; a parser writing
         * the field directly is not bound by that limit. setFileSize works the same way.
         */
        public void setAppDownCount(int appDownCount) {
            this.appDownCount = appDownCount;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
