// Stand-in for the launcher framework's com.android.launcher3.widget.WidgetCell: one widget in the widget picker. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WidgetCell extends LinearLayout {
    public WidgetCell(Context context) {
        super(context);
    }

    public WidgetCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
