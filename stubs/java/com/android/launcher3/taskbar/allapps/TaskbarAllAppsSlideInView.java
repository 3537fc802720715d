// Stand-in for the launcher framework's com.android.launcher3.taskbar.allapps.TaskbarAllAppsSlideInView: the sheet holding the taskbar's all apps. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.taskbar.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TaskbarAllAppsSlideInView extends FrameLayout {
    public TaskbarAllAppsSlideInView(Context context) {
        super(context);
    }

    public TaskbarAllAppsSlideInView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
