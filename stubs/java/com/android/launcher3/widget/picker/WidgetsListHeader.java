// Stand-in for the launcher framework's com.android.launcher3.widget.picker.WidgetsListHeader: an app's header in the widget picker. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WidgetsListHeader extends LinearLayout {
    public WidgetsListHeader(Context context) {
        super(context);
    }

    public WidgetsListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
