/*
 * Host hooks that load video lists into a given container or return a feed Fragment. The loaders
 * return a boolean and report success and clicks through VideoInfoCallBack.
 */
package com.tallalix.swipedownsearch.callback;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public interface KdVideoInterface {
    boolean loadKsListVideo(ViewGroup container, VideoInfoCallBack callBack);
    boolean loadDyListVideo(Activity activity, ViewGroup container, VideoInfoCallBack callBack);
    Fragment getKsFeedPageFragment();

    interface VideoInfoCallBack {
        void successCallback();
        void clickCallback();
    }
}
