/*
 * Lets a view draw behind a transparent navigation bar, but only when the device's navigation
 * interaction mode equals NO_BUTTON; other modes leave the window untouched. The mode is read from
 * a framework integer resource looked up by name.
 */
package com.tallalix.launcher.lock.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public class NavigationBarUtils {

    public static int getNavBarInteractionMode(Context context) {

        Resources resources = context.getResources();
        int resId = resources.getIdentifier("config_navBarInteractionMode", "integer", "android");
        // Returns 0 when the resource does not exist, so such devices never match NO_BUTTON.
        return resId > 0 ? resources.getInteger(resId) : 0;
    }
    public static int NO_BUTTON = 2;
    public static void setEdgeToEdgeFor(Activity activity, View view, boolean applyTopInset) {
        // Null, finishing or destroyed activities and a null view are ignored before the window is
        // touched.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        if (view == null) {
            return;
        }
        if (getNavBarInteractionMode(activity) != NO_BUTTON) {
            return;
        }

        Window window = activity.getWindow();

        // Enables edge to edge with transparent nav bar
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // Disable auto contrast
        window.setNavigationBarContrastEnforced(false);
        window.setNavigationBarColor(Color.TRANSPARENT);

        // Pads left and right by the system window insets, and the top too when applyTopInset is set.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @NotNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull @NotNull View v, @NonNull @NotNull WindowInsetsCompat insets) {
                // Bottom padding is always 0, so content extends under the transparent bar, while
                // the left, right and optional top insets keep it off the other window edges.
                int topInset = applyTopInset ? insets.getSystemWindowInsetTop() : 0;

                v.setPadding(insets.getSystemWindowInsetLeft(), topInset,
                        insets.getSystemWindowInsetRight(), 0);

                return insets; // Return original insets as we are not consuming them
            }
        });
    }
}
