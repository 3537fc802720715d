// Stand-in for the launcher framework's com.android.launcher3.util.DisplayController: the
// navigation mode read from the system setting.
package com.android.launcher3.util;

import android.content.Context;
import android.provider.Settings;

public class DisplayController {
    public enum NavigationMode { THREE_BUTTONS, TWO_BUTTONS, NO_BUTTON }

    public static NavigationMode getNavigationMode(Context context) {
        int mode = Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0);
        return mode == 2 ? NavigationMode.NO_BUTTON
                : mode == 1 ? NavigationMode.TWO_BUTTONS : NavigationMode.THREE_BUTTONS;
    }
}
