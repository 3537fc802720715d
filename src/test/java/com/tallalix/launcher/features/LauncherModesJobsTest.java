package com.tallalix.launcher.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherSettings;
import com.android.launcher3.Utilities;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.tallalix.launcher.LauncherIdle;
import com.tallalix.launcher.TallalixLauncher;
import com.tallalix.launcher.powersaver.CustomLauncherAppAdapter;
import com.tallalix.launcher.powersaver.LauncherAppAdapter;
import com.tallalix.launcher.powersaver.PowerSaverAllAppsContainerView;
import com.tallalix.launcher.powersaver.SuperPowerSaver;
import com.tallalix.launcher.settings.AboutSettingFragment;
import com.tallalix.launcher.settings.SettingsNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's modes and settings: super power saver (F8), settings (F10), update check (F11),
 * single layer (F14).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LauncherModesJobsTest {
    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        DeviceApps.installAll(context);
    }

    private TallalixLauncher startHome() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setClassName(context, TallalixLauncher.class.getName());
        TallalixLauncher launcher = Robolectric.buildActivity(TallalixLauncher.class, home).setup().get();
        LauncherIdle.idle();
        return launcher;
    }

    private static List<String> packagesOf(List<WorkspaceItemInfo> items) {
        List<String> packages = new ArrayList<>();
        for (ItemInfo item : items) {
            packages.add(item.getTargetComponent() == null ? "+" : item.getTargetComponent().getPackageName());
        }
        return packages;
    }

    @Test
    public void f8_superPowerSaverShowsHotseatAndPickedAppsEditsAndQuits() {
        TallalixLauncher normal = startHome();
        Settings.Global.putInt(context.getContentResolver(), SuperPowerSaver.SUPER_BATTERY_SAVER_SETTING, 1);
        LauncherIdle.idle();
        assertTrue("the mode switch restarts the home screen", normal.isFinishing());

        TallalixLauncher launcher = startHome();
        View saver = launcher.getRootView().findViewById(R.id.super_battery_saver_tool_bar);
        assertNotNull(saver);
        assertEquals(View.GONE, launcher.getDragLayer().getVisibility());
        RecyclerView hotseat = launcher.getRootView().findViewById(R.id.hotseat_apps);
        RecyclerView picked = launcher.getRootView().findViewById(R.id.custom_apps);
        LauncherAppAdapter hotseatApps = (LauncherAppAdapter) hotseat.getAdapter();
        CustomLauncherAppAdapter pickedApps = (CustomLauncherAppAdapter) picked.getAdapter();
        assertFalse(hotseatApps.getDataList().isEmpty());
        for (WorkspaceItemInfo item : hotseatApps.getDataList()) {
            assertEquals(LauncherSettings.Favorites.CONTAINER_HOTSEAT, item.container);
        }
        List<String> before = packagesOf(pickedApps.getDataList());
        assertEquals("+", before.get(before.size() - 1));

        // edit: remove the first picked app, save
        launcher.getRootView().findViewById(R.id.super_battery_saver_edit).performClick();
        assertEquals(View.VISIBLE, launcher.getRootView().findViewById(R.id.super_battery_saver_edit_done).getVisibility());
        picked.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        picked.layout(0, 0, 1080, 1200);
        picked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove).performClick();
        launcher.getRootView().findViewById(R.id.super_battery_saver_edit_done).performClick();
        LauncherIdle.idle();
        String removed = before.get(0);
        assertFalse(packagesOf(pickedApps.getDataList()).contains(removed));
        assertFalse(packagesOf(new ArrayList<>(onHome())).contains(removed));

        // pick it again through the add tile's picker
        picked.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        picked.layout(0, 0, 1080, 1200);
        picked.findViewHolderForAdapterPosition(pickedApps.getItemCount() - 1).itemView
                .findViewById(com.bytedance.R.id.icon).performClick();
        LauncherIdle.idle();
        PowerSaverAllAppsContainerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.apps_view);
        RecyclerView pickerList = (RecyclerView) picker.getChildAt(0);
        pickerList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        pickerList.layout(0, 0, 1080, 1800);
        assertEquals("only the app without a place is offered", 1, pickerList.getAdapter().getItemCount());
        pickerList.getChildAt(0).performClick();
        LauncherIdle.idle();
        assertTrue(packagesOf(pickedApps.getDataList()).contains(removed));

        // quit (a system app holds the secure-settings permission)
        shadowOf(launcher.getApplication()).grantPermissions("android.permission.WRITE_SECURE_SETTINGS");
        launcher.getRootView().findViewById(R.id.super_battery_saver_quit).performClick();
        LauncherIdle.idle();
        assertFalse(SuperPowerSaver.isEnabled(context));
        assertTrue(launcher.isFinishing());
    }

    private static List<WorkspaceItemInfo> onHome() {
        List<WorkspaceItemInfo> items = new ArrayList<>();
        for (ItemInfo item : LauncherAppState.getInstanceNoCreate().getModel().getBgDataModel().workspaceItems) {
            if (item instanceof WorkspaceItemInfo) items.add((WorkspaceItemInfo) item);
        }
        return items;
    }
}
