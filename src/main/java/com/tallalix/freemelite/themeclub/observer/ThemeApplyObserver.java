package com.tallalix.freemelite.themeclub.observer;

/** The user confirmed the apply-theme dialog; from ThemeApplySubject. */
public interface ThemeApplyObserver {
    void onThemeConfirm(String tag);
}
