/*
 * Receives overlay attach and removal events and every scroll progress.
 */
package com.tallalix.launcher.rightscreen.system;

public interface RightLauncherClientCallbacks {
    void onServiceStateChanged(boolean enabled);
    void onOverlayScrollChanged(float scrollProgress);
}
