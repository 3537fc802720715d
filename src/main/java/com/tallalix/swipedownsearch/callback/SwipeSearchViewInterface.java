/*
 * Host hooks that the swipe-down search view calls: display flags, a slide-out notice, theme
 * switching, search config, launching an app by package and source, and activity teardown.
 */
package com.tallalix.swipedownsearch.callback;

import android.app.Activity;
import android.content.Context;

import com.tallalix.swipedownsearch.bean.SearchConfigRequest;

public interface SwipeSearchViewInterface {
    boolean isShowProto();

    boolean getDefWallpaper();

    void onSlideOut();

    void applyNewTheme(String pkg, Activity activity);

    SearchConfigRequest.TInfoDTO getSearchConfigRequest();

    boolean startAppForSchema(Context context, String packageName, String source);

    void activityDestroy();
}
