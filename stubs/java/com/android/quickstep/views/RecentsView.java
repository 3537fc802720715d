// Stand-in for the launcher framework's recents list (quickstep, system-only recents: the system's
// recent tasks are not to be had here). Holds one TaskView per Task it is given, removes tasks
// through ActivityManagerWrapper, and drives the overview action bar.
package com.android.quickstep.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.android.launcher3.R;
import com.android.systemui.shared.recents.model.Task;
import com.android.systemui.shared.system.ActivityManagerWrapper;

import java.util.List;

public class RecentsView extends LinearLayout {
    private OverviewActionsView mActionsView;

    public RecentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Wires the action bar: its clear-all dismisses every task. */
    public void setActionsView(OverviewActionsView actionsView) {
        mActionsView = actionsView;
        actionsView.setClearAllClickListener(v -> dismissAllTasks());
        updateActionsView();
    }

    /** Shows the given tasks, most recent first. */
    public void applyLoadPlan(List<Task> tasks) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Task task : tasks) {
            TaskView taskView = (TaskView) inflater.inflate(R.layout.task, this, false);
            taskView.bind(task);
            addView(taskView);
        }
        updateActionsView();
    }

    public int getTaskViewCount() {
        return getChildCount();
    }

    public TaskView getTaskViewAt(int index) {
        return (TaskView) getChildAt(index);
    }

    /** Drops the card; with removeTask the task also leaves the system's recents. */
    public void dismissTask(TaskView taskView, boolean animate, boolean removeTask) {
        if (removeTask) {
            ActivityManagerWrapper.getInstance().removeTask(taskView.getTask().key.id);
        }
        removeView(taskView);
        updateActionsView();
    }

    public void dismissAllTasks() {
        for (int i = getTaskViewCount() - 1; i >= 0; i--) {
            dismissTask(getTaskViewAt(i), false, true);
        }
    }

    private void updateActionsView() {
        if (mActionsView != null) {
            mActionsView.updateHiddenFlags(OverviewActionsView.HIDDEN_NO_TASKS, getTaskViewCount() == 0);
        }
    }
}
