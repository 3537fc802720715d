// Stand-in for the launcher framework's com.android.launcher3.touch.ItemClickHandler: what a
// click on a home screen item does (launch the app or shortcut).
package com.android.launcher3.touch;

import android.content.Intent;
import android.view.View;

import com.android.launcher3.Launcher;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;

public class ItemClickHandler {
    public static final View.OnClickListener INSTANCE = ItemClickHandler::onClick;

    public static void onClick(View v) {
        if (v.getWindowToken() == null) return;
        Launcher launcher = Launcher.getLauncher(v.getContext());
        Object tag = v.getTag();
        if (tag instanceof WorkspaceItemInfo) {
            onClickAppShortcut(v, (WorkspaceItemInfo) tag, launcher);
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
