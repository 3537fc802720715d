// Stand-in for the launcher framework's com.android.launcher3.widget.AddItemWidgetsBottomSheet: the bottom sheet of the add-widget screen. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AddItemWidgetsBottomSheet extends LinearLayout {
    public AddItemWidgetsBottomSheet(Context context) {
        super(context);
    }

    public AddItemWidgetsBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
