/*
 * Changes status bar appearance for an Activity or Window. Two methods reach vendor-specific
 * window flags through reflection and report with a boolean whether the reflection worked. A third
 * toggles the standard light status bar flag on the decor view. transparencyBar lets content draw
 * under a transparent status bar.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    /**
     * Reads a vendor bit constant and a vendor flags field from WindowManager.LayoutParams, sets
     * or clears that bit, and reapplies the attributes. Returns true only if every reflective step
     * succeeded; where the fields are absent, the exception is swallowed and false is returned.
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * Looks up a vendor LayoutParams class and a setExtraFlags method on the window's class.
     * setExtraFlags takes a value and a mask, so passing 0 with the flag as mask clears it. Any
     * lookup failure returns false.
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    setExtraFlags.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * Sets or clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the decor view and writes only when the
     * value changes. It returns 3 whatever the input.
     */
    public static  int StatusBarLightMode(Activity activity, boolean isLightMode) {

        View decor = activity.getWindow().getDecorView();
        int ui = decor.getSystemUiVisibility();
        if (isLightMode) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (ui != decor.getSystemUiVisibility()) {
            decor.setSystemUiVisibility(ui);
        }
        return 3;
    }

    public static void transparencyBar(Activity activity){
        Window window = activity.getWindow();
        int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

        // Translucent flags must be off for setStatusBarColor to apply. The layout flags let
        // content draw under the status bar, whose background the window then paints transparent.
        window.clearFlags(flagTranslucentStatus | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        View decorView = window.getDecorView();

        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
