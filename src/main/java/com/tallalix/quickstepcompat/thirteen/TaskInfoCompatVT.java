/*
 * Wraps an Android 13 TaskInfo and reads its supportsSplitScreenMultiWindow flag by reflection
 * instead of by direct field access.
 */
package com.tallalix.quickstepcompat.thirteen;

import android.app.TaskInfo;

import com.tallalix.quickstepcompat.TaskInfoCompat;

import java.lang.reflect.Field;

/**
 * Platform verison : Android 13
 */
public class TaskInfoCompatVT implements TaskInfoCompat {
    public final TaskInfo taskInfo;

    public TaskInfoCompatVT(TaskInfo info) {
        this.taskInfo = info;
    }

    @Override
    public boolean supportsSplitScreenMultiWindow(boolean defaultValue) {
        boolean value = defaultValue;

        // Read the field by reflection; fall back to the default value on failure.
        try {
            Class<?> clazz = Class.forName("android.app.TaskInfo");
            Field field = clazz.getDeclaredField("supportsSplitScreenMultiWindow");
            if (field != null) {
                // Any failure lands in the catch and leaves the caller's defaultValue in place,
                // including a missing class or field, an inaccessible field, or a null taskInfo.
                value = field.getBoolean(taskInfo);
            }
        } catch (Exception ignored) {}

        return value;
    }
}
