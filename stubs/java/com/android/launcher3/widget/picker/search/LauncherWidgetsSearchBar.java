// Stand-in for the launcher framework's com.android.launcher3.widget.picker.search.LauncherWidgetsSearchBar: the widget picker's search bar. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.widget.picker.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LauncherWidgetsSearchBar extends LinearLayout {
    public LauncherWidgetsSearchBar(Context context) {
        super(context);
    }

    public LauncherWidgetsSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
