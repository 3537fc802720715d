// Stand-in for the launcher framework's com.android.launcher3.taskbar.TaskbarView: the taskbar's row of icons. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.taskbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TaskbarView extends FrameLayout {
    public TaskbarView(Context context) {
        super(context);
    }

    public TaskbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
