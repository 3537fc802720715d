/*
 * Contract for applying a theme, named by a string id, to an activity.
 */
package com.tallalix.theme.plugin;

import android.app.Activity;

public interface ThemeProvider {
    void applyNewTheme(Activity activity, String themeId);
}
