// Stand-in for the launcher framework's com.android.launcher3.folder.LauncherDelegate: what an
// open folder asks of the launcher that hosts it.
package com.android.launcher3.folder;

import com.android.launcher3.Launcher;
import com.android.launcher3.model.ModelWriter;

public class LauncherDelegate {
    private final Launcher mLauncher;

    LauncherDelegate(Launcher launcher) {
        mLauncher = launcher;
    }

    public Launcher getLauncher() {
        return mLauncher;
    }

    public ModelWriter getModelWriter() {
        return mLauncher.getModelWriter();
    }
}
