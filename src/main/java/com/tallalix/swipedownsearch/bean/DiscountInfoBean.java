/*
 * Carries a discount search result: a deepLink string and a list of ListData items. Each item
 * describes one offer with its name, image, current and original price, coupon amount, sales tip,
 * tags and several link fields (url with pkg, discountDeepLink, h5Url with h5Pkg). The classes are
 * plain mutable holders; nothing validates prices or links, and every field starts as null, 0 or
 * 0.0 until set.
 */
package com.tallalix.swipedownsearch.bean;

import java.util.List;

/**
 * Unlike CalendarInfoBean, list here is a real List of items; it is null until set and may be
 * empty.
 */
public class DiscountInfoBean {

    private String deepLink;
    private List<DiscountInfoBean.ListData> list;

    public String getDeepLink() {
        return deepLink;
    }

    public List<DiscountInfoBean.ListData> getList() {
        return list;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setList(List<DiscountInfoBean.ListData> list) {
        this.list = list;
    }

    /**
     * Delegates to List.toString, which calls ListData.toString on each item, so the text grows
     * with the number of items.
     */
    @Override
    public String toString() {
        return "DiscountInfoBean{" +
                "deepLink='" + deepLink + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * One offer; chanType and couponAmount read 0 when unset and the double prices read 0.0, so a
     * missing price cannot be told apart from a real 0.0.
     */
    public static class ListData {
        private int chanType;
        /**
         * Held as a whole-number int while originPrice and price are doubles, so a fractional
         * amount cannot be stored in this field.
         */
        private int couponAmount;//优惠金额
        private String id;
        private String imgUrl;//商品图
        private String name;//名字
        private double originPrice;//原价
        private double price;//现价
        private String salesTip;//销售标签
        private String searchId;
        /**
         * A single tag String sits beside the tags list; the two are separate fields and nothing
         * keeps them in agreement.
         */
        private String tag;
        /**
         * Wildcard element type: reflection-based JSON parsing fills it with generic values such
         * as strings, numbers or maps, so readers must check each element's type before casting.
         */
        private List<?> tags;
        private String url;//商品地址
        /**
         * Per-item link, separate from the outer DiscountInfoBean.deepLink; the outer link and
         * each item's link are set independently.
         */
        private String discountDeepLink;
        private String pkg;//包名
        private String h5Url;//H5地址
        private String h5Pkg;//H5包名

        public int getChanType() {
            return chanType;
        }

        public int getCouponAmount() {
            return couponAmount;
        }

        public String getDiscountDeepLink() {
            return discountDeepLink;
        }

        public String getH5Pkg() {
            return h5Pkg;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public double getOriginPrice() {
            return originPrice;
        }

        public String getPkg() {
            return pkg;
        }

        public double getPrice() {
            return price;
        }

        public String getSalesTip() {
            return salesTip;
        }

        public String getSearchId() {
            return searchId;
        }

        public String getTag() {
            return tag;
        }

        public List<?> getTags() {
            return tags;
        }

        public String getUrl() {
            return url;
        }

        public void setChanType(int chanType) {
            this.chanType = chanType;
        }

        public void setCouponAmount(int couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setDiscountDeepLink(String discountDeepLink) {
            this.discountDeepLink = discountDeepLink;
        }

        public void setH5Pkg(String h5Pkg) {
            this.h5Pkg = h5Pkg;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginPrice(double originPrice) {
            this.originPrice = originPrice;
        }

        public void setPkg(String pkg) {
            this.pkg = pkg;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSalesTip(String salesTip) {
            this.salesTip = salesTip;
        }

        public void setSearchId(String searchId) {
            this.searchId = searchId;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTags(List<?> tags) {
            this.tags = tags;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Includes all 16 fields, though tags is printed between searchId and url rather than in
         * declaration order.
         */
        @Override
        public String toString() {
            return "ListData{" +
                    "chanType=" + chanType +
                    ", couponAmount=" + couponAmount +
                    ", id='" + id + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", name='" + name + '\'' +
                    ", originPrice=" + originPrice +
                    ", price=" + price +
                    ", salesTip='" + salesTip + '\'' +
                    ", searchId='" + searchId + '\'' +
                    ", tags=" + tags +
                    ", url='" + url + '\'' +
                    ", tag='" + tag + '\'' +
                    ", discountDeepLink='" + discountDeepLink + '\'' +
                    ", pkg='" + pkg + '\'' +
                    ", h5Url='" + h5Url + '\'' +
                    ", h5Pkg='" + h5Pkg + '\'' +
                    '}';
        }
    }
}
