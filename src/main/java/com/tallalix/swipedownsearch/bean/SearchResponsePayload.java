/*
 * Holds a result code and a nested list of hot words, each with a title and a url. Everything is
 * exposed through getters only; no class here has setters or a constructor that takes values.
 */
package com.tallalix.swipedownsearch.bean;

import java.util.List;

/**
 * Answer of the hint hot-word request: data.searchHotwords, each with a title.
 */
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
        /**
         * Stays null when it is never set, so a reader must check it before iterating.
         */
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
