/*
 * Holds a replaceable provider for recent-app icons, the dialog jump, and the wash and ad
 * recent-app lists; get returns it, or, when none is installed, a default that does nothing.
 */
package com.tallalix.swipedownsearch.staticweakpeference;

import android.content.Context;

import com.tallalix.swipedownsearch.callback.RecentAppIconCache;
import com.tallalix.swipedownsearch.newview.getdata.LikeAppUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

public class RecentAppIconCacheStatic {
    public static RecentAppIconCache reference;
    /**
     * The default getIconCache returns the immutable empty map, so callers must not add to it; the
     * other default methods never invoke their callbacks.
     */
    public static RecentAppIconCache defaultReference = new RecentAppIconCache() {
        @Override
        public Map<String, RecentAppIconCache.IconCache> getIconCache(HashSet<String> linkIconList) {
            return Collections.emptyMap();
        }

        @Override
        public void skipDialogActivity(Context context, Object recentdata) {

        }

        @Override
        public void getWashRecentApp(Context context, int count, LikeAppUtils.YybCallBack yybCallBack) {

        }

        @Override
        public void getAdRecentApp(Context context, LikeAppUtils.RecentAdCallBack adCallBack){

        }
    };

    public static RecentAppIconCache get(){
        return reference==null?defaultReference:reference;
    }
}
