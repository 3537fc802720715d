/*
 * Factory for Android 13 that inherits QuickstepCompatFactoryVS and overrides two methods,
 * returning ActivityManagerCompatVT and wrapping task info in TaskInfoCompatVT.
 */
package com.tallalix.quickstepcompat.thirteen;

import android.app.TaskInfo;

import androidx.annotation.NonNull;

import com.tallalix.quickstepcompat.ActivityManagerCompat;
import com.tallalix.quickstepcompat.TaskInfoCompat;
import com.tallalix.quickstepcompat.twelve.QuickstepCompatFactoryVS;

/**
 * Platform verison : Android 13
 */
public class QuickstepCompatFactoryVT extends QuickstepCompatFactoryVS {
    @NonNull
    @Override
    public ActivityManagerCompat getActivityManagerCompat() {
        return new ActivityManagerCompatVT();
    }

    @Override
    public TaskInfoCompat getTaskInfoCompat(TaskInfo info) {
        // Each call wraps the given TaskInfo in a new object.
        return new TaskInfoCompatVT(info);
    }
}
