/*
 * Pairs a workspace item with the per-row selected and frozen flags that the list adapter reads
 * when binding and flips when the user taps a row.
 */
package com.tallalix.launcher.folder;

import com.android.launcher3.model.data.WorkspaceItemInfo;

/**
 * a wrapper for android ItemInfo
 */
public class AppHolder {

    public WorkspaceItemInfo mInfo;
    public boolean mSelected;
    /**
     * Stays false when the two-argument constructor is used.
     */
    public boolean mFrozen;

    public AppHolder(WorkspaceItemInfo info, boolean selected) {
        this.mInfo = info;
        this.mSelected = selected;
    }

    public AppHolder(WorkspaceItemInfo info, boolean selected, boolean frozen) {
        this.mInfo = info;
        this.mSelected = selected;
        this.mFrozen = frozen;
    }
}
