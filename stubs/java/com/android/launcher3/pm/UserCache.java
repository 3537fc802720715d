// Stand-in for the launcher framework's com.android.launcher3.pm.UserCache: the user profiles
// and their serial numbers.
package com.android.launcher3.pm;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import com.android.launcher3.util.MainThreadInitializedObject;

import java.util.List;

public class UserCache {
    public static final MainThreadInitializedObject<UserCache> INSTANCE =
            new MainThreadInitializedObject<>(UserCache::new);

    private final UserManager mUserManager;

    private UserCache(Context context) {
        mUserManager = context.getSystemService(UserManager.class);
    }

    public UserManager getmUserManager() {
        return mUserManager;
    }

    /**
     * The launcher's UserCache answers from a map it keeps current through profile broadcasts,
     * while this stub asks UserManager on every call.
     */
    public long getSerialNumberForUser(UserHandle user) {
        return mUserManager.getSerialNumberForUser(user);
    }

    public UserHandle getUserForSerialNumber(long serialNumber) {
        return mUserManager.getUserForSerialNumber(serialNumber);
    }

    public List<UserHandle> getUserProfiles() {
        return mUserManager.getUserProfiles();
    }

    /** This fork: whether the profile is running and unlocked (not quiet). */
    public boolean isUserEnable(UserHandle user) {
        return getUserProfiles().contains(user) && !mUserManager.isQuietModeEnabled(user)
                && mUserManager.isUserUnlocked(user);
    }
}
