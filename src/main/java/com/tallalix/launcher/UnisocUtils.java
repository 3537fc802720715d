/*
 * Answers launcher questions about clone-app support and profile types. Two values, the clone-app
 * list and the support flag, are read from the Partner found through LauncherConfig.context on
 * first use and then cached in static fields. isUserTypeProfile asks UserManager whether a user is
 * a clone or managed profile.
 */
package com.tallalix.launcher;

import android.content.Context;
import android.content.pm.UserInfo;
import android.os.UserHandle;
import android.os.UserManager;

import com.android.launcher3.Partner;
import com.tallalix.launcher.config.TallalixPartner;
import com.tallalix.launcher.config.LauncherConfig;

import java.util.ArrayList;
import java.util.List;

public class UnisocUtils {
    public static final String TAG = "UtilitiesExt";


    private static final int TallalixCloneModeInitialValue = -1;

    private static final int TallalixCloneSupport = 1;
    private static final int TallalixCloneNoSupport = 0;


    /**
     * Holds -1 until isSupportUnisocClone first runs, then 1 (supported) or 0 (not supported).
     */
    public static int supportUnisocCloneState = TallalixCloneModeInitialValue;
    /**
     * Null until getSupportCloneAppList first runs. After that it holds the cached list, which may
     * be empty.
     */
    public static List<String> supportCloneAppList;

    /**
     * Reads the list from the partner once and caches it, including an empty list when the partner
     * is not a TallalixPartner. LauncherConfig.context must be set before the first call.
     */
    public static List<String> getSupportCloneAppList() {
        if (supportCloneAppList != null) {
            return supportCloneAppList;
        }

        Partner partner = Partner.get(LauncherConfig.context.getPackageManager());
        if (partner instanceof TallalixPartner) {
            supportCloneAppList = ((TallalixPartner) partner).getUnisocCloneAppList();
        } else {
            supportCloneAppList = new ArrayList<>();
        }
        return supportCloneAppList;
    }

    /**
     * The answer is computed on the first call and cached; a non-TallalixPartner partner is cached
     * as unsupported.
     */
    public static boolean isSupportUnisocClone() {
        if (supportUnisocCloneState != TallalixCloneModeInitialValue) {
            return supportUnisocCloneState == TallalixCloneSupport;
        }

        Partner partner = Partner.get(LauncherConfig.context.getPackageManager());
        if (partner instanceof TallalixPartner) {
            supportUnisocCloneState = ((TallalixPartner) partner).isSupportUnisocClone()
                    ? TallalixCloneSupport : TallalixCloneNoSupport;
            return supportUnisocCloneState == TallalixCloneSupport;
        } else {
            supportUnisocCloneState = TallalixCloneNoSupport;
            return false;
        }
    }

    /**
     * userType must be one of the two platform profile type strings below. Any other string
     * returns false, as does a user that UserManager has no UserInfo for. For example, a managed
     * work profile with type "android.os.usertype.profile.CLONE" returns false.
     */
    public static boolean isUserTypeProfile(Context context, UserHandle user, String userType) {
        UserManager userManager = context.getSystemService(UserManager.class);
        UserInfo userInfo = userManager.getUserInfo(user.getIdentifier());
        switch (userType) {
            case "android.os.usertype.profile.CLONE":
                return userInfo != null && userInfo.isCloneProfile();
            case "android.os.usertype.profile.MANAGED":
                return userInfo != null && userInfo.isManagedProfile();
            default:
                return false;
        }
    }
}
