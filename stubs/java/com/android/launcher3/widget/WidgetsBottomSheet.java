// Stand-in for the launcher framework's com.android.launcher3.widget.WidgetsBottomSheet: the bottom sheet of one app's widgets. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WidgetsBottomSheet extends LinearLayout {
    public WidgetsBottomSheet(Context context) {
        super(context);
    }

    public WidgetsBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
