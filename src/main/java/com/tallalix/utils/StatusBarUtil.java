/*
 * Static helpers for the status bar: making it transparent with content laid out beneath,
 * switching its icons between light and dark through BarUtils or through vendor-specific window
 * APIs found by reflection, and reading its height once and caching it. The reflective methods
 * print and swallow every failure and return false, true only when the vendor call went through,
 * so callers can try one and then another.
 */
package com.tallalix.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 沉浸式状态栏工具类
 */

public class StatusBarUtil {
    /**
     * -1 means not read yet; it stays -1 if the dimension resource is missing, so later calls look
     * again.
     */
    public static int statusBarHeight = -1;

    //设置状态栏黑色字体图标，MIUI
    public static boolean setMiuiDarkMode(@NonNull Activity activity, boolean darkmode) {
        Class clazz = activity.getWindow().getClass();
        try {
            // On builds without this class or field the exception is caught and false returned.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The second argument is always the flag; the first is the flag to turn dark mode on
            // and 0 to turn it off.
            setExtraFlags.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight == -1) {
            int resourceId = context.getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when no such resource exists.
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    /**
     * 修改状态栏为全透明
     *
     */
    public static void transparentBar(@NonNull Activity activity) {
        Window window = activity.getWindow();
        // Let the window draw the system bar backgrounds so that setStatusBarColor takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Lay the content out behind the status bar, keeping the current flags.
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        window.getDecorView().setSystemUiVisibility(systemUiVisibility
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    //Processing the status bar mode.
    public static void setLightMode(@NonNull Activity activity, boolean isLight) {
        BarUtils.setStatusBarLightMode(activity, isLight);
    }


    public static boolean setStatusBarDarkMode(Activity activity, boolean darkmode) {
        Method mSetStatusBarDarkMode = null;
        try {
            // Standard Activity has no such method, so where it is absent the stack trace is
            // printed and the field-based fallback runs.
            mSetStatusBarDarkMode = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
        } catch (NoSuchMethodException exp) {
            exp.printStackTrace();
        }

        if (mSetStatusBarDarkMode != null) { //动态调用setStatusBarDarkIcon
            try {
                mSetStatusBarDarkMode.invoke(activity, darkmode);
                return true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {  //调用meizu接口
            try {
                WindowManager.LayoutParams wmlp = activity.getWindow().getAttributes();
                Field darkFlag = wmlp.getClass().getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                darkFlag.setAccessible(true);
                int bit = darkFlag.getInt(wmlp);
                Field meizuFlags = wmlp.getClass().getDeclaredField("meizuFlags");
                meizuFlags.setAccessible(true);
                int value = meizuFlags.getInt(wmlp);
                // Sets the bit for dark and clears it otherwise; e.g. value 0b0100 with bit 0b0001
                // gives 0b0101 for dark and 0b0100 for light.
                int newVal = darkmode ? value | bit : value & (~bit);
                // If the flags already match the request nothing is written and the method returns
                // false.
                if (value != newVal) {
                    meizuFlags.setInt(wmlp, newVal);
                    return true;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
