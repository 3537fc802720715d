// Stand-in for the launcher framework's com.android.launcher3.views.OptionsPopupView: the popup of home-screen options (wallpaper, widgets, settings). A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class OptionsPopupView extends LinearLayout {
    public OptionsPopupView(Context context) {
        super(context);
    }

    public OptionsPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
