/*
 * Host hooks for recent-app data. Lists arrive through LikeAppUtils callbacks, and getIconCache
 * maps package names to cached titles and bitmaps.
 */
package com.tallalix.swipedownsearch.callback;

import android.content.Context;
import android.graphics.Bitmap;

import com.tallalix.swipedownsearch.newview.getdata.LikeAppUtils;

import java.util.HashSet;
import java.util.Map;

public interface RecentAppIconCache {
    /**
     * The title starts as an empty string rather than null; icon stays null until the host fills
     * it.
     */
    class IconCache {
        public CharSequence title = "";
        public Bitmap icon;
    }

    void getWashRecentApp(Context context, int count, LikeAppUtils.YybCallBack callback);

    void getAdRecentApp(Context context, LikeAppUtils.RecentAdCallBack callback);

    Map<String, IconCache> getIconCache(HashSet<String> packages);

    void skipDialogActivity(Context context, Object dataBean);
}
