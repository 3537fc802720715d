/*
 * Static holder for the swipe search view callback, which covers slide-out, activity teardown,
 * theme and wallpaper flags, search config and launching apps by schema; get() returns reference
 * or the no-op default.
 */
package com.tallalix.swipedownsearch.staticweakpeference;

import android.app.Activity;
import android.content.Context;

import com.tallalix.swipedownsearch.bean.SearchConfigRequest;
import com.tallalix.swipedownsearch.callback.SwipeSearchViewInterface;

public class SwipeSearchViewStatic {

    public static SwipeSearchViewInterface reference;

    /**
     * Used while reference is null: every boolean query returns false and every void call does
     * nothing.
     */
    public static SwipeSearchViewInterface defaultInstance = new SwipeSearchViewInterface() {
        @Override
        public void onSlideOut() {

        }

        @Override
        public void activityDestroy() {

        }

        @Override
        public boolean isShowProto() {
            return false;
        }

        @Override
        public boolean getDefWallpaper() {
            return false;
        }

        // Returns a fresh empty config object instead of null, so callers always receive a
        // non-null object.
        @Override
        public SearchConfigRequest.TInfoDTO getSearchConfigRequest() {
            return new SearchConfigRequest.TInfoDTO();
        }

        @Override
        public void applyNewTheme(String pkg, Activity activity) {

        }

        @Override
        public boolean startAppForSchema(Context context, String packageName, String source) {
            return false;
        }
    };

    public static SwipeSearchViewInterface get(){
        return reference == null ? defaultInstance : reference;
    }
}
