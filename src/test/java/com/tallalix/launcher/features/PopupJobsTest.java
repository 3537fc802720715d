package com.tallalix.launcher.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.DDU.launcher.DeviceApps;
import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.CellLayout;
import com.android.launcher3.model.data.ItemInfo;
import com.tallalix.launcher.LauncherIdle;
import com.tallalix.launcher.TallalixLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** F7: the long-press popups of the home screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PopupJobsTest {
    private static final int TYPE_ACTION_POPUP = 1 << 1;

    private static TallalixLauncher startHome() {
        Context context = ApplicationProvider.getApplicationContext();
        DeviceApps.installAll(context);
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        TallalixLauncher launcher = Robolectric.buildActivity(TallalixLauncher.class, home).setup().get();
        LauncherIdle.idle();
        return launcher;
    }

    /** The popup row with the given label. */
    private static View row(ViewGroup popup, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        popup.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(label, 1, found.size());
        View row = found.get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void f7_iconLongPressPopupOpensAppInfo() {
        TallalixLauncher launcher = startHome();
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        BubbleTextView icon = (BubbleTextView) page.getShortcutsAndWidgets().getChildAt(0);
        ItemInfo item = (ItemInfo) icon.getTag();

        icon.performLongClick();
        ViewGroup popup = AbstractFloatingView.getOpenView(launcher, TYPE_ACTION_POPUP);
        assertNotNull("no popup for " + item, popup);
        // released without moving: the popup stays, the icon is back
        launcher.getDragController().cancelDrag();
        assertEquals(View.VISIBLE, icon.getVisibility());

        row(popup, "App info").performClick();
        Intent details = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(item.getTargetComponent().getPackageName(), details.getData().getSchemeSpecificPart());
        assertNull(AbstractFloatingView.getOpenView(launcher, TYPE_ACTION_POPUP));
    }
}
