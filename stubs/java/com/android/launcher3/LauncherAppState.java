// Stand-in for the launcher framework's com.android.launcher3.LauncherAppState: the process-wide
// launcher state (grid, icon provider, icon cache, model) and its LauncherApps registration.
package com.android.launcher3;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;

import com.android.launcher3.icons.IconCache;
import com.android.launcher3.icons.IconProvider;
import com.android.launcher3.icons.LauncherActivityCachingLogic;
import com.android.launcher3.icons.LauncherIconProvider;
import com.android.launcher3.util.MainThreadInitializedObject;
import com.android.launcher3.util.ResourceBasedOverride.Overrides;

public class LauncherAppState {
    public static final MainThreadInitializedObject<LauncherAppState> INSTANCE =
            new MainThreadInitializedObject<>(LauncherAppState::new);

    private final Context mContext;
    private final InvariantDeviceProfile mInvariantDeviceProfile;
    private final IconProvider mIconProvider;
    private final IconCache mIconCache;
    private final LauncherModel mModel;

    public static LauncherAppState getInstance(Context context) {
        return INSTANCE.get(context);
    }

    public static LauncherAppState getInstanceNoCreate() {
        return INSTANCE.getNoCreate();
    }

    public static InvariantDeviceProfile getIDP(Context context) {
        return InvariantDeviceProfile.INSTANCE.get(context);
    }

    /** The application, for framework parts called before anything hands them a context. */
    static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }

    private LauncherAppState(Context context) {
        mContext = context;
        mInvariantDeviceProfile = InvariantDeviceProfile.INSTANCE.get(context);
        mIconProvider = Overrides.getObject(LauncherIconProvider.class, context,
                R.string.icon_provider_class);
        mIconCache = new IconCache(context, mInvariantDeviceProfile,
                Overrides.getObject(LauncherActivityCachingLogic.class, context,
                        R.string.launcher_activity_logic_class));
        mModel = new LauncherModel(this);
        // The model and the icon listener below stay registered for the life of the process: this
        // stub has no close step, whereas the launcher's LauncherAppState unregisters them when it
        // is torn down.
        context.getSystemService(LauncherApps.class).registerCallback(mModel,
                new Handler(Looper.getMainLooper()));
        mIconProvider.registerIconChangeListener(new IconProvider.IconChangeListener() {
            @Override
            public void onAppIconChanged(String packageName, UserHandle user) {
                mModel.onPackageChanged(packageName, user);
            }

            @Override
            public void onSystemIconStateChanged(String iconState) {
                mIconCache.clear();
                mModel.forceReload();
            }
        }, new Handler(Looper.getMainLooper()));
    }

    public Context getContext() {
        return mContext;
    }

    public InvariantDeviceProfile getInvariantDeviceProfile() {
        return mInvariantDeviceProfile;
    }

    public IconProvider getIconProvider() {
        return mIconProvider;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    public LauncherModel getModel() {
        return mModel;
    }
}
