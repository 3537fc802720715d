/*
 * Marker type with no members of its own; the adapter's list-building loops skip items of this
 * type.
 */
package com.tallalix.launcher.folder;

import com.android.launcher3.model.data.WorkspaceItemInfo;

public class AddWorkspaceItemInfo extends WorkspaceItemInfo {
}
