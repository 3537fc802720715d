// Stand-in for SystemUI shared's ActivityManagerWrapper (system only: no registry serves it). The
// recents calls the launcher makes, sent to the platform's activity task manager service.
package com.android.systemui.shared.system;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.ActivityTaskManager;
import android.os.RemoteException;
import android.util.Log;

public class ActivityManagerWrapper {
    private static final String TAG = "ActivityManagerWrapper";
    private static final ActivityManagerWrapper sInstance = new ActivityManagerWrapper();

    private ActivityManagerWrapper() {
    }

    public static ActivityManagerWrapper getInstance() {
        return sInstance;
    }

    /** Brings a recents task to the front; true when the system started it. */
    public boolean startActivityFromRecents(int taskId, ActivityOptions options) {
        try {
            int result = ActivityTaskManager.getService().startActivityFromRecents(taskId,
                    options == null ? null : options.toBundle());
            return result == ActivityManager.START_SUCCESS;
        } catch (RemoteException e) {
            Log.w(TAG, "Failed to start task " + taskId, e);
            return false;
        }
    }

    /** Removes a task from recents (and stops it). */
    public void removeTask(int taskId) {
        try {
            ActivityTaskManager.getService().removeTask(taskId);
        } catch (RemoteException e) {
            Log.w(TAG, "Failed to remove task " + taskId, e);
        }
    }
}
