/*
 * A popup-menu shortcut that thaws an app from the freezer folder. On click it takes the open
 * folder, closes every floating view, and passes the item and clicked view to FreezerFolder.onThaw
 * when that folder is a FreezerFolder.
 */
package com.tallalix.launcher.freezer;

import android.view.View;

import com.DDU.launcher.R;
import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.BaseDraggingActivity;
import com.android.launcher3.folder.Folder;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.popup.SystemShortcut;

public class FreezerThawItem extends SystemShortcut<BaseDraggingActivity> {
    public FreezerThawItem(BaseDraggingActivity target, ItemInfo itemInfo, View originalView) {
        super(R.mipmap.freezer_all_thaw, R.string.freezer_thaw, target, itemInfo, originalView);
    }

    @Override
    public void onClick(View view) {
        // The folder is captured first because the next line closes floating views, and in
        // Launcher3 an open Folder is one of them.
        Folder folder = Folder.getOpen(mTarget);
        AbstractFloatingView.closeAllOpenViews(mTarget);
        if (folder instanceof FreezerFolder) {
            ((FreezerFolder) folder).onThaw((WorkspaceItemInfo) mItemInfo, view);
        }
    }
}
