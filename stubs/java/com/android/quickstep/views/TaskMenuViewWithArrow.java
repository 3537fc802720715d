// Stand-in for the launcher framework's com.android.quickstep.views.TaskMenuViewWithArrow: a task's menu with an arrow. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.quickstep.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TaskMenuViewWithArrow extends FrameLayout {
    public TaskMenuViewWithArrow(Context context) {
        super(context);
    }

    public TaskMenuViewWithArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
