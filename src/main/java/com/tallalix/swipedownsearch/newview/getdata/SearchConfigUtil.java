/*
 * Stores and reads the search interval as an int preference. Reading falls back to 500 when
 * nothing is stored or the stored value is not positive.
 */
package com.tallalix.swipedownsearch.newview.getdata;

import android.content.Context;

import com.tallalix.swipedownsearch.staticweakpeference.PreferenceStatic;
import com.tallalix.swipedownsearch.utils.LogUtil;

/**
 * 搜索间隔配置的存取工具类
 */
public class SearchConfigUtil {

    public static final String searchIntervalsKey = "search_intervals";

    public static int getSearchIntervals(Context context) {
        int intervals = PreferenceStatic.getInt(context, searchIntervalsKey, 500);
        LogUtil.d("SearchConfigUtil", "getSearchIntervals = " + intervals);
        // For example, a stored 0 or -20 reads as 500, and a stored 300 reads as 300.
        return intervals <= 0 ? 500 : intervals;
    }

    public static void setSearchIntervals(Context context, int value) {
        PreferenceStatic.putInt(context, searchIntervalsKey, value);
    }
}
