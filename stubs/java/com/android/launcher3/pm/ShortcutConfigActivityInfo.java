// Stand-in for the launcher framework's com.android.launcher3.pm.ShortcutConfigActivityInfo: an
// activity of a user's app that the launcher can place as an item.
package com.android.launcher3.pm;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.UserHandle;

public abstract class ShortcutConfigActivityInfo {
    private final ComponentName mCn;
    private final UserHandle mUser;

    protected ShortcutConfigActivityInfo(ComponentName cn, UserHandle user) {
        mCn = cn;
        mUser = user;
    }

    public ComponentName getComponent() {
        return mCn;
    }

    public UserHandle getUser() {
        return mUser;
    }

    public abstract CharSequence getLabel(PackageManager pm);
}
