/*
 * Stand-in for the Google app's launcher client library (com.google.android.libraries.gsa.launcherclient),
 * which no registry serves. Called members only.
 */
package com.google.android.libraries.gsa.launcherclient;

/** What the client reports back to the launcher. */
public interface LauncherClientCallbacks {
    void onOverlayScrollChanged(float progress);

    void onServiceStateChanged(boolean overlayAttached, boolean hotwordActive);
}
