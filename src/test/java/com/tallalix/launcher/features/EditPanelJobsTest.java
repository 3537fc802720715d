/*
 * Walks the home screen's edit panel in one test, where each step starts from the panel state the
 * previous one left. A long press on page 0 enters SPRING_EDIT, and the test checks which entries
 * are visible. It then picks a scroll effect from the gallery, goes back, and opens the widget
 * sheet. Finally it starts the wallpaper and settings activities; the settings entry ends edit
 * mode.
 */
package com.tallalix.launcher.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.DDU.launcher.DeviceApps;
import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.LauncherState;
import com.android.launcher3.R;
import com.android.launcher3.widget.picker.WidgetsFullSheet;
import com.tallalix.launcher.LauncherIdle;
import com.tallalix.launcher.TallalixLauncher;
import com.tallalix.launcher.config.LauncherConfig;
import com.tallalix.launcher.screenedit.OverviewPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** F9: the home screen's edit panel. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditPanelJobsTest {

    @Test
    public void f9_longPressOpensEditPanelAndPickedScrollEffectIsStored() {
        Context context = ApplicationProvider.getApplicationContext();
        DeviceApps.installAll(context);
        // a wallpaper picker on the device, so the panel offers it
        ComponentName picker = new ComponentName("com.android.wallpaper", "com.android.wallpaper.Picker");
        // Both the activity and an ACTION_SET_WALLPAPER filter with CATEGORY_DEFAULT are
        // registered, so an implicit wallpaper intent can resolve to this component; the started
        // intent is later resolved against it.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(picker);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SET_WALLPAPER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(picker, filter);
        TallalixLauncher launcher = LauncherIdle.startHome(context);

        assertTrue(launcher.getWorkspace().getPageAt(0).performLongClick());
        // The state is read only after LauncherIdle.idle, because in PAUSED looper mode the long
        // press's effects are not all applied by the time performLongClick returns.
        LauncherIdle.idle();
        assertTrue(launcher.isInState(LauncherState.SPRING_EDIT));
        OverviewPanel panel = launcher.getEditPanel();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Each entry's toString is the assertion message, so a failure names the view that was not
        // visible.
        for (View entry : new View[] {panel.widgetButton, panel.effectButton,
                panel.settingsButton, panel.settingsPicker}) {
            assertEquals(entry.toString(), View.VISIBLE, entry.getVisibility());
        }
        assertEquals(View.GONE, panel.themeButton.getVisibility()); // the panel keeps its theme entry hidden

        panel.effectButton.performClick();
        LauncherIdle.idle();
        assertEquals(View.VISIBLE, panel.effectsGallery.getVisibility());
        assertEquals(View.GONE, panel.mainMenu.getVisibility());
        // The second child of the gallery pager's first page is clicked; the test expects that
        // choice to be stored as "cube" and to be marked as selected.
        ViewGroup firstPage = (ViewGroup) ((ViewPager) panel.effectsGallery.viewPager).getChildAt(0);
        firstPage.getChildAt(1).performClick();
        assertEquals("cube", LauncherConfig.getWorkspaceScrollEffect());
        assertTrue(firstPage.getChildAt(1).isSelected());

        // back leaves the gallery for the menu; widgets open the picker sheet
        launcher.onBackPressed();
        assertEquals(View.VISIBLE, panel.mainMenu.getVisibility());
        panel.widgetButton.performClick();
        WidgetsFullSheet sheet = AbstractFloatingView.getOpenView(launcher, WidgetsFullSheet.TYPE_WIDGETS_FULL_SHEET);
        assertEquals(View.GONE, sheet.findViewById(R.id.no_widgets_text).getVisibility());
        // the launcher's own widgets (six weather styles and the clean widget); the device has no others
        assertEquals(7, ((RecyclerView) sheet.findViewById(R.id.search_widgets_list_view)).getAdapter().getItemCount());
        launcher.onBackPressed();

        // wallpapers: the device's picker
        panel.settingsPicker.performClick();
        // getNextStartedActivity takes the intent off the queue, so each started activity is read
        // once; resolving it through the package manager checks that it lands on the registered
        // picker.
        assertEquals(picker, context.getPackageManager().resolveActivity(shadowOf(launcher).getNextStartedActivity(),
                0).activityInfo.getComponentName());

        // settings: the app's preferences, and the home screen back to normal
        panel.settingsButton.performClick();
        // The next started intent is now the one from the settings click, because the wallpaper
        // intent was already taken off the queue.
        assertEquals(Intent.ACTION_APPLICATION_PREFERENCES,
                shadowOf(launcher).getNextStartedActivity().getAction());
        assertTrue(launcher.isInState(LauncherState.NORMAL));
        assertEquals(View.GONE, panel.getVisibility());
    }
}
