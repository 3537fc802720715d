/*
 * Robolectric tests for the launcher's modes and settings screens: the super power saver mode
 * turned on through a global setting, the settings activity, the update check against a local
 * server, and the single-layer switch. Settings tests read whichever PreferenceFragmentCompat is
 * shown in R.id.content_frame, so a fragment change after a tap is seen on the next read.
 * Server-backed tests poll through waitUntil, sleeping on the wall clock while idling the paused
 * main looper, because replies come from other threads. setUp resets the process-wide values
 * before each test.
 */
package com.tallalix.launcher.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.DDU.launcher.DeviceApps;
import com.DDU.launcher.R;
import com.DDU.launcher.ScreenTexts;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherSettings;
import com.android.launcher3.Utilities;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.launcher.LauncherIdle;
import com.tallalix.launcher.TallalixLauncher;
import com.tallalix.launcher.powersaver.CustomLauncherAppAdapter;
import com.tallalix.launcher.powersaver.LauncherAppAdapter;
import com.tallalix.launcher.powersaver.PowerSaverAllAppsContainerView;
import com.tallalix.launcher.powersaver.SuperPowerSaver;
import com.tallalix.launcher.rightscreen.utils.RightUtils;
import com.tallalix.launcher.settings.AboutSettingFragment;
import com.tallalix.launcher.settings.SettingsNewActivity;
import com.tallalix.launcher.utils.ad.UpdateAppFragment;
import com.tallalix.launcher.utils.ad.UpdateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The launcher's modes and settings: super power saver (F8), settings (F10), update check (F11),
 * single layer (F14).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LauncherModesJobsTest {
    /**
     * Application context, set before each test.
     */
    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        DeviceApps.installAll(context);
        // process-wide: the right screen's switch (it filters hidden apps) and the last update check
        RightUtils.setJustScrollNotOpenFunction(1);
        CommonPreferences.get().put(UpdateUtils.UPDATE_CHECK_DATE_KEY, "");
    }

    /** The launcher's settings, opened as the edit panel opens them. */
    private static SettingsNewActivity openSettings() {
        // An ACTION_APPLICATION_PREFERENCES intent limited to this app's own package.
        Intent open = new Intent(Intent.ACTION_APPLICATION_PREFERENCES)
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName());
        SettingsNewActivity activity = Robolectric.buildActivity(SettingsNewActivity.class, open).setup().get();
        // Idling runs whatever setup posted to the main looper before the caller looks for the
        // shown fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Read anew on each call, because a tap such as "about" replaces the fragment in the same
     * frame.
     */
    private static PreferenceFragmentCompat shown(SettingsNewActivity activity) {
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Waits for the stand-in server's answer to reach the main thread. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Checks the condition before each round, up to 200 rounds 50 ms apart (about 10 s). If
        // time runs out, the last assertTrue fails with no message.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private TallalixLauncher startHome() {
        return LauncherIdle.startHome(context);
    }

    private static List<String> packagesOf(List<WorkspaceItemInfo> items) {
        List<String> packages = new ArrayList<>();
        for (ItemInfo item : items) {
            // An item without a target component is listed as "+"; the picked list's add tile is
            // expected to read that way, at its end.
            packages.add(item.getTargetComponent() == null ? "+" : item.getTargetComponent().getPackageName());
        }
        return packages;
    }

    @Test
    public void f8_superPowerSaverShowsHotseatAndPickedAppsEditsAndQuits() throws Exception {
        TallalixLauncher normal = startHome();
        // Turning the global setting on makes the running home screen finish, as the next
        // assertion checks.
        Settings.Global.putInt(context.getContentResolver(), SuperPowerSaver.SUPER_BATTERY_SAVER_SETTING, 1);
        LauncherIdle.idle();
        assertTrue("the mode switch restarts the home screen", normal.isFinishing());

        // The second start comes up in saver mode: its toolbar is present and the normal drag
        // layer is hidden.
        TallalixLauncher launcher = startHome();
        View saver = launcher.getRootView().findViewById(R.id.super_battery_saver_tool_bar);
        assertNotNull(saver);
        assertEquals(View.GONE, launcher.getDragLayer().getVisibility());
        RecyclerView hotseat = launcher.getRootView().findViewById(R.id.hotseat_apps);
        RecyclerView picked = launcher.getRootView().findViewById(R.id.custom_apps);
        LauncherAppAdapter hotseatApps = (LauncherAppAdapter) hotseat.getAdapter();
        CustomLauncherAppAdapter pickedApps = (CustomLauncherAppAdapter) picked.getAdapter();
        assertFalse(hotseatApps.getDataList().isEmpty());
        // The hotseat list holds only items whose container is the hotseat.
        for (WorkspaceItemInfo item : hotseatApps.getDataList()) {
            assertEquals(LauncherSettings.Favorites.CONTAINER_HOTSEAT, item.container);
        }
        List<String> before = packagesOf(pickedApps.getDataList());
        assertEquals("+", before.get(before.size() - 1));

        // edit: remove the first picked app, cancel; the next edit's save keeps it
        editAndRemoveFirst(launcher, picked);
        // Cancel drops the removal; the following edit and done change nothing, so the picked list
        // must equal the starting one.
        launcher.getRootView().findViewById(R.id.super_battery_saver_edit_cancel).performClick();
        launcher.getRootView().findViewById(R.id.super_battery_saver_edit).performClick();
        launcher.getRootView().findViewById(R.id.super_battery_saver_edit_done).performClick();
        LauncherIdle.idle();
        assertEquals(before, packagesOf(pickedApps.getDataList()));

        // edit: remove the first picked app, save
        editAndRemoveFirst(launcher, picked);
        launcher.getRootView().findViewById(R.id.super_battery_saver_edit_done).performClick();
        LauncherIdle.idle();
        String removed = before.get(0);
        // After a saved removal the app leaves both the picked list and every home screen item.
        assertFalse(packagesOf(pickedApps.getDataList()).contains(removed));
        assertFalse(packagesOf(new ArrayList<>(onHome())).contains(removed));

        // pick it again through the add tile's picker
        picked.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        picked.layout(0, 0, 1080, 1200);
        // The last adapter position is the add tile; its icon view opens the picker dialog.
        picked.findViewHolderForAdapterPosition(pickedApps.getItemCount() - 1).itemView
                .findViewById(com.bytedance.R.id.icon).performClick();
        LauncherIdle.idle();
        PowerSaverAllAppsContainerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.apps_view);
        // The picker's list is its first child, laid out by hand for the same reason as above.
        RecyclerView pickerList = (RecyclerView) picker.getChildAt(0);
        pickerList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        pickerList.layout(0, 0, 1080, 1800);
        assertEquals("only the app without a place is offered", 1, pickerList.getAdapter().getItemCount());
        // Taps the only offered row, which puts the removed app back in the picked list.
        pickerList.getChildAt(0).performClick();
        LauncherIdle.idle();
        assertTrue(packagesOf(pickedApps.getDataList()).contains(removed));

        // quit: only with the secure-settings permission (a system app's) does it change the setting
        launcher.getRootView().findViewById(R.id.super_battery_saver_quit).performClick();
        LauncherIdle.idle();
        // Without the permission the quit tap leaves the mode on.
        assertTrue(SuperPowerSaver.isEnabled(context));
        shadowOf(launcher.getApplication()).grantPermissions("android.permission.WRITE_SECURE_SETTINGS");
        launcher.getRootView().findViewById(R.id.super_battery_saver_quit).performClick();
        LauncherIdle.idle();
        assertFalse(SuperPowerSaver.isEnabled(context));
        assertTrue(launcher.isFinishing());
    }

    /** Edit, then the first row's remove; a row's remove waits out its 500 ms (wall clock) double-tap guard. */
    private static void editAndRemoveFirst(TallalixLauncher launcher, RecyclerView picked) throws InterruptedException {
        Thread.sleep(510);
        launcher.getRootView().findViewById(R.id.super_battery_saver_edit).performClick();
        // Edit mode shows the done button.
        assertEquals(View.VISIBLE, launcher.getRootView().findViewById(R.id.super_battery_saver_edit_done).getVisibility());
        // Laid out so that the holder at position 0 exists before its remove button is tapped.
        picked.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        picked.layout(0, 0, 1080, 1200);
        ScreenTexts.tap(picked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove));
    }

    @Test
    public void f10_settingsShowLauncherPreferencesAndAboutAndKeepAChange() {
        PreferenceFragmentCompat settings = shown(openSettings());
        assertNotNull(settings.findPreference("personal_setting"));
        assertNotNull(settings.findPreference("check_update"));
        // The preference key is spelled as it stands here; the value it keeps is stored under a
        // different key, pref_allowRotation.
        SwitchPreference rotation = settings.findPreference("pref_enable_roration");
        boolean before = rotation.isChecked();
        rotation.performClick();
        // kept under the key the launcher reads, and shown from it when reopened
        assertEquals(!before, Utilities.getPrefs(context).getBoolean("pref_allowRotation", before));
        // A new activity shows the switch from the stored value, not from the first activity's
        // state.
        SettingsNewActivity reopened = openSettings();
        assertEquals(!before, ((SwitchPreference) shown(reopened).findPreference("pref_enable_roration")).isChecked());

        shown(reopened).findPreference("about").performClick();
        // Idling lets the about fragment take the place of the settings fragment before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        AboutSettingFragment about = (AboutSettingFragment) shown(reopened);
        assertNotNull(about.findPreference("pre_about_version"));
        assertNotNull(about.findPreference("privacy"));
    }

    @Test
    public void f11_checkUpdateOpensTheMarketForANewerReleaseAndSaysWhenCurrent() throws Exception {
        StandInServer.start();
        String self = context.getPackageName();
        shown(openSettings()).findPreference("check_update").performClick();
        // Waits until the main looper is idle and some toast has been shown, the sign that the
        // check has finished.
        waitUntil(() -> shadowOf(Looper.getMainLooper()).isIdle() && ShadowToast.getTextOfLatestToast() != null);
        // The market intent is started from the application, not from the settings activity.
        Intent market = shadowOf((Application) context).getNextStartedActivity();
        assertEquals("appmarket://details?id=" + self, market.getDataString());

        // at the market's version already
        PackageInfo installed = context.getPackageManager().getPackageInfo(self, 0);
        // Reinstalls this package with version code 200 so that the next check finds no newer
        // release.
        installed.setLongVersionCode(200);
        shadowOf(context.getPackageManager()).installPackage(installed);
        // Clears the old toast so that the wait sees only the toast from the second check.
        ShadowToast.reset();
        shown(openSettings()).findPreference("check_update").performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(context.getString(R.string.update_check_no_update), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void f11_homeChecksForUpdatesOnceAgreedAndShowsTheUpdateDialog() throws Exception {
        StandInServer.start();
        // agreed, as the process initializer reads the stored answer; not yet checked today
        com.tallalix.freemelite.common.setting.TallalixSettings.isLauncherProtocolAgreed = true;
        com.tallalix.freemelite.common.util.CommonPreferences.get().put(UpdateUtils.UPDATE_CHECK_DATE_KEY, "");
        TallalixLauncher launcher = startHome();
        // The launcher's start alone must attach an UpdateAppFragment; the wait's own assertion is
        // this test's check.
        waitUntil(() -> launcher.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof UpdateAppFragment));
    }

    @Test
    public void f14_singleLayerPutsEveryAppOnTheHomeScreen() {
        TallalixLauncher launcher = startHome();
        // The first app item on the home screen is deleted from the database, so its component has
        // no home screen place.
        WorkspaceItemInfo app = onHome().get(0);
        ComponentName cn = app.getTargetComponent();
        launcher.getModelWriter().deleteItemFromDatabase(app, "removed from the home screen");
        LauncherIdle.idle();
        assertEquals(0, countOnHome(cn));

        ((SwitchPreference) shown(openSettings()).findPreference("pref_single_layer")).performClick();
        LauncherIdle.idle();
        assertEquals("the switch places every app", 1, countOnHome(cn));

        // an app changed while single layer is on gets its place back, once
        launcher.getModelWriter().deleteItemFromDatabase(onHome().stream()
                .filter(i -> cn.equals(i.getTargetComponent())).findFirst().get(), "removed again");
        LauncherIdle.idle();
        // A package-added event for the app while single layer is on restores its place; the count
        // of 1 also rules out a duplicate.
        LauncherAppState.getInstance(context).getModel().onPackageAdded(cn.getPackageName(), Process.myUserHandle());
        LauncherIdle.idle();
        assertEquals(1, countOnHome(cn));
    }

    /**
     * Counts home items whose target component equals cn; items without a component never match.
     */
    private static long countOnHome(ComponentName cn) {
        return onHome().stream().filter(i -> cn.equals(i.getTargetComponent())).count();
    }

    /**
     * getInstanceNoCreate does not create the app state, so the tests call this only after a
     * launcher has started. Only WorkspaceItemInfo items are kept and other item types are
     * skipped.
     */
    private static List<WorkspaceItemInfo> onHome() {
        List<WorkspaceItemInfo> items = new ArrayList<>();
        for (ItemInfo item : LauncherAppState.getInstanceNoCreate().getModel().getBgDataModel().workspaceItems) {
            if (item instanceof WorkspaceItemInfo) items.add((WorkspaceItemInfo) item);
        }
        return items;
    }
}
