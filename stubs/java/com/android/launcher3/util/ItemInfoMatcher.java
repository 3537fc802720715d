// Stand-in for the launcher framework's com.android.launcher3.util.ItemInfoMatcher: predicates
// over workspace items.
package com.android.launcher3.util;

import android.content.ComponentName;
import android.os.UserHandle;

import com.android.launcher3.model.data.ItemInfo;

import java.util.Set;
import java.util.function.Predicate;

public interface ItemInfoMatcher {
    static Predicate<ItemInfo> ofComponents(Set<ComponentName> components, UserHandle user) {
        return info -> info != null && info.user.equals(user)
                && components.contains(info.getTargetComponent());
    }

    static Predicate<ItemInfo> ofPackages(Set<String> packageNames, UserHandle user) {
        return info -> info != null && info.user.equals(user) && info.getTargetComponent() != null
                && packageNames.contains(info.getTargetComponent().getPackageName());
    }

    static Predicate<ItemInfo> ofItemIds(IntSet ids) {
        return info -> info != null && ids.contains(info.id);
    }
}
