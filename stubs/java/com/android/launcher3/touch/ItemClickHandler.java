// Stand-in for the launcher framework's com.android.launcher3.touch.ItemClickHandler: what a
// click on a home screen item does (launch the app or shortcut).
package com.android.launcher3.touch;

import android.content.Intent;
import android.view.View;

import com.android.launcher3.Launcher;
import com.android.launcher3.folder.Folder;
import com.android.launcher3.folder.FolderIcon;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;

public class ItemClickHandler {
    public static final View.OnClickListener INSTANCE = ItemClickHandler::onClick;

    public static void onClick(View v) {
        if (v.getWindowToken() == null) return;
        Launcher launcher = Launcher.getLauncher(v.getContext());
        Object tag = v.getTag();
        // This stub handles only workspace shortcuts and folders, so any other tag does nothing,
        // whereas the launcher's handler also launches all-apps entries, widgets and other items.
        if (tag instanceof WorkspaceItemInfo) {
            onClickAppShortcut(v, (WorkspaceItemInfo) tag, launcher);
        } else if (tag instanceof FolderInfo) {
            onClickFolderIcon(v);
        }
    }

    /** Opens the folder of the clicked folder icon (or of its label). */
    private static void onClickFolderIcon(View v) {
        View icon = v;
        while (icon != null && !(icon instanceof FolderIcon)) {
            icon = icon.getParent() instanceof View ? (View) icon.getParent() : null;
        }
        if (icon != null) {
            Folder folder = ((FolderIcon) icon).getFolder();
            if (!folder.isOpen()) {
                folder.animateOpen();
            }
        }
    }

    public static void onClickAppShortcut(View v, WorkspaceItemInfo shortcut, Launcher launcher) {
        startAppShortcutOrInfoActivity(v, shortcut, launcher);
    }

    private static void startAppShortcutOrInfoActivity(View v, ItemInfo item, Launcher launcher) {
        Intent intent = item.getIntent();
        if (intent == null) return;
        launcher.startActivitySafely(v, new Intent(intent), item);
    }
}
