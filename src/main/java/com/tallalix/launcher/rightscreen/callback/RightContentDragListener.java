/*
 * Declares a callback that receives a view and its WorkspaceItemInfo when a drag begins.
 */
package com.tallalix.launcher.rightscreen.callback;

import android.view.View;

import com.android.launcher3.model.data.WorkspaceItemInfo;

public interface RightContentDragListener {
	void beginDrag(View v, WorkspaceItemInfo dragInfo);
}
