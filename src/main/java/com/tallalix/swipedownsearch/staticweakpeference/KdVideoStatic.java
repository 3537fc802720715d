/*
 * Holds a replaceable provider for video feeds. get logs the current reference on each call and
 * returns it, or, when none is installed, a default whose fragment getter returns null and whose
 * two load methods return false without touching the parent view or calling the callback.
 */
package com.tallalix.swipedownsearch.staticweakpeference;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tallalix.swipedownsearch.callback.KdVideoInterface;

public class KdVideoStatic {
    public static KdVideoInterface reference;
    public static KdVideoInterface defaultReference  = new KdVideoInterface() {
        @Override
        public Fragment getKsFeedPageFragment() {
            return null;
        }

        @Override
        public boolean loadDyListVideo(Activity dlActivity, ViewGroup parent, VideoInfoCallBack infoCallBack){
            return false;
        }

        @Override
        public boolean loadKsListVideo(ViewGroup parent, VideoInfoCallBack infoCallBack) {
            return false;
        }
    };
    public static KdVideoInterface get(){
        Log.d("KdVideoStatic", "KdVideoInterface "+ reference);
        return reference==null?defaultReference:reference;
    }
}
