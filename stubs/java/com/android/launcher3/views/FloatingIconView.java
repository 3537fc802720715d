// Stand-in for the launcher framework's com.android.launcher3.views.FloatingIconView: the icon floating between the home screen and an app window. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FloatingIconView extends FrameLayout {
    public FloatingIconView(Context context) {
        super(context);
    }

    public FloatingIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
