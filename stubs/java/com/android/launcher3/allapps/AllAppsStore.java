// Stand-in for the launcher framework's com.android.launcher3.allapps.AllAppsStore: the apps an
// all-apps list shows, and the views that follow it.
package com.android.launcher3.allapps;

import com.android.launcher3.model.data.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class AllAppsStore {
    private AppInfo[] mApps = new AppInfo[0];
    private final List<OnUpdateListener> mUpdateListeners = new ArrayList<>();

    public AppInfo[] getApps() {
        return mApps;
    }

    public void setApps(AppInfo[] apps, int flags) {
        mApps = apps;
        for (OnUpdateListener l : mUpdateListeners) {
            l.onAppsUpdated();
        }
    }

    public void addUpdateListener(OnUpdateListener listener) {
        mUpdateListeners.add(listener);
    }

    public interface OnUpdateListener {
        void onAppsUpdated();
    }
}
