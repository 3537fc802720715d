/*
 * Holds a replaceable provider for recommended-app data, ads and click handling; get returns it,
 * or, when none is installed, a default that does nothing.
 */
package com.tallalix.swipedownsearch.staticweakpeference;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tallalix.swipedownsearch.callback.LikeAppDataInterface;
import com.tallalix.swipedownsearch.data.LikeApp;
import com.tallalix.swipedownsearch.newview.getdata.LikeAppUtils;

import java.util.List;

public class LikeAppDataStatic {
    public static LikeAppDataInterface reference;
    /**
     * In the default, getWashApp and getAdLikeApp never call their callback, so callers waiting on
     * it get no result. Both view builders return null and likeAppAdroiSwitch returns false, so
     * callers must handle null views.
     */
    public static LikeAppDataInterface defaultReference = new LikeAppDataInterface() {
        @Override
        public void getWashApp(Context context, List<String> likeAppList, LikeAppUtils.CallBack callBack) {

        }

        @Override
        public void likeAppClick(LikeApp likeApp, Context actvity) {

        }

        @Override
        public View loadAdroiCardView(int type, final Context context, ViewGroup parent, LikeAppUtils.CallBack callBack) {
            return null;
        }

        @Override
        public void destroyAds() {

        }

        @Override
        public void getAdLikeApp(final Context context, final LikeAppUtils.CallBack callBack) {

        }

        @Override
        public View setAdLikeAppView(Context context, Object ad, LikeApp likeApp) {

            return null;
        }

        @Override
        public boolean likeAppAdroiSwitch() {
            return false;
        }
    };

    public static LikeAppDataInterface get(){
        return reference==null?defaultReference:reference;
    }
}
