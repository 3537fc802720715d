// Stand-in for the launcher framework's com.android.launcher3.LauncherState: the launcher's
// states (this fork adds SPRING_EDIT, the home screen edit mode).
package com.android.launcher3;

public class LauncherState {
    public static final LauncherState NORMAL = new LauncherState(0, "NORMAL", 1f);
    public static final LauncherState SPRING_EDIT = new LauncherState(1, "SPRING_EDIT", 0.8f);

    public final int ordinal;
    private final String mName;
    /** Scale of the workspace pages in this state. */
    public final float workspaceScale;

    protected LauncherState(int ordinal, String name, float workspaceScale) {
        this.ordinal = ordinal;
        mName = name;
        this.workspaceScale = workspaceScale;
    }

    @Override
    public String toString() {
        return mName;
    }
}
