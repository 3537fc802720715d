// Stand-in for the launcher framework's com.android.launcher3.views.ActivityContext: what a view
// needs from the activity hosting it.
package com.android.launcher3.views;

import android.content.Context;
import android.content.ContextWrapper;

import com.android.launcher3.DeviceProfile;
import com.android.launcher3.logging.StatsLogManager;

public interface ActivityContext {
    BaseDragLayer getDragLayer();

    DeviceProfile getDeviceProfile();

    default StatsLogManager getStatsLogManager() {
        return new StatsLogManager();
    }

    static <T extends Context & ActivityContext> T lookupContext(Context context) {
        if (context instanceof ActivityContext) {
            return (T) context;
        } else if (context instanceof ContextWrapper) {
            return lookupContext(((ContextWrapper) context).getBaseContext());
        } else {
            throw new IllegalArgumentException("Cannot find ActivityContext in parent tree");
        }
    }
}
