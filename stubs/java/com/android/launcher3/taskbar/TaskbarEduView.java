// Stand-in for the launcher framework's com.android.launcher3.taskbar.TaskbarEduView: the taskbar tutorial sheet. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.taskbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TaskbarEduView extends LinearLayout {
    public TaskbarEduView(Context context) {
        super(context);
    }

    public TaskbarEduView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
