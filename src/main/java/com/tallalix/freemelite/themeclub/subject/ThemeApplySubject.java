/*
 * Single-slot relay with one process-wide instance created by the holder class. register replaces
 * whatever observer was held, and a dialog confirm tag reaches only that latest observer.
 */
package com.tallalix.freemelite.themeclub.subject;

import com.tallalix.freemelite.themeclub.observer.ThemeApplyObserver;

public class ThemeApplySubject {

    public ThemeApplyObserver observer;

    public static class InstanceHolder {
        public static ThemeApplySubject INSTANCE = new ThemeApplySubject();

        public static ThemeApplySubject getInstance() {
            return INSTANCE;
        }
    }

    public static ThemeApplySubject getInstance() {
        return InstanceHolder.getInstance();
    }

    public void register(ThemeApplyObserver observer) {
        if (observer != null) {
            this.observer = observer;
        }
    }

    /**
     * Clears the slot whoever registered last; a confirm sent while it is empty does nothing.
     */
    public void unregister() {
        this.observer = null;
    }

    public void handleThemeDialogConfirm(String tag) {
        if (observer != null) {
            observer.onThemeConfirm(tag);
        }

    }
}
