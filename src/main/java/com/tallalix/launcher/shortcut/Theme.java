/*
 * Opens the theme screen through Router, logs a theme icon click event, then closes without
 * showing any view of its own.
 */
package com.tallalix.launcher.shortcut;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.Router;
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;

public class Theme extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Router.startThemeClubActivity(this);
        AnalyticsDelegate.onEvent(this, "theme_icon_click");
        // Finishing at once keeps this activity off the back stack.
        finish();
    }
}
