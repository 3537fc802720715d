// Stand-in for the launcher framework's com.android.launcher3.logging.StatsLogManager: the
// launcher's events, written to the system log.
package com.android.launcher3.logging;

import android.util.Log;

import com.android.launcher3.model.data.ItemInfo;

public class StatsLogManager {
    private static final String TAG = "StatsLog";

    public enum LauncherEvent {
        LAUNCHER_SYSTEM_SHORTCUT_SPLIT_SCREEN_TAP
    }

    public StatsLogger logger() {
        return new StatsLogger();
    }

    /** One event, with the item it concerns. */
    public static class StatsLogger {
        private ItemInfo mItemInfo;

        public StatsLogger withItemInfo(ItemInfo itemInfo) {
            mItemInfo = itemInfo;
            return this;
        }

        public void log(LauncherEvent event) {
            Log.d(TAG, event + (mItemInfo != null ? " " + mItemInfo : ""));
        }
    }
}
