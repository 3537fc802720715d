// Stand-in for the launcher framework's com.android.launcher3.util.ComponentKey: a component and
// the user it runs as.
package com.android.launcher3.util;

import android.content.ComponentName;
import android.os.UserHandle;

import java.util.Objects;

public class ComponentKey {
    public final ComponentName componentName;
    public final UserHandle user;

    /**
     * This stub has no null check, whereas the launcher's ComponentKey constructor throws
     * NullPointerException when the component or the user is null.
     */
    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentKey)) return false;
        ComponentKey other = (ComponentKey) o;
        return other.componentName.equals(componentName) && other.user.equals(user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(componentName, user);
    }

    @Override
    public String toString() {
        return componentName.flattenToString() + "#" + user.hashCode();
    }
}
