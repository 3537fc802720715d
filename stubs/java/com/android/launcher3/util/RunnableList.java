// Stand-in for the launcher framework's com.android.launcher3.util.RunnableList: runnables run
// once, together.
package com.android.launcher3.util;

import java.util.ArrayList;

public class RunnableList {
    private ArrayList<Runnable> mList = null;
    private boolean mDestroyed = false;

    public void add(Runnable runnable) {
        if (mDestroyed) {
            runnable.run();
            return;
        }
        if (mList == null) mList = new ArrayList<>();
        mList.add(runnable);
    }

    public void executeAllAndDestroy() {
        mDestroyed = true;
        executeAllAndClear();
    }

    public void executeAllAndClear() {
        if (mList != null) {
            ArrayList<Runnable> list = mList;
            mList = null;
            for (Runnable r : list) r.run();
        }
    }
}
