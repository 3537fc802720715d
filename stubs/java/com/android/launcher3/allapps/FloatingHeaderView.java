// Stand-in for the launcher framework's com.android.launcher3.allapps.FloatingHeaderView: the header above the all-apps list. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FloatingHeaderView extends LinearLayout {
    public FloatingHeaderView(Context context) {
        super(context);
    }

    public FloatingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
