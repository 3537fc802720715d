/*
 * Saves the hot-word list as a JSON string in preferences and reads it back as a list of
 * SearchWordsDTO.
 */
package com.tallalix.swipedownsearch.newview.getdata;

import android.content.Context;

import com.tallalix.swipedownsearch.bean.SearchConfig;
import com.tallalix.swipedownsearch.staticweakpeference.PreferenceStatic;
import com.tallalix.swipedownsearch.utils.GsonLocalUtils;

import java.util.List;

public class HotWordOpUtil {
    public static final String HOTWORD_OP_LIST_KEY = "hotword_op_list_sp";

    public static List<SearchConfig.DataDTO.SearchWordsDTO> getHotwordOpListSp(Context context) {
        // An absent value reads as an empty string, which is passed to the parser as it is.
        String res = PreferenceStatic.getString(context, HOTWORD_OP_LIST_KEY, "");
        return GsonLocalUtils.fromJsonToList(context, res, SearchConfig.DataDTO.SearchWordsDTO.class);
    }

    /**
     * Null or empty lists are not written, so the previously stored list stays in place.
     */
    public static void setHotwordOpListSp(List<SearchConfig.DataDTO.SearchWordsDTO> list, Context context) {
        if (list != null && !list.isEmpty()) {
            PreferenceStatic.putString(context, HOTWORD_OP_LIST_KEY, GsonLocalUtils.toJson(list));
        }
    }
}
