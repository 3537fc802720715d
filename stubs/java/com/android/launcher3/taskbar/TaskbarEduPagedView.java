// Stand-in for the launcher framework's com.android.launcher3.taskbar.TaskbarEduPagedView: the pages of the taskbar tutorial. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.taskbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TaskbarEduPagedView extends FrameLayout {
    public TaskbarEduPagedView(Context context) {
        super(context);
    }

    public TaskbarEduPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
