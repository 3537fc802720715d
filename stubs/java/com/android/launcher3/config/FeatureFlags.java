// Stand-in for the launcher framework's com.android.launcher3.config.FeatureFlags: its developer
// flag screen belongs to debug builds, which this is not.
package com.android.launcher3.config;

import android.content.Context;

public final class FeatureFlags {
    public static boolean showFlagTogglerUi(Context context) {
        return false;
    }
}
