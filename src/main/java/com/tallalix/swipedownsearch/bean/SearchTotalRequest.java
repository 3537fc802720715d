package com.tallalix.swipedownsearch.bean;

import java.io.Serializable;

/**
 * Body of the network search (getApkDetail): the committed keyword.
 */
public class SearchTotalRequest implements Serializable {
    public String keyword;

    public SearchTotalRequest(String keyword) {
        this.keyword = keyword;
    }
}
