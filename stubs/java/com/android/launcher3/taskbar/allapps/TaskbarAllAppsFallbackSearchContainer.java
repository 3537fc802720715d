// Stand-in for the launcher framework's com.android.launcher3.taskbar.allapps.TaskbarAllAppsFallbackSearchContainer: the taskbar all-apps search placeholder. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.taskbar.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TaskbarAllAppsFallbackSearchContainer extends View {
    public TaskbarAllAppsFallbackSearchContainer(Context context) {
        super(context);
    }

    public TaskbarAllAppsFallbackSearchContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
