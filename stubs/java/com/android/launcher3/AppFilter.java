// Stand-in for the launcher framework's com.android.launcher3.AppFilter: activities the launcher
// does not show (R.array.filtered_components).
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class AppFilter {
    private final Set<ComponentName> mFilteredComponents = new HashSet<>();

    public AppFilter(Context context) {
        for (String name : context.getResources().getStringArray(R.array.filtered_components)) {
            ComponentName cn = ComponentName.unflattenFromString(name);
            if (cn != null) mFilteredComponents.add(cn);
        }
    }

    public boolean shouldShowApp(ComponentName app) {
        return !mFilteredComponents.contains(app);
    }
}
