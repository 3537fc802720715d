package com.tallalix.quickstepcompat.eleven;

import android.app.TaskInfo;

import com.tallalix.quickstepcompat.ActivityManagerCompat;
import com.tallalix.quickstepcompat.QuickstepCompatFactory;
import com.tallalix.quickstepcompat.TaskInfoCompat;

/**
 * Platform version : Android 11. Holds what Q and R share (compiled against the API 30 platform);
 * the remote animation target and the activity options come from the subclasses.
 */
public abstract class QuickstepCompatFactoryVR extends QuickstepCompatFactory {

    @Override
    public ActivityManagerCompat getActivityManagerCompat() {
        return new ActivityManagerCompat();
    }

    @Override
    public TaskInfoCompat getTaskInfoCompat(TaskInfo info) {
        // Up to S the field is public on TaskInfo.
        return defaultValue -> info.supportsSplitScreenMultiWindow;
    }
}
