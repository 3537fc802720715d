/*
 * Makes theme application available as a ThemeProvider service. AutoService registers it so that a
 * ServiceLoader lookup can find it, and each call is forwarded unchanged to ThemeApplyUtils.
 */
package com.tallalix.freemelite.themeclub;

import android.app.Activity;

import com.tallalix.freemelite.themeclub.common.util.ThemeApplyUtils;
import com.tallalix.theme.plugin.ThemeProvider;
import com.google.auto.service.AutoService;

@AutoService(ThemeProvider.class)
public class SwipeThemeProvider implements ThemeProvider {
    @Override
    public void applyNewTheme(Activity activity, String pkg) {
        ThemeApplyUtils.applyNewTheme(activity,pkg);
    }
}
