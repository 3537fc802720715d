package com.DDU.launcher;

import java.util.Map;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowUserManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Each test starts the app as a new process would: androidx.startup's process-wide AppInitializer
 * (which remembers what it already ran) is dropped before Robolectric creates the application, so
 * TallalixLauncherApp's process initializer runs for every test, not only for the first one. The
 * device's user is unlocked, as when a home app starts (Robolectric leaves user 0's state unset, so
 * UserManager.isUserUnlocked(UserHandle) would answer false).
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ReflectionHelpers.setStaticField(androidx.startup.AppInitializer.class, "sInstance", null);
        Object users = ReflectionHelpers.getStaticField(ShadowUserManager.class, "userManagerState");
        ReflectionHelpers.<Map<Integer, ShadowUserManager.UserState>>getField(users, "userState")
                .put(0, ShadowUserManager.UserState.STATE_RUNNING_UNLOCKED);
    }
}
