/*
 * Holds a replaceable provider of the news fragment; get logs the current reference and returns
 * it, or a default whose getNewsFragment returns null, so callers must handle having no fragment.
 */
package com.tallalix.swipedownsearch.staticweakpeference;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.tallalix.swipedownsearch.callback.NewsFragmentInterface;

public class NewsFragmentStatic {
    public static NewsFragmentInterface reference;

    public static NewsFragmentInterface defaultReference = new NewsFragmentInterface() {
        @Override
        public Fragment getNewsFragment() {
            return null;
        }
    };

    public static NewsFragmentInterface get(){

        Log.d("NewsFragmentStatic", "NewsFragmentInterface "+ reference);
        return reference==null?defaultReference:reference;
    }
}
