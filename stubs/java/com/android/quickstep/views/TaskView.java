// Stand-in for the launcher framework's recents task card (quickstep, system-only recents). Shows one
// Task of RecentsView: its name in task_name, its thumbnail in snapshot.
package com.android.quickstep.views;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.launcher3.R;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.systemui.shared.recents.model.Task;

public class TaskView extends FrameLayout {

    /** The task of this card with the views that show it. */
    public class TaskIdAttributeContainer {
        public Task getTask() {
            return mTask;
        }

        public TaskView getTaskView() {
            return TaskView.this;
        }

        public TaskThumbnailView getThumbnailView() {
            return findViewById(R.id.snapshot);
        }

        public ItemInfo getItemInfo() {
            return TaskView.this.getItemInfo();
        }
    }

    private Task mTask;
    private final TaskIdAttributeContainer mTaskIdAttributeContainer = new TaskIdAttributeContainer();

    public TaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(Task task) {
        mTask = task;
        TextView name = findViewById(R.id.task_name);
        if (name != null) {
            name.setText(task.key.getPackageName());
        }
    }

    public Task getTask() {
        return mTask;
    }

    public TaskIdAttributeContainer getTaskIdAttributeContainer() {
        return mTaskIdAttributeContainer;
    }

    public RecentsView getRecentsView() {
        return (RecentsView) getParent();
    }

    /** The task as a launcher item: its component, user and name. */
    public ItemInfo getItemInfo() {
        WorkspaceItemInfo info = new WorkspaceItemInfo();
        ComponentName component = mTask.key.getComponent();
        info.intent = new Intent(mTask.key.baseIntent);
        info.user = UserHandle.of(mTask.key.userId);
        info.title = component != null ? component.getPackageName() : mTask.key.getPackageName();
        return info;
    }
}
