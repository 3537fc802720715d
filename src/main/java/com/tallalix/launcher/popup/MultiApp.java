/*
 * Decides whether a launcher item's long-press popup offers a "divide" (app clone) entry, and
 * starts the clone screen when that entry is tapped. The DIVIDE factory calls
 * createDivideShortcut, which needs the package to be installed and enabled and isDivideEnabled to
 * pass. isDivideEnabled requires a partner flag, a system option field read by reflection, an
 * application item type and a reflective canClone answer. Each reflective lookup catches every
 * exception and returns false or a fallback value. Two other helpers read the user extra of an
 * Intent and build a UserHandle from an id.
 */
package com.tallalix.launcher.popup;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.UserHandle;
import android.text.TextUtils;
import android.view.View;

import com.DDU.launcher.R;
import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.BaseDraggingActivity;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherSettings;
import com.android.launcher3.model.data.ItemInfo;
import com.tallalix.freemelite.common.Partner;
import com.tallalix.freemelite.common.debug.DebugUtil;

import java.lang.reflect.Method;

public final class MultiApp {

    /**
     * The popup builder calls this factory for each item; a null result means the divide entry is
     * left out.
     */
    public static final com.android.launcher3.popup.SystemShortcut.Factory<BaseDraggingActivity> DIVIDE = (activity, itemInfo, originalView) ->
            MultiApp.createDivideShortcut(activity, itemInfo, originalView);

    /**
     * Calls a static from(Context) and then canClone(String) on the first manager class. The
     * result goes through String.valueOf and parseBoolean, so a null or non-Boolean result gives
     * false. Any exception falls through to the second route.
     */
    public static boolean canCloneApp(Launcher launcher, String pkgName) {
        try {
            Class cls = Class.forName("com.tallalix.content.pm.TallalixMultiAppManager");
            DebugUtil.debugLaunch("MultiApp", "canClone: cls = " + cls);
            Method method = cls.getMethod("from", Context.class);
            Object invoke = method.invoke(cls, launcher);
            Method canClone = cls.getMethod("canClone", String.class);
            return Boolean.parseBoolean(String.valueOf(canClone.invoke(invoke, pkgName)));
        } catch (Exception e) {
            DebugUtil.debugLaunch("MultiApp", "canClone e:" + e);

            // Fall back to the multi-app manager provided by the system feature factory.
            try {
                // Second route: getInstance() on the factory class, then
                // getMultiAppManager(Context), then canClone looked up on the returned manager's
                // runtime class.
                Class<?> factory = Class.forName("com.tallalix.feature.base.TallalixSysFeatureFactory");
                Object instance = factory.getMethod("getInstance").invoke(null);
                Method multiMethod = factory.getMethod("getMultiAppManager", Context.class);
                multiMethod.setAccessible(true);
                Object multiAppManager = multiMethod.invoke(instance, launcher);
                Method canCloneMethod = multiAppManager.getClass().getMethod("canClone", String.class);
                Object value = canCloneMethod.invoke(multiAppManager, pkgName);
                return Boolean.parseBoolean(String.valueOf(value));
            } catch (Exception err) {
                DebugUtil.debugLaunch("MultiApp", "canClone err:" + err);
                // If both routes fail, the answer is false, so the entry stays hidden wherever
                // neither class can be reached.
                return false;
            }
        }
    }

    public static UserHandle getUserHandleExtra(Intent intent) {
        // Reads the standard Intent.EXTRA_USER key and returns null when it is absent.
        UserHandle parcelableExtra = intent.getParcelableExtra("android.intent.extra.USER");
        return parcelableExtra;
    }

