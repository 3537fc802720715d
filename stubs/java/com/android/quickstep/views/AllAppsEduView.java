// Stand-in for the launcher framework's com.android.quickstep.views.AllAppsEduView: the all-apps swipe tutorial. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.quickstep.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AllAppsEduView extends FrameLayout {
    public AllAppsEduView(Context context) {
        super(context);
    }

    public AllAppsEduView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
