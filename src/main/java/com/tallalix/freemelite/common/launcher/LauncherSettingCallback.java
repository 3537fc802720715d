package com.tallalix.freemelite.common.launcher;

/** Told when a launcher setting (by key) was changed from another screen. */
public interface LauncherSettingCallback {
    void onLauncherSettingChanged(String key);
}
