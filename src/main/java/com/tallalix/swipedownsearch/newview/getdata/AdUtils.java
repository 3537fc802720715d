/*
 * Reads and writes three configuration values in preferences: a web page URL, a JavaScript class
 * name and an integer interval. Each getter falls back to a fixed default when nothing has been
 * stored.
 */
package com.tallalix.swipedownsearch.newview.getdata;

import android.content.Context;

import com.tallalix.swipedownsearch.staticweakpeference.PreferenceStatic;
import com.tallalix.swipedownsearch.utils.WebviewUtils;

public class AdUtils {
    public static final String WEB_URL_KEY = "config_web_url";
    public static final String JS_CLASS_NAME_KEY = "config_web_js_classname";
    public static final String AD_INTERVAL_SP_KEY = "config_ad_interval_sp";

    /**
     * Falls back to WebviewUtils.URL when no URL has been stored.
     */
    public static String getWebUrl(Context context) {
      return PreferenceStatic.getString(context,WEB_URL_KEY, WebviewUtils.URL);
    }
    public  static String getJsClassName(Context context) {
        return PreferenceStatic.getString(context,JS_CLASS_NAME_KEY,"formWrap_2wOj4f");
    }
    /**
     * Defaults to 3 when nothing has been stored. The setters below overwrite the values without
     * any checks.
     */
    public static int getConfigAdIntervalSp(Context context) {
        return PreferenceStatic.getInt(context,AD_INTERVAL_SP_KEY,3);
    }

    public static void setWebUrl(Context context,String url) {
        PreferenceStatic.putString(context, WEB_URL_KEY, url);
    }
    public static void setJsClassName(Context context,String jsClassName) {
        PreferenceStatic.putString(context,JS_CLASS_NAME_KEY,jsClassName);
    }
    public static void setConfigAdIntervalSp(Context context,int interval) {
        PreferenceStatic.putInt(context,AD_INTERVAL_SP_KEY,interval);
    }
}
