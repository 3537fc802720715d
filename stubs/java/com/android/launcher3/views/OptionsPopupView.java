// Stand-in for the launcher framework's com.android.launcher3.views.OptionsPopupView: the popup of home-screen options (wallpaper, widgets, settings). A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.android.launcher3.Launcher;
import com.android.launcher3.widget.picker.WidgetsFullSheet;

public class OptionsPopupView extends LinearLayout {
    public OptionsPopupView(Context context) {
        super(context);
    }

    public OptionsPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the widget picker (the options' "widgets" entry); an open one is reused. */
    public static WidgetsFullSheet openWidgets(Launcher launcher) {
        WidgetsFullSheet open = WidgetsFullSheet.getOpenView(launcher,
                WidgetsFullSheet.TYPE_WIDGETS_FULL_SHEET);
        return open != null ? open : WidgetsFullSheet.show(launcher, true);
    }
}
