package com.tallalix.freemelite.themeclub.observer;

/** A theme package was installed (state true) or removed (false); from ApkInstallSubject. */
public interface ApkInstallObserver {
    void apkInstallState(String packageName, boolean state);
}
