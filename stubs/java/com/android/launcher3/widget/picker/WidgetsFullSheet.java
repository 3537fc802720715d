// Stand-in for the launcher framework's com.android.launcher3.widget.picker.WidgetsFullSheet: the full widget picker. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WidgetsFullSheet extends FrameLayout {
    public WidgetsFullSheet(Context context) {
        super(context);
    }

    public WidgetsFullSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
