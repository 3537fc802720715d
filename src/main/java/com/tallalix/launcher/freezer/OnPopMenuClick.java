/*
 * Callbacks a freezer popup menu uses to thaw an app, permanently or temporarily.
 */
package com.tallalix.launcher.freezer;

import android.view.View;

import com.android.launcher3.model.data.WorkspaceItemInfo;

public interface OnPopMenuClick {
    void onThaw(WorkspaceItemInfo info, View originalIcon);

    void onTemporaryThaw(WorkspaceItemInfo info, View originalIcon);
}