    public static boolean canCloneItem(Launcher launcher, ItemInfo itemInfo) {
        try {
            // A null target component throws here and is caught below, so such items count as not
            // clonable, as do empty package names.
            String packageName = itemInfo.getTargetComponent().getPackageName();
            if (!TextUtils.isEmpty(packageName)) {
                return canCloneApp(launcher, packageName);
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isMultiAppSupported() {
        try {
            // Reads a public static boolean field; a missing class or field prints the trace and
            // returns false.
            return Class.forName("com.tallalix.util.TallalixOption")
                    .getField("TALLALIX_MULTIAPP_SUPPORT").getBoolean(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static com.android.launcher3.popup.SystemShortcut createDivideShortcut(BaseDraggingActivity activity, ItemInfo itemInfo, View originalView) {
        ApplicationInfo applicationInfo = null;

        // Looked up with flags 0. An uninstalled package or a null component leaves
        // applicationInfo null, which hides the entry.
        try {
            applicationInfo = activity.getPackageManager()
                    .getApplicationInfo(itemInfo.getTargetComponent().getPackageName(), 0);
        } catch (Exception e) {
        }

        // The activity is cast to Launcher, so this factory must only be used from a Launcher.
        if (applicationInfo != null &&
                applicationInfo.enabled && isDivideEnabled((Launcher) activity, itemInfo)) {
            return new DivideShortcut(activity, itemInfo, originalView);
        }

        return null;
    }

    /**
     * All four checks run before they are combined, so the reflective canClone call happens even
     * when the partner flag is off.
     */
    public static boolean isDivideEnabled(Launcher launcher, ItemInfo itemInfo) {
        boolean enabled = Partner.getBoolean(launcher, "feature_drop_divide_enable");
        boolean supported = isMultiAppSupported();
        boolean supportMultiApp = supportMultiApp(itemInfo);
        boolean cloneItem = canCloneItem(launcher, itemInfo);
        return enabled && supported && supportMultiApp && cloneItem;
    }

    public static boolean isMultiAppUser(Intent intent) {
        UserHandle userHandleExtra = getUserHandleExtra(intent);
        // Without a user extra, the item is not treated as a multi-app user and no reflection
        // runs.
        if (userHandleExtra == null) {
            return false;
        }
        try {
            return (boolean) Class.forName("com.tallalix.content.pm.TallalixMultiAppManager$Utils").getMethod("isMultiAppUser", UserHandle.class).invoke(null, userHandleExtra);
        } catch (Exception e) {
            e.printStackTrace();

            try {
                // Same static Utils.isMultiAppUser call under a second class name; if both fail,
                // the result is false.
                return (boolean) Class.forName("com.tallalix.feature.multiapp.TallalixMultiAppManager$Utils").getMethod("isMultiAppUser", UserHandle.class).invoke(null, userHandleExtra);
            } catch (Exception e2) {
                e2.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Calls UserHandle's declared static of(int) by reflection. If the call fails or returns
     * something other than a UserHandle, the calling process's own handle is returned instead of
     * the requested id.
     */
    public static UserHandle of(int userId) {
        UserHandle processUser = android.os.Process.myUserHandle();
        try {
            Object invoke = UserHandle.class.getDeclaredMethod("of", Integer.TYPE).invoke(null, Integer.valueOf(userId));
            if (!(invoke instanceof UserHandle)) {
                return processUser;
            }
            return (UserHandle) invoke;
        } catch (Exception e) {
            e.printStackTrace();
            return processUser;
        }
    }

    public static boolean supportMultiApp(ItemInfo itemInfo) {
        // Only ITEM_TYPE_APPLICATION qualifies; folders, widgets and shortcuts never get the
        // divide entry.
        return itemInfo.itemType == LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
    }

    public static class DivideShortcut extends com.android.launcher3.popup.SystemShortcut<BaseDraggingActivity> {
        /**
         * Kept as its own field and read in onClick to find the package to clone.
         */
        public ItemInfo itemInfo;

        public DivideShortcut(BaseDraggingActivity launcher, ItemInfo itemInfo, View originalView) {
            super(R.mipmap.ic_divide, R.string.divide_target_label, launcher,
                    itemInfo, originalView);
            this.itemInfo = itemInfo;
        }

        /**
         * The intent has only an action and extras, so the system resolves the target activity.
         * Any failure to start, such as no matching activity, is swallowed, and the tap then does
         * nothing.
         */
        public final void startCloneActivity(Launcher launcher, String pkgName) {
            try {
                Intent intent = new Intent("com.tallalix.intent.action.MULTIAPP_CLONE");
                intent.putExtra("com.tallalix.intent.extra.MULTIAPP_PACKAGE_NAME", pkgName);
                intent.putExtra("popupType", 101);
                launcher.startActivity(intent);
            } catch (Exception e) {
            }
        }

        @Override
        public void onClick(View view) {
            // Floating views, including this popup, are closed before the clone screen starts.
            AbstractFloatingView.closeAllOpenViews(mTarget);

            ComponentName componentName = itemInfo.getTargetComponent();
            String packageName = componentName.getPackageName();
            if (!TextUtils.isEmpty(packageName)) {
                // mTarget is cast to Launcher, matching the cast made when the entry was created.
                startCloneActivity((Launcher) mTarget, packageName);
            }
        }
    }
}
