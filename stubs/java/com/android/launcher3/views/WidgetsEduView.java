// Stand-in for the launcher framework's com.android.launcher3.views.WidgetsEduView: the widgets tutorial sheet. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WidgetsEduView extends LinearLayout {
    public WidgetsEduView(Context context) {
        super(context);
    }

    public WidgetsEduView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
