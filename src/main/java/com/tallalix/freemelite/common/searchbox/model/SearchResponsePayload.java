package com.tallalix.freemelite.common.searchbox.model;

import java.util.List;

/** The search box's hot words answer: {"code":0,"data":{"searchHotwords":[{"title":..,"url":..}]}}. */
public class SearchResponsePayload {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SearchHotwordsBean> searchHotwords;

        public List<SearchHotwordsBean> getSearchHotwords() {
            return searchHotwords;
        }

        public static class SearchHotwordsBean {
            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
