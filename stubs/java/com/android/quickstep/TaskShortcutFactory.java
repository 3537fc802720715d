// Stand-in for the launcher framework's recents task-menu factory interface (quickstep, system-only
// recents: no registry serves it). A factory gives the menu entries for one task.
package com.android.quickstep;

import com.android.launcher3.BaseDraggingActivity;
import com.android.launcher3.popup.SystemShortcut;
import com.android.quickstep.views.TaskView;

import java.util.List;

public interface TaskShortcutFactory {
    List<SystemShortcut> getShortcuts(BaseDraggingActivity activity,
            TaskView.TaskIdAttributeContainer taskContainer);
}
