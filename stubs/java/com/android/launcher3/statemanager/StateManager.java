// Stand-in for the launcher framework's com.android.launcher3.statemanager.StateManager: the
// activity's current state, changes to it and their listeners.
package com.android.launcher3.statemanager;

import java.util.ArrayList;

public class StateManager<STATE_TYPE> {
    private final StatefulActivity<STATE_TYPE> mActivity;
    private final ArrayList<StateListener<STATE_TYPE>> mListeners = new ArrayList<>();
    private STATE_TYPE mState;

    public StateManager(StatefulActivity<STATE_TYPE> activity, STATE_TYPE initialState) {
        mActivity = activity;
        mState = initialState;
    }

    public STATE_TYPE getState() {
        return mState;
    }

    public STATE_TYPE getCurrentStableState() {
        return mState;
    }

    public void addStateListener(StateListener<STATE_TYPE> listener) {
        mListeners.add(listener);
    }

    public void removeStateListener(StateListener<STATE_TYPE> listener) {
        mListeners.remove(listener);
    }

    public void goToState(STATE_TYPE state) {
        goToState(state, true);
    }

    /**
     * This stub ignores the animated argument and switches at once, calling each hook in order.
     * The launcher's manager animates when it is true and completes listeners only when the
     * animation ends.
     */
    public void goToState(STATE_TYPE state, boolean animated) {
        if (state == mState) return;
        for (StateListener<STATE_TYPE> l : new ArrayList<>(mListeners)) l.onStateTransitionStart(state);
        mActivity.onStateSetStart(state);
        mState = state;
        mActivity.onStateSetEnd(state);
        for (StateListener<STATE_TYPE> l : new ArrayList<>(mListeners)) l.onStateTransitionComplete(state);
    }

    public interface StateListener<T> {
        default void onStateTransitionStart(T toState) { }

        default void onStateTransitionComplete(T finalState) { }
    }
}
