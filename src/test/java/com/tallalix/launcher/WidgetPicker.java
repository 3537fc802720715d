package com.tallalix.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.Launcher;
import com.android.launcher3.R;
import com.android.launcher3.ShortcutAndWidgetContainer;
import com.android.launcher3.widget.LauncherAppWidgetHostView;
import com.android.launcher3.widget.picker.WidgetsFullSheet;

import java.time.Duration;

/**
 * A user's way to a widget on the home screen: a long press on the page's free space, the edit panel's
 * Widgets entry, then the widget's row in the picker. Returns the widget's view on the page.
 */
public final class WidgetPicker {
    private WidgetPicker() {}

    public static LauncherAppWidgetHostView add(Launcher launcher, String label) {
        assertTrue(launcher.getWorkspace().getPageAt(launcher.getWorkspace().getCurrentPage()).performLongClick());
        LauncherIdle.idle();
        launcher.getEditPanel().widgetButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame lays out the list
        WidgetsFullSheet sheet = AbstractFloatingView.getOpenView(launcher, WidgetsFullSheet.TYPE_WIDGETS_FULL_SHEET);
        RecyclerView list = sheet.findViewById(R.id.search_widgets_list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.contentEquals(((TextView) row.findViewById(R.id.widget_name)).getText())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                break;
            }
        }
        ShortcutAndWidgetContainer items = launcher.getWorkspace()
                .getScreenWithId(launcher.getWorkspace().getCurrentScreenId()).getShortcutsAndWidgets();
        LauncherAppWidgetHostView widget = (LauncherAppWidgetHostView) items.getChildAt(items.getChildCount() - 1);
        assertEquals(label, widget.getAppWidgetInfo().loadLabel(launcher.getPackageManager()));
        return widget;
    }
}
