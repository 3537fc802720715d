// Stand-in for the launcher framework's com.android.launcher3.logging.StatsLogManager: the
// launcher's events.
package com.android.launcher3.logging;

public class StatsLogManager {
    public enum LauncherEvent {
        LAUNCHER_SYSTEM_SHORTCUT_SPLIT_SCREEN_TAP
    }
}
