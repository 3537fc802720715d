/*
 * Models a hot-word response: a bid, an errno code kept as a String, and a list of DataBean
 * entries that each carry heat, href and text as Strings. The class only stores and returns these
 * values and does no parsing or checking of its own.
 */
package com.tallalix.swipedownsearch.bean.hotwordbean;

import java.util.List;

public class HotWorldResponse {

    private String bid;
    private String errno;
    /**
     * The list reference is stored and returned as given, so a caller's later changes to it show
     * through getData.
     */
    private List<DataBean> data;

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getErrno() {
        return errno;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Heat is text rather than a number, so code that ranks entries by it must convert it
         * first.
         */
        private String heat;
        private String href;
        private String text;

        public String getHeat() {
            return heat;
        }

        public void setHeat(String heat) {
            this.heat = heat;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
