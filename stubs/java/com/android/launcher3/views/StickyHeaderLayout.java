// Stand-in for the launcher framework's com.android.launcher3.views.StickyHeaderLayout: a layout whose headers stick while its list scrolls. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StickyHeaderLayout extends LinearLayout {
    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
