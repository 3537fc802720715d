// Stand-in for the launcher framework's com.android.launcher3.widget.picker.WidgetPagedView: the personal/work pages of the widget picker. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WidgetPagedView extends FrameLayout {
    public WidgetPagedView(Context context) {
        super(context);
    }

    public WidgetPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
