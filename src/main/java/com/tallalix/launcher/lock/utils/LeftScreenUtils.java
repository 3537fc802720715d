/*
 * Reads the framework status_bar_height dimension through reflection and caches it in a static
 * field, where -1 means not yet read.
 */
package com.tallalix.launcher.lock.utils;

import android.content.Context;

import java.lang.reflect.Field;

public class LeftScreenUtils {
    public static int cachedStatusBarHeight = -1;

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = cachedStatusBarHeight;
        if (cachedStatusBarHeight == -1) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object dimenInstance = c.newInstance();
                Field field = c.getField("status_bar_height");
                int resId = (Integer) field.get(dimenInstance);
                statusBarHeight = context.getResources().getDimensionPixelSize(resId);
                cachedStatusBarHeight = statusBarHeight;
            } catch (Exception e) {
                e.printStackTrace();
                // A failure returns 0 without caching it, so the next call tries again.
                statusBarHeight = 0;
            }
        }
        return statusBarHeight;
    }
}
