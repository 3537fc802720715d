// Stand-in for the launcher framework's com.android.launcher3.LauncherState: the launcher's
// states (this fork adds SPRING_EDIT, the home screen edit mode).
package com.android.launcher3;

public class LauncherState {
    public static final LauncherState NORMAL = new LauncherState(0, "NORMAL");
    public static final LauncherState SPRING_EDIT = new LauncherState(1, "SPRING_EDIT");

    public final int ordinal;
    private final String mName;

    protected LauncherState(int ordinal, String name) {
        this.ordinal = ordinal;
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
