/*
 * Models the search configuration response: an int code plus a DataDTO payload. The payload holds
 * interval ints, black and white String lists, two lists of app entries, jump-app entries, search
 * words, two banner lists, a video type and web settings. Every nested entry class carries pkg, a
 * type int and url beside its own text or image fields, and two of them map the capitalized JSON
 * key ImgUrl through Gson's @SerializedName. Nothing is validated: lists stay null until set or
 * parsed and ints read 0, so readers must check for null and treat 0 as possibly absent.
 */
package com.tallalix.swipedownsearch.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * code and data are independent fields; nothing here ties a particular code value to data being
 * present, so data may be null whatever code holds.
 */
public class SearchConfig {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    /**
     * Returns null when the payload was absent, so check before reading any DataDTO field.
     */
    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Prints code and then data through DataDTO.toString, which in turn prints every nested list.
     */
    @Override
    public String toString() {
        return "SearchConfig{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * Central payload. adInterval, bannerInterval, searchIntervals and videoType are plain ints
     * that read 0 when missing, so an absent interval cannot be told apart from one set to 0.
     */
    public static class DataDTO {
        private int adInterval;
        private int bannerInterval;
        /**
         * Plain String lists; nothing here checks for overlap, so the same entry can appear in
         * both the black list and the white list.
         */
        private List<String> baseAppBlackList;
        private List<String> baseAppWhiteList;
        /**
         * configAppOneRes and configAppTwoRes use two separate classes with the same five fields,
         * so code written for one type cannot accept the other without converting.
         */
        private List<ConfigAppOneResDTO> configAppOneRes;
        private List<ConfigAppTwoResDTO> configAppTwoRes;
        private String couponPkg;
        private List<JumpAppConfigDTO> jumpAppConfig;
        private int searchIntervals;
        private List<SearchWordsDTO> searchWords;
        private List<ShopBannerDTO> shopBanner;
        /**
         * Reuses ShopBannerDTO, so both banner lists share one JSON shape; it has a getter but no
         * setter, so only field-level parsing fills it.
         */
        private List<ShopBannerDTO> shopBannerV2;
        private int videoType;
        /**
         * Accessors spell it with a lowercase j (getWebjsClassname, setWebjsClassname), while the
         * field, and so the unannotated JSON key, is webJsClassname.
         */
        private String webJsClassname;
        private String webUrl;

        public int getAdInterval() {
            return adInterval;
        }

        public int getBannerInterval() {
            return bannerInterval;
        }

        /**
         * Returns the stored list itself, not a copy, so edits a caller makes change this config
         * object.
         */
        public List<String> getBaseAppBlackList() {
            return baseAppBlackList;
        }

        public List<String> getBaseAppWhiteList() {
            return baseAppWhiteList;
        }

        public List<ConfigAppOneResDTO> getConfigAppOneRes() {
            return configAppOneRes;
        }

        public List<ConfigAppTwoResDTO> getConfigAppTwoRes() {
            return configAppTwoRes;
        }

        public String getCouponPkg() {
            return couponPkg;
        }

        public List<JumpAppConfigDTO> getJumpAppConfig() {
            return jumpAppConfig;
        }

        public int getSearchIntervals() {
            return searchIntervals;
        }

        public List<SearchWordsDTO> getSearchWords() {
            return searchWords;
        }

        public List<ShopBannerDTO> getShopBanner() {
            return shopBanner;
        }

        public List<ShopBannerDTO> getShopBannerV2() {
            return shopBannerV2;
        }

        public int getVideoType() {
            return videoType;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public String getWebjsClassname() {
            return webJsClassname;
        }

        public void setAdInterval(int adInterval) {
            this.adInterval = adInterval;
        }

        public void setBannerInterval(int bannerInterval) {
            this.bannerInterval = bannerInterval;
        }

        public void setBaseAppBlackList(List<String> baseAppBlackList) {
            this.baseAppBlackList = baseAppBlackList;
        }

        public void setBaseAppWhiteList(List<String> baseAppWhiteList) {
            this.baseAppWhiteList = baseAppWhiteList;
        }

        public void setConfigAppOneRes(List<ConfigAppOneResDTO> configAppOneRes) {
            this.configAppOneRes = configAppOneRes;
        }

        public void setConfigAppTwoRes(List<ConfigAppTwoResDTO> configAppTwoRes) {
            this.configAppTwoRes = configAppTwoRes;
        }

        public void setCouponPkg(String couponPkg) {
            this.couponPkg = couponPkg;
        }

        public void setJumpAppConfig(List<JumpAppConfigDTO> jumpAppConfig) {
            this.jumpAppConfig = jumpAppConfig;
        }

        public void setSearchIntervals(int searchIntervals) {
            this.searchIntervals = searchIntervals;
        }

        public void setSearchWords(List<SearchWordsDTO> searchWords) {
            this.searchWords = searchWords;
        }

        public void setShopBanner(List<ShopBannerDTO> shopBanner) {
            this.shopBanner = shopBanner;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public void setWebjsClassname(String webJsClassname) {
            this.webJsClassname = webJsClassname;
        }

        /**
         * Covers all 15 fields, lists first and then scalars; the two ConfigApp entry classes have
         * no toString, so their items appear as class name and hash code.
         */
        @Override
        public String toString() {
            return "DataDTO{" +
                    "baseAppBlackList=" + baseAppBlackList +
                    ", baseAppWhiteList=" + baseAppWhiteList +
                    ", configAppOneRes=" + configAppOneRes +
                    ", configAppTwoRes=" + configAppTwoRes +
                    ", jumpAppConfig=" + jumpAppConfig +
                    ", searchWords=" + searchWords +
                    ", shopBanner=" + shopBanner +
                    ", shopBannerV2=" + shopBannerV2 +
                    ", videoType=" + videoType +
                    ", adInterval=" + adInterval +
                    ", bannerInterval=" + bannerInterval +
                    ", webJsClassname=" + webJsClassname +
                    ", couponPkg=" + couponPkg +
                    ", searchIntervals=" + searchIntervals +
                    ", webUrl=" + webUrl +
                    '}';
        }

        public static class ShopBannerDTO {
            @SerializedName("ImgUrl")
            private String imgUrl;
            private String pkg;
            /**
             * type is a bare int with no named constants in this class, and it reads 0 when the
             * key is absent.
             */
            private int type;
            private String url;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getPkg() {
                return pkg;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public String toString() {
                return "ShopBannerDTO{" +
                        "imgUrl='" + imgUrl + '\'' +
                        ", pkg='" + pkg + '\'' +
                        ", type=" + type +
                        ", url='" + url + '\'' +
                        '}';
            }
        }

        /**
         * One search word entry: display text plus the same pkg, type and url fields the other
         * entry classes carry.
         */
        public static class SearchWordsDTO {
            private String pkg;
            private String text;
            private int type;
            private String url;

            public String getPkg() {
                return pkg;
            }

            public String getText() {
                return text;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Leaves out url, so logged search words show only text, type and pkg.
             */
            @Override
            public String toString() {
                return "SearchWordsDTO{" +
                        "text='" + text + '\'' +
                        ", type=" + type +
                        ", pkg='" + pkg + '\'' +
                        '}';
            }

        }

        /**
         * Like ShopBannerDTO it reads imgUrl from the JSON key ImgUrl, and adds two separate text
         * fields, textL and textR.
         */
        public static class JumpAppConfigDTO {
            @SerializedName("ImgUrl")
            private String imgUrl;
            private String pkg;
            private String textL;
            private String textR;
            private int type;
            private String url;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getPkg() {
                return pkg;
            }

            public String getTextL() {
                return textL;
            }

            public String getTextR() {
                return textR;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

            public void setTextL(String textL) {
                this.textL = textL;
            }

            public void setTextR(String textR) {
                this.textR = textR;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Prints all six fields, with type placed before the two text fields.
             */
            @Override
            public String toString() {
                return "JumpAppConfigDTO{" +
                        "imgUrl='" + imgUrl + '\'' +
                        ", pkg='" + pkg + '\'' +
                        ", type=" + type +
                        ", textL='" + textL + '\'' +
                        ", textR='" + textR + '\'' +
                        ", url='" + url + '\'' +
                        '}';
            }

        }

        /**
         * Image field is named img with no annotation, so its JSON key is img, not the ImgUrl used
         * by the banner and jump entries; there is no toString override.
         */
        public static class ConfigAppTwoResDTO {
            private String img;
            private String pkg;
            private String title;
            private int type;
            private String url;

            public String getImg() {
                return img;
            }

            public String getPkg() {
                return pkg;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }

        /**
         * Same five fields and accessors as ConfigAppTwoResDTO but a distinct type, filled from
         * the configAppOneRes list; it also has no toString override.
         */
        public static class ConfigAppOneResDTO {
            private String img;
            private String pkg;
            private String title;
            private int type;
            private String url;

            public String getImg() {
                return img;
            }

            public String getPkg() {
                return pkg;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }
    }
}
