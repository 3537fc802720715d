/*
 * Extends the launcher's FolderInfo with a category type, the RightFolderIcon view that
 * RightContentAdapter puts in its row, and an open/close callback.
 */
package com.tallalix.launcher.rightscreen.bean;

import com.android.launcher3.model.data.FolderInfo;
import com.tallalix.launcher.rightscreen.callback.FolderOpenCallBack;
import com.tallalix.launcher.rightscreen.view.RightFolderIcon;

public class RightFolderInfo extends FolderInfo {
	public int cateType;
	public RightFolderIcon icon;
	public FolderOpenCallBack folderCallBack;
}
