// Stand-in for the launcher framework's com.android.launcher3.widget.picker.WidgetsFullSheet: the full widget picker,
// a sheet over the home screen (the launcher's layouts and bindings name it too).
package com.android.launcher3.widget.picker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.Launcher;
import com.android.launcher3.R;

public class WidgetsFullSheet extends AbstractFloatingView {
    /** Floating view type of the widget picker. */
    public static final int TYPE_WIDGETS_FULL_SHEET = 1 << 4;

    public WidgetsFullSheet(Context context) {
        super(context, null);
    }

    public WidgetsFullSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the picker in the launcher's drag layer; "no widgets" shows when none is installed. */
    public static WidgetsFullSheet show(Launcher launcher, boolean animate) {
        WidgetsFullSheet sheet = (WidgetsFullSheet) launcher.getLayoutInflater()
                .inflate(R.layout.widgets_full_sheet, launcher.getDragLayer(), false);
        sheet.mIsOpen = true;
        launcher.getDragLayer().addView(sheet);
        boolean none = AppWidgetManager.getInstance(launcher).getInstalledProviders().isEmpty();
        sheet.findViewById(R.id.no_widgets_text).setVisibility(none ? View.VISIBLE : View.GONE);
        return sheet;
    }

    @Override
    protected void handleClose(boolean animate) {
        mIsOpen = false;
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected boolean isOfType(int type) {
        return (type & TYPE_WIDGETS_FULL_SHEET) != 0;
    }
}
