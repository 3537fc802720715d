// Stand-in for the launcher framework's com.android.quickstep.views.GroupedTaskView: a pair of split-screen tasks in recents. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.quickstep.views;

import android.content.Context;
import android.util.AttributeSet;

public class GroupedTaskView extends TaskView {
    public GroupedTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
