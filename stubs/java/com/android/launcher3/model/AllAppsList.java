// Stand-in for the launcher framework's com.android.launcher3.model.AllAppsList: every launchable
// activity of every profile.
package com.android.launcher3.model;

import android.content.ComponentName;
import android.os.UserHandle;

import com.android.launcher3.model.data.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class AllAppsList {
    public final ArrayList<AppInfo> data = new ArrayList<>();
    private int mFlags;

    public void add(AppInfo info) {
        if (findAppInfo(info.componentName, info.user) != null) return;
        data.add(info);
    }

    public void clear() {
        data.clear();
    }

    public int size() {
        return data.size();
    }

    public int getFlags() {
        return mFlags;
    }

    public void setFlags(int flags) {
        mFlags = flags;
    }

    public AppInfo findAppInfo(ComponentName componentName, UserHandle user) {
        for (AppInfo info : data) {
            if (componentName.equals(info.componentName) && user.equals(info.user)) {
                return info;
            }
        }
        return null;
    }

    /** Removes the matching apps and returns them. */
    public List<AppInfo> removeApps(Predicate<AppInfo> matcher) {
        List<AppInfo> removed = new ArrayList<>();
        for (int i = data.size() - 1; i >= 0; i--) {
            if (matcher.test(data.get(i))) removed.add(data.remove(i));
        }
        return removed;
    }

    /**
     * This stub sorts the copy by title, ignoring case; the launcher's list sorts it by component
     * key.
     */
    public AppInfo[] copyData() {
        AppInfo[] result = data.toArray(new AppInfo[0]);
        java.util.Arrays.sort(result, (a, b) -> String.valueOf(a.title).compareToIgnoreCase(
                String.valueOf(b.title)));
        return result;
    }
}
