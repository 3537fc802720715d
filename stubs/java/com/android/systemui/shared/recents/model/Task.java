// Stand-in for SystemUI shared's recents task model (system only: no registry serves it). A task of
// the recents list: its key (id, display, user, base intent) and whether it can go to split screen.
package com.android.systemui.shared.recents.model;

import android.content.ComponentName;
import android.content.Intent;

public class Task {

    public static class TaskKey {
        public final int id;
        public final Intent baseIntent;
        public final int userId;
        public final int displayId;

        public TaskKey(int id, Intent baseIntent, int userId, int displayId) {
            this.id = id;
            this.baseIntent = baseIntent;
            this.userId = userId;
            this.displayId = displayId;
        }

        public ComponentName getComponent() {
            return baseIntent.getComponent();
        }

        public String getPackageName() {
            ComponentName component = baseIntent.getComponent();
            return component != null ? component.getPackageName() : baseIntent.getPackage();
        }
    }

    public final TaskKey key;
    public boolean isDockable;

    public Task(TaskKey key, boolean isDockable) {
        this.key = key;
        this.isDockable = isDockable;
    }
}
