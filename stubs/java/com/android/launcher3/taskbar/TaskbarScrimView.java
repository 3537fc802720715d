// Stand-in for the launcher framework's com.android.launcher3.taskbar.TaskbarScrimView: the scrim behind the taskbar. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.taskbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TaskbarScrimView extends View {
    public TaskbarScrimView(Context context) {
        super(context);
    }

    public TaskbarScrimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
