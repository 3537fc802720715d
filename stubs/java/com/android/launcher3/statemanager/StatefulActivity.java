// Stand-in for the launcher framework's com.android.launcher3.statemanager.StatefulActivity: an
// activity driven by a StateManager.
package com.android.launcher3.statemanager;

import com.android.launcher3.BaseDraggingActivity;

public abstract class StatefulActivity<STATE_TYPE> extends BaseDraggingActivity {
    public abstract StateManager<STATE_TYPE> getStateManager();

    public void onStateSetStart(STATE_TYPE state) { }

    public void onStateSetEnd(STATE_TYPE state) { }
}
