// Stand-in for the launcher framework's com.android.launcher3.taskbar.allapps.TaskbarAllAppsContainerView: the taskbar's all-apps panel. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.taskbar.allapps;

import android.content.Context;
import android.util.AttributeSet;
import com.android.launcher3.views.SpringRelativeLayout;

public class TaskbarAllAppsContainerView extends SpringRelativeLayout {
    public TaskbarAllAppsContainerView(Context context) {
        super(context);
    }

    public TaskbarAllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
