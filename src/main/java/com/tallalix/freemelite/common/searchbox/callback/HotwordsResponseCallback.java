package com.tallalix.freemelite.common.searchbox.callback;

import com.tallalix.freemelite.common.searchbox.model.SearchResponsePayload;

import java.util.List;

/** Receives the hot words fetched for the search boxes. */
public interface HotwordsResponseCallback {
    void onGetHotwordsSuccessful(List<SearchResponsePayload.DataBean.SearchHotwordsBean> hotwords);
}
