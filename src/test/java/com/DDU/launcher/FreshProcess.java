package com.DDU.launcher;

import java.util.Map;

import javax.inject.Named;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowUserManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Each test starts the app as a new process would: androidx.startup's process-wide AppInitializer
 * (which remembers what it already ran) is dropped before Robolectric creates the application, so
 * TallalixLauncherApp's process initializer runs for every test, not only for the first one. So is
 * the process-wide view-model factory, which would hand an earlier test's application (and its
 * preferences) to the view models of this one. The
 * device's user is unlocked, as when a home app starts (Robolectric leaves user 0's state unset, so
 * UserManager.isUserUnlocked(UserHandle) would answer false). The manifest's content providers are
 * created with the process (see Providers).
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ReflectionHelpers.setStaticField(androidx.startup.AppInitializer.class, "sInstance", null);
        ReflectionHelpers.setStaticField(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        Object users = ReflectionHelpers.getStaticField(ShadowUserManager.class, "userManagerState");
        ReflectionHelpers.<Map<Integer, ShadowUserManager.UserState>>getField(users, "userState")
                .put(0, ShadowUserManager.UserState.STATE_RUNNING_UNLOCKED);
    }

    /**
     * The test environment of every sandbox (registered in META-INF/services): as a device does, it
     * creates the manifest's content providers when the process starts, after the application is
     * attached and before its onCreate. Robolectric's environment does that only when asked.
     */
    public static class Providers extends AndroidSandbox.TestEnvironmentSpec {
        public Providers() {
            super(Environment.class);
        }

        public static class Environment extends AndroidTestEnvironment {
            public Environment(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                    ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
                super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
                setInstallContentProviders(true);
            }
        }
    }
}
