/*
 * Declares scroll-progress and attach-state callbacks for a left-screen client.
 */
package com.tallalix.launcher.leftscreen.tallalix;

public interface LauncherClientCallbacks {
    void onOverlayScrollChanged(float progress);

    void onServiceStateChanged(boolean attached);
}
