/*
 * Passes each IRecogListener call on, unchanged, to every registered listener in the order they
 * were added. Listeners are kept in a CopyOnWriteArrayList, so each loop walks a snapshot. A
 * listener that adds or removes itself during a callback therefore takes effect from the next
 * event.
 */
package com.baidu.aip.asrwakeup3.core.recog.listener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The recogniser's one listener, handing every event on to each registered listener.
 */
public class ChainRecogListener implements IRecogListener {
    /**
     * Every write copies the array, while reads and iteration take no lock.
     */
    private final CopyOnWriteArrayList<IRecogListener> listeners = new CopyOnWriteArrayList<>();

    public ChainRecogListener() {
    }

    public void addListener(IRecogListener listener) {
        // addIfAbsent means that registering the same listener twice still delivers each event to
        // it once.
        listeners.addIfAbsent(listener);
    }

    public void removeListener(IRecogListener listener) {
        // Removing a listener that is not registered does nothing.
        listeners.remove(listener);
    }

    @Override
    public void onAsrReady() {
        for (IRecogListener listener : listeners) {
            listener.onAsrReady();
        }
    }

    @Override
    public void onAsrBegin() {
        for (IRecogListener listener : listeners) {
            listener.onAsrBegin();
        }
    }

    @Override
    public void onAsrEnd() {
        for (IRecogListener listener : listeners) {
            listener.onAsrEnd();
        }
    }

    @Override
    public void onAsrPartialResult(String[] results) {
        for (IRecogListener listener : listeners) {
            // The same array instance goes to every listener, so a change one listener makes to it
            // is seen by the later ones.
            listener.onAsrPartialResult(results);
        }
    }

    @Override
    public void onAsrFinalResult(String[] results) {
        for (IRecogListener listener : listeners) {
            listener.onAsrFinalResult(results);
        }
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage) {
        for (IRecogListener listener : listeners) {
            listener.onAsrFinishError(errorCode, subErrorCode, descMessage);
        }
    }

    @Override
    public void onAsrVolume(float volumePercent) {
        for (IRecogListener listener : listeners) {
            listener.onAsrVolume(volumePercent);
        }
    }

    @Override
    public void onAsrExit() {
        for (IRecogListener listener : listeners) {
            listener.onAsrExit();
        }
    }
}
