/*
 * Tests gesture settings and hot-app settings against a launcher started in Robolectric. The store
 * and stored helpers call the gesture preference's Kotlin suspend setter and flow from Java,
 * blocking until they finish, so a later read or gesture sees the value. fling builds a vertical
 * swipe out of raw touch events. shown idles the looper, then returns whatever fragment the
 * settings screen's content frame holds after a click.
 */
package com.tallalix.launcher.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.DDU.launcher.DeviceApps;
import com.DDU.launcher.R;
import com.DDU.launcher.ScreenTexts;
import com.tallalix.freemelite.common.util.CommonPreferences;
import com.google.android.material.tabs.TabLayout;
import com.tallalix.launcher.LauncherIdle;
import com.tallalix.launcher.TallalixLauncher;
import com.tallalix.launcher.gesture.config.GestureHandlerConfig;
import com.tallalix.launcher.gesture.config.GestureHandlerPreference;
import com.tallalix.launcher.gesture.config.GesturePickerListFragment;
import com.tallalix.launcher.gesture.config.GesturePickerPagerFragment;
import com.tallalix.launcher.hotapp.HotAppAboutActivity;
import com.tallalix.launcher.hotapp.HotAppSettingActivity;
import com.tallalix.launcher.settings.SettingsNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher features: gestures (F5, F6; F5's Applications tab), hot-app settings (F12).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeaturesJobsTest {
    /**
     * The application context, taken again before each test.
     */
    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
    }

    /**
     * Device apps are installed before the launcher starts; the tests that need the home screen or
     * the app list start it through here.
     */
    private TallalixLauncher startHome() {
        DeviceApps.installAll(context);
        return LauncherIdle.startHome(context);
    }

    private static void store(GestureHandlerPreference.GestureHandlerPreferenceItem item,
            GestureHandlerConfig config) throws Exception {
        // item.set is a suspend function: runBlocking passes it the continuation cont and blocks
        // until it completes, so the stored value is in place when this returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> item.set(config, cont));
    }

    private static String stored(GestureHandlerPreference.GestureHandlerPreferenceItem item) throws Exception {
        // Returns the first value the item's string flow emits, which is the handler's stored text
        // form, for example "Search" for GestureHandlerConfig.Search.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(item.getString(), cont));
    }

    /**
     * Sends three events at x 300, 20 ms apart: down at fromY, a move at the midpoint, and up at
     * toY. For 1200 to 200, the move is at 700, giving an upward swipe of 1000 pixels in 40 ms.
     */
    private static void fling(TallalixLauncher launcher, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, fromY, 0));
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, (fromY + toY) / 2, 0));
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, toY, 0));
    }

    @Test
    public void f5_f6_storedSwipeUpGestureOpensSearchOnTheHomeScreen() throws Exception {
        TallalixLauncher launcher = startHome();
        GestureHandlerPreference pref = GestureHandlerPreference.getInstance(launcher);
        store(pref.getSwipeUpHandler(), GestureHandlerConfig.Search.INSTANCE);
        assertEquals("Search", stored(pref.getSwipeUpHandler()));

        fling(launcher, 1200, 200);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull("swipe up started nothing", started);
        // The class name is the failure message; a name that contains Search or ends in
        // LeftActivity passes.
        assertTrue(started.getComponent().getClassName(),
                started.getComponent().getClassName().contains("Search")
                        || started.getComponent().getClassName().endsWith("LeftActivity"));

        // After NoOp is stored, the same fling must start nothing; the earlier intent was already
        // taken, so null means no new start.
        store(pref.getSwipeUpHandler(), GestureHandlerConfig.NoOp.INSTANCE);
        fling(launcher, 1200, 200);
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void f5_openAppChoiceRoundTripsThroughItsStoredString() {
        ComponentName cn = new ComponentName("com.example.app", "com.example.app.Main");
        // The stored form is "OpenApp:", then the flattened component, then "#0"; decoding that
        // text and encoding it again gives the same string.
        GestureHandlerConfig config = GestureHandlerConfig.decodeFromString(context,
                "OpenApp:" + cn.flattenToString() + "#0");
        assertEquals("OpenApp:" + cn.flattenToString() + "#0", config.toString());
        // createHandlerFromString on the encoded text must also encode back to the same string.
        assertEquals(config.toString(),
                GestureHandlerConfig.createHandlerFromString(context, config.toString()).toString());
        // what no config names falls back to doing nothing
        assertEquals(GestureHandlerConfig.NoOp.INSTANCE, GestureHandlerConfig.decodeFromString(context, "Bogus"));
    }

    @Test
    public void f5_gesturePickerTabsShowRowsAndTheApplicationsTabLoadsTheDeviceApps() throws Exception {
        TallalixLauncher launcher = startHome();
        // The first device app becomes the swipe-up pick so its row can be checked as marked
        // later; "#0" is appended only for storing, and picked is matched as a prefix.
        String picked = "OpenApp:" + DeviceApps.list().get(0).component().flattenToString();
        store(GestureHandlerPreference.getInstance(launcher).getSwipeUpHandler(),
                GestureHandlerConfig.decodeFromString(context, picked + "#0"));
        SettingsNewActivity settings = Robolectric.buildActivity(SettingsNewActivity.class).setup().get();
        // Gestures, then the swipe-up entry: each a fragment= preference opened in the settings' frame
        ((PreferenceFragmentCompat) shown(settings)).findPreference("personal_setting").performClick();
        ((PreferenceFragmentCompat) shown(settings)).getPreferenceScreen().getPreference(1).performClick();
        GesturePickerPagerFragment picker = (GesturePickerPagerFragment) shown(settings);
        RecyclerView rows = picker.requireView().findViewById(R.id.list);
        assertTrue(rows.getChildCount() > 0);
        ((TabLayout) picker.requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        LauncherIdle.idle();
        GesturePickerListFragment apps = (GesturePickerListFragment) picker.getChildFragmentManager().findFragmentByTag("f1");
        // The list fragment's root view is itself the RecyclerView.
        RecyclerView appRows = (RecyclerView) apps.requireView();
        List<?> configs = ((GesturePickerListFragment.GestureAdapter) appRows.getAdapter()).getList();
        String listed = configs.toString();
        // Both device apps must be listed as OpenApp configs; the full list is the failure
        // message.
        assertTrue(listed, listed.contains("OpenApp:com.example.camera/") && listed.contains("OpenApp:com.example.calendar/"));
        // the current pick's row is marked, and its mark looks unlike the others'
        ScreenTexts.assertApart(appRows);
        Drawable.ConstantState pickedMark = null, otherMark = null;
        // Only rows currently laid out are checked, and each row's adapter position maps it back
        // to its config. A row's mark must be selected exactly when its config starts with picked.
        // One drawable state of a selected mark and one of an unselected mark are kept.
        for (int i = 0; i < appRows.getChildCount(); i++) {
            ImageView mark = appRows.getChildAt(i).findViewById(R.id.checkbox);
            String config = configs.get(appRows.getChildAdapterPosition(appRows.getChildAt(i))).toString();
            assertEquals(config, config.startsWith(picked), mark.isSelected());
            if (mark.isSelected()) pickedMark = mark.getDrawable().getCurrent().getConstantState();
            else otherMark = mark.getDrawable().getCurrent().getConstantState();
        }
        assertNotNull("the pick's row is shown", pickedMark);
        // Comparing the constant states of the current drawables checks that the picked mark looks
        // different, not just that its selected flag is set.
        assertNotEquals(otherMark, pickedMark);
    }

    /**
     * Idles first so the fragment transaction started by the last click has run, then returns what
     * the content frame now shows.
     */
    private static Fragment shown(SettingsNewActivity settings) {
        LauncherIdle.idle();
        return settings.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void f12_hotAppSettingSwitchIsStoredAndAboutOpens() {
        HotAppSettingActivity activity = Robolectric.buildActivity(HotAppSettingActivity.class).setup().get();
        // The lock switch starts checked; unchecking it must store false at once, read with a
        // default of true so that a missing value fails.
        assertTrue(activity.binding.switchButtonLock.isChecked());
        activity.binding.switchButtonLock.setChecked(false);
        assertFalse(CommonPreferences.get().getBoolean(HotAppSettingActivity.HOTAPP_SWITCH, true));

        ArrayList<View> about = new ArrayList<>();
        // The about entry is found by its visible text, R.string.setting_about, and the first
        // match is clicked.
        activity.binding.getRoot().findViewsWithText(about, activity.getString(R.string.setting_about), View.FIND_VIEWS_WITH_TEXT);
        about.get(0).performClick();
        assertEquals(HotAppAboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((ViewGroup) activity.binding.getRoot()).getChildAt(0).performClick(); // back
        assertTrue(activity.isFinishing());
    }
}
