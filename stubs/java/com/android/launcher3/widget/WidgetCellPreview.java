// Stand-in for the launcher framework's com.android.launcher3.widget.WidgetCellPreview: the preview area of a widget cell. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WidgetCellPreview extends FrameLayout {
    public WidgetCellPreview(Context context) {
        super(context);
    }

    public WidgetCellPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
