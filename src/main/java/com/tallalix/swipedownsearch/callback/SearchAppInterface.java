/*
 * Host hooks for app search: return matching SearchAppBean entries for a query, handle a tapped
 * result, and say whether the app search page shows.
 */
package com.tallalix.swipedownsearch.callback;

import android.content.Context;

import com.tallalix.swipedownsearch.bean.SearchAppBean;

import java.util.List;

public interface SearchAppInterface {
    List<SearchAppBean> searchApp(Context context, String query);
    void searchAppClick(SearchAppBean searchAppBean, Context context);
    boolean isShowAppSearchFragment();
}
