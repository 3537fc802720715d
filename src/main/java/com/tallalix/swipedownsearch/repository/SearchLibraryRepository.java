/*
 * Distributes one host-supplied callback object to the search library's static holder classes by
 * writing it into the public static reference field of fourteen holders. A holder read before this
 * call keeps its prior value. For EventConstantStatic that prior value is null, so its
 * getReference returns the no-op default.
 */
package com.tallalix.swipedownsearch.repository;

import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStatic;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.staticweakpeference.HideAppStatic;
import com.tallalix.swipedownsearch.staticweakpeference.HintAnimStatic;
import com.tallalix.swipedownsearch.staticweakpeference.KdVideoStatic;
import com.tallalix.swipedownsearch.staticweakpeference.LikeAppDataStatic;
import com.tallalix.swipedownsearch.staticweakpeference.NewsFragmentStatic;
import com.tallalix.swipedownsearch.staticweakpeference.OverseaStatic;
import com.tallalix.swipedownsearch.staticweakpeference.PreferenceStatic;
import com.tallalix.swipedownsearch.staticweakpeference.RecentAppIconCacheStatic;
import com.tallalix.swipedownsearch.staticweakpeference.SearchAppStatic;
import com.tallalix.swipedownsearch.staticweakpeference.SearchBoxStatic;
import com.tallalix.swipedownsearch.staticweakpeference.SettingConfigStatic;
import com.tallalix.swipedownsearch.staticweakpeference.SwipeSearchViewStatic;

import com.tallalix.swipedownsearch.callback.SearchLibraryCallBack;

public class SearchLibraryRepository {

    /**
     * Assigns the same instance to each of the fourteen fields, so SearchLibraryCallBack must be
     * assignable to every field type, such as EventConstantsInterface for EventConstantStatic.
     * Calling again replaces all of them at once. Passing null clears them, and
     * EventConstantStatic then falls back to its default through getReference.
     */
    public static void setSearchLibraryCallBack(SearchLibraryCallBack searchLibraryCallBack) {

        SwipeSearchViewStatic.reference = searchLibraryCallBack;
        SearchBoxStatic.reference = searchLibraryCallBack;
        HintAnimStatic.reference = searchLibraryCallBack;
        EventConstantStatic.reference = searchLibraryCallBack;
        LikeAppDataStatic.reference = searchLibraryCallBack;
        SearchAppStatic.reference = searchLibraryCallBack;
        KdVideoStatic.reference = searchLibraryCallBack;
        NewsFragmentStatic.reference = searchLibraryCallBack;
        PreferenceStatic.reference = searchLibraryCallBack;
        HideAppStatic.reference = searchLibraryCallBack;
        RecentAppIconCacheStatic.reference = searchLibraryCallBack;
        SettingConfigStatic.reference = searchLibraryCallBack;
        EventConstantStaticV2.reference = searchLibraryCallBack;
        OverseaStatic.reference = searchLibraryCallBack;
    }
}
