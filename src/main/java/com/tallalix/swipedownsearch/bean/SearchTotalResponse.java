package com.tallalix.swipedownsearch.bean;

import java.io.Serializable;

/**
 * Network search answer: code 0 on success, and one section per result card (each may be null).
 */
public class SearchTotalResponse implements Serializable {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        public RingtoneResultBean ringtoneInfo;
        public DiscountInfoBean discountInfo;
        public CalendarInfoBean calendarInfo;
        public MarketInfoBean marketResp;
    }
}
