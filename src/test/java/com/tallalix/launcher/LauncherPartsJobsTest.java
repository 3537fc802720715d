package com.tallalix.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.UserManager;

import androidx.test.core.app.ApplicationProvider;

import com.android.launcher3.Utilities;
import com.tallalix.freemelite.common.Router;
import com.tallalix.launcher.config.LauncherConfig;
import com.tallalix.launcher.config.TallalixFeatureFlags;
import com.tallalix.launcher.icons.theme.AppTypeProvider;
import com.tallalix.launcher.shortcut.Theme;
import com.tallalix.launcher.shortcut.Wallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowUserManager;

/**
 * The launcher's own smaller parts: direct boot (S4), the app type provider (S6), feature flags and
 * the launcher config (S8), the theme and wallpaper shortcuts (S9).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LauncherPartsJobsTest {

    @Test
    public void s4_loadingActivityWaitsForUnlockThenStartsHome() {
        Context context = ApplicationProvider.getApplicationContext();
        ShadowUserManager userManager = shadowOf(context.getSystemService(UserManager.class));
        userManager.setUserState(android.os.Process.myUserHandle(), ShadowUserManager.UserState.STATE_RUNNING_LOCKED);
        TallalixLauncher.setUserUnlocked(false);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(loading).getNextStartedActivity());
        assertFalse(loading.isFinishing());

        userManager.setUserState(android.os.Process.myUserHandle(), ShadowUserManager.UserState.STATE_RUNNING_UNLOCKED);
        context.sendBroadcast(new Intent(Intent.ACTION_USER_UNLOCKED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TallalixLauncher.isUserUnlocked());
        Intent home = shadowOf((Application) context).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(context.getPackageName(), home.getPackage());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void s6_appTypeProviderAnswersQueriesOfItsTable() {
        Context context = ApplicationProvider.getApplicationContext();
        ContentResolver cr = context.getContentResolver();
        Uri uri = Uri.parse("content://" + context.getPackageName() + ".apptype/apptypeitems");
        ContentValues values = new ContentValues();
        values.put(AppTypeProvider.APP_COMPONENT_NAME, "com.example.camera/.CameraActivity");
        values.put(AppTypeProvider.APP_TYPE, "app_camera");
        values.put(AppTypeProvider.APP_ICON_RESOURCE_NAME, "ic_camera");
        cr.insert(uri, values);
        try (Cursor c = cr.query(uri, null, AppTypeProvider.APP_TYPE + "=?",
                new String[]{"app_camera"}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("com.example.camera/.CameraActivity",
                    c.getString(c.getColumnIndexOrThrow(AppTypeProvider.APP_COMPONENT_NAME)));
            assertEquals(1, c.getCount());
        }
        // rows are not deleted through the provider
        assertEquals(0, cr.delete(uri, null, null));
    }

    @Test
    public void s8_flagAndConfigPreferencesAreReadBack() {
        Context context = ApplicationProvider.getApplicationContext();
        // TallalixLauncherApp's process initializer has set up LauncherConfig and the flags
        assertFalse(TallalixFeatureFlags.SINGLE_LAYER.get());

        SharedPreferences prefs = Utilities.getPrefs(context);
        prefs.edit().putBoolean("pref_single_layer", true)
                .putBoolean("pref_enable_minus_one_google", true).commit();
        assertTrue(TallalixFeatureFlags.SINGLE_LAYER.get());
        // the Google feed also needs the Google app, which this device lacks
        assertFalse(TallalixFeatureFlags.ENABLE_MINUS_ONE_GOOGLE.get());

        LauncherConfig.setWorkspaceDefaultPage(2);
        assertEquals(2, LauncherConfig.getWorkspaceDefaultPage());
        // the home screen starts on the stored home page
        Robolectric.buildActivity(TallalixLauncher.class).setup();
        LauncherIdle.idle(); // its loading ends within this test
        assertEquals(2, com.android.launcher3.Workspace.DEFAULT_PAGE);
        LauncherConfig.setWorkspaceDefaultPage(0); // the stored pages outlive this test's application
        com.android.launcher3.Workspace.DEFAULT_PAGE = 0;
    }

    @Test
    public void s9_themeAndWallpaperShortcutsOpenTheThemeClubTabs() {
        Theme theme = Robolectric.buildActivity(Theme.class).setup().get();
        Intent themeClub = shadowOf(theme).getNextStartedActivity();
        assertEquals(Router.THEME_MAIN_ACTIVITY, themeClub.getComponent().getClassName());
        assertEquals(Router.THEMECLUB_TYPE_THEME, themeClub.getIntExtra(Router.EXTRA_KEY_THEMECLUB, -1));
        assertTrue(theme.isFinishing());

        Wallpaper wallpaper = Robolectric.buildActivity(Wallpaper.class).setup().get();
        assertEquals(Router.THEMECLUB_TYPE_WALLPAPER, shadowOf(wallpaper).getNextStartedActivity()
                .getIntExtra(Router.EXTRA_KEY_THEMECLUB, -1));
        assertTrue(wallpaper.isFinishing());
    }
}
