/*
 * Answers whether a package name is on one of two widget block lists, each loaded lazily on first
 * query and then cached in a static array for the rest of the process. The first list comes only
 * from this module's string-array resource. The second asks Partner for an array named
 * def_widget_black_list and passes the module's own resource array as the fallback. An empty or
 * null name gives false, and matching is exact and case-sensitive.
 */
package com.tallalix.freemelite.common.launcher;

import android.content.Context;
import android.text.TextUtils;

import com.tallalix.freemelite.common.Partner;
import com.tallalix.freemelite.common.R;
import com.tallalix.utils.Logcat;

import java.util.Arrays;

public class TallalixAppFilter {
    public static TallalixAppFilter instance = new TallalixAppFilter();
    public static String[] tallalixWidgetBlackNames;
    public static String[] widgetBlackNames;

    public static TallalixAppFilter getInstance() {
        return instance;
    }

    /**
     * Linear scan that returns true on the first exact match and false once the array is
     * exhausted.
     */
    public boolean isInTallalixWidgetBlackList(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            if (tallalixWidgetBlackNames == null) {
                tallalixWidgetBlackNames = context.getResources().getStringArray(R.array.def_tallalix_widget_black_list);
            }
            if (tallalixWidgetBlackNames == null) {
                return false;
            }
            int i = 0;
            while (true) {
                if (i >= tallalixWidgetBlackNames.length) {
                    return false;
                }
                if (packageName.equals(tallalixWidgetBlackNames[i])) {
                    return true;
                }
                i++;
            }
        } else {
            return false;
        }
    }

    public boolean isInWidgetBlackList(Context context, String packageName) {
        Logcat.d("setWidgetsAndShortcuts", "isInBlackList: packageName=" + packageName);
        if (!TextUtils.isEmpty(packageName)) {
            if (widgetBlackNames == null) {
                // Once non-null, the array is kept and never re-read; a null result leaves the
                // field null, so loading is tried again on the next call.
                widgetBlackNames = Partner.getStringArray(context, "def_widget_black_list", context.getResources().getStringArray(R.array.def_widget_black_list));
            }
            // This logs the array reference; the contents are logged below via Arrays.toString.
            Logcat.d("setWidgetsAndShortcuts", "isInBlackList: mBlackNames=" + widgetBlackNames);
            if (widgetBlackNames == null) {
                return false;
            }
            Logcat.d("setWidgetsAndShortcuts", "isInBlackList: mBlackNames=" + Arrays.toString(widgetBlackNames));
            int i = 0;
            while (true) {
                if (i >= widgetBlackNames.length) {
                    return false;
                }
                if (packageName.equals(widgetBlackNames[i])) {
                    return true;
                }
                i++;
            }
        } else {
            return false;
        }
    }
}
