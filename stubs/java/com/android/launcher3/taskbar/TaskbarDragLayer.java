// Stand-in for the launcher framework's com.android.launcher3.taskbar.TaskbarDragLayer: the taskbar window's drag layer. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.taskbar;

import android.content.Context;
import android.util.AttributeSet;
import com.android.launcher3.InsettableFrameLayout;

public class TaskbarDragLayer extends InsettableFrameLayout {
    public TaskbarDragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
