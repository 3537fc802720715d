// Stand-in for the launcher framework's com.android.systemui.plugins.shared.LauncherExterns: what
// an overlay may call on the launcher (this fork adds the right overlay).
package com.android.systemui.plugins.shared;

import android.content.SharedPreferences;

public interface LauncherExterns {
    SharedPreferences getSharedPrefs();

    void setLauncherOverlay(LauncherOverlayManager.LauncherOverlay overlay);

    void setRightLauncherOverlay(LauncherOverlayManager.LauncherOverlay overlay);
}
