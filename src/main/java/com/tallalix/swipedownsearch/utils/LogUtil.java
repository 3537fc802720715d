/*
 * Sends debug and error messages to the log under one fixed tag and folds the caller's tag into
 * the message text.
 */
package com.tallalix.swipedownsearch.utils;

import android.util.Log;

public class LogUtil {

    public static final String TAG = "Launcher.Log";
    public static final String LINE_SEPARATOR = "\n\n";
    public static final String PREFIX = "SwipedownSearch";

    public static void d(String tag, String msg) {
        // Debug output appears only when verbose logging is enabled for the tag, which Android
        // leaves off by default; the error methods below always log.
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, PREFIX + ">>" + tag + "-->" + msg);
        }

    }

    public static void e(String tag, String msg) {
        Log.e(TAG, tag + "--->" + msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }
    public static void d(String msg) {
        d(TAG, msg + LINE_SEPARATOR);
    }
}
