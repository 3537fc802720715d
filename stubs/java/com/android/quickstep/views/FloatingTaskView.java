// Stand-in for the launcher framework's com.android.quickstep.views.FloatingTaskView: a task floating during split selection. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.quickstep.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FloatingTaskView extends FrameLayout {
    public FloatingTaskView(Context context) {
        super(context);
    }

    public FloatingTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
