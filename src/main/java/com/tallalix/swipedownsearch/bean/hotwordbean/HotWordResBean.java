package com.tallalix.swipedownsearch.bean.hotwordbean;

import java.util.List;

/**
 * Answer of the hot board request: status 0 on success and the hot words in data.
 */
public class HotWordResBean {
    private int status;
    private List<HotWordInfoBean> data;

    public int getStatus() {
        return status;
    }

    public List<HotWordInfoBean> getData() {
        return data;
    }
}
