package com.tallalix.swipedownsearch.callback;

/**
 * The one object the host hands the search library (found through ServiceLoader). It is put into
 * every holder of staticweakpeference by SearchLibraryRepository, so it is all of their interfaces.
 */
public interface SearchLibraryCallBack extends SwipeSearchViewInterface, SearchBoxInterface,
        HintAnimInterface, EventConstantsInterface, LikeAppDataInterface, SearchAppInterface,
        KdVideoInterface, NewsFragmentInterface, PreferencesInterface, HideAppInterface,
        RecentAppIconCache, SettingConfigInterface, OverseaInterface {
}
