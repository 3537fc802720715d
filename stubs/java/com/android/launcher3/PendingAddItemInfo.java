// Stand-in for the launcher framework's com.android.launcher3.PendingAddItemInfo: an item being
// added (a widget or shortcut from a picker) that has no home screen entry yet.
package com.android.launcher3;

import android.content.ComponentName;

import com.android.launcher3.model.data.ItemInfo;

public class PendingAddItemInfo extends ItemInfo {
    public ComponentName componentName;

    @Override
    public ComponentName getTargetComponent() {
        return componentName;
    }
}
