package com.tallalix.quickstepcompat;

/**
 * Reads TaskInfo fields that are hidden or missing on some platform versions.
 */
public interface TaskInfoCompat {
    boolean supportsSplitScreenMultiWindow(boolean defaultValue);
}
