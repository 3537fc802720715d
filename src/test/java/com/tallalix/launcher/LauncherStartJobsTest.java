package com.tallalix.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.DDU.launcher.DeviceApps;
import com.android.launcher3.CellLayout;
import com.android.launcher3.ShortcutAndWidgetContainer;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.ItemInfoWithIcon;

import com.tallalix.launcher.icons.theme.ThemeManager;
import com.tallalix.utils.ThemeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's start (S1), a launch from it (S2), package changes while it runs (S3) and its
 * icons from an icon theme (S5), the page indicator's search pill (S7).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LauncherStartJobsTest {
    private static final int THEME_COLOR = 0xFF8E24AA;
    private Context context;
    private List<DeviceApps.App> apps;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        apps = DeviceApps.installAll(context);
    }

    private TallalixLauncher startHome() {
        return LauncherIdle.startHome(context);
    }

    private static List<String> packages(CellLayout layout) {
        List<String> packages = new ArrayList<>();
        ShortcutAndWidgetContainer icons = layout.getShortcutsAndWidgets();
        for (int i = 0; i < icons.getChildCount(); i++) {
            // the apps only: the cloud folder (LoadCustomFolderTask) is on the home screen too
            if (icons.getChildAt(i).getTag() instanceof FolderInfo) continue;
            packages.add(((ItemInfo) icons.getChildAt(i).getTag()).getTargetPackage());
        }
        return packages;
    }

    private List<String> allPackages(TallalixLauncher launcher) {
        List<String> packages = new ArrayList<>(packages(launcher.getHotseat()));
        for (int i = 0; i < launcher.getWorkspace().getPageCount(); i++) {
            packages.addAll(packages((CellLayout) launcher.getWorkspace().getPageAt(i)));
        }
        return packages;
    }

    @Test
    public void s1_homeShowsInstalledAppsOnHotseatAndPages() {
        TallalixLauncher launcher = startHome();
        // the hotseat takes the first apps by title, the page the rest (titles as LauncherApps gives them);
        // the launcher's own Themes and Wallpapers are among them
        assertEquals(List.of("com.DDU.launcher", "com.DDU.launcher", "com.example.calendar", "com.example.camera"), packages(launcher.getHotseat()));
        assertEquals(List.of("com.example.clock", "com.example.mail", "com.example.music", "com.example.notes"), packages((CellLayout) launcher.getWorkspace().getPageAt(0)));
        assertTrue(launcher.getPageIndicator().isShown());
        assertEquals(apps.size() + 2, allPackages(launcher).size());
    }

    @Test
    public void s2_clickOnIconStartsTheApp() {
        TallalixLauncher launcher = startHome();
        View notes = launcher.getWorkspace().getScreenWithId(0).getChildAt(3, 0);
        assertTrue(notes.performClick());
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.example.notes/com.example.notes.NotesActivity",
                started.getComponent().flattenToString());
    }

    @Test
    public void s7_tapOnThePageIndicatorsSearchPillOpensSearch() {
        TallalixLauncher launcher = startHome();
        View pill = launcher.getWorkspace().getPageIndicator();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // at rest: the pill shows
        long t = android.os.SystemClock.uptimeMillis();
        float x = pill.getWidth() / 2f, y = pill.getHeight() / 2f;
        pill.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        pill.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        LauncherIdle.idle();
        assertEquals(com.tallalix.swipedownsearch.activity.SearchLibraryActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void s3_installAndRemoveChangeTheIcons() {
        TallalixLauncher launcher = startHome();
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        DeviceApps.install(context, new DeviceApps.App("com.example.maps", "com.example.maps.MapActivity", "Maps"));
        shadowOf(launcherApps).notifyPackageAdded("com.example.maps");
        LauncherIdle.idle();
        assertTrue(allPackages(launcher).contains("com.example.maps"));

        shadowOf(launcherApps).notifyPackageRemoved("com.example.notes");
        LauncherIdle.idle();
        assertTrue(!allPackages(launcher).contains("com.example.notes"));
        assertEquals(apps.size() + 2, allPackages(launcher).size());
    }

    private static int iconCenterColor(View icon) {
        Bitmap b = ((ItemInfoWithIcon) icon.getTag()).bitmap.icon;
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void s5_iconsComeFromTheAppliedThemePackage() throws Exception {
        DeviceThemes.install(context);
        ThemeUtils.saveThemePackageName(context, DeviceThemes.THEME_PACKAGE);
        TallalixLauncher launcher = startHome();
        assertEquals(DeviceThemes.THEME_PACKAGE, ThemeManager.getInstance(context).getThemeName());
        // the camera's icon is the theme's; apps the theme has no icon for keep their own
        assertEquals(THEME_COLOR, iconCenterColor(launcher.getHotseat().getChildAt(3, 0)));
        assertNotEquals(THEME_COLOR, iconCenterColor(launcher.getHotseat().getChildAt(2, 0)));
    }

    @Test
    public void s5_themeAppliedInTheThemeClubReachesTheRunningHome() throws Exception {
        TallalixLauncher launcher = startHome();
        assertNotEquals(THEME_COLOR, iconCenterColor(launcher.getHotseat().getChildAt(3, 0)));
        DeviceThemes.install(context);
        com.tallalix.freemelite.themeclub.common.ThemeClubRouter.launchToLauncher(context, DeviceThemes.THEME_PACKAGE);
        Intent home = shadowOf((android.app.Application) context).getNextStartedActivity();
        launcher.onNewIntent(home); // singleTask: HOME reaches the running launcher
        LauncherIdle.idle();
        assertEquals(THEME_COLOR, iconCenterColor(launcher.getHotseat().getChildAt(3, 0)));
    }
}
