/*
 * Stand-in for the Google app's launcher client library (com.google.android.libraries.gsa.launcherclient),
 * which no registry serves. The real client binds the Google app's overlay service and hands it the
 * workspace scroll. Here the Google app is looked up on the device; when it is absent (always, on this
 * machine) the client says so: the overlay is reported detached and scroll calls do nothing.
 */
package com.google.android.libraries.gsa.launcherclient;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.PrintWriter;

public class LauncherClient {
    /** The Google app, which serves the overlay. */
    public static final String GSA_PACKAGE = "com.google.android.googlequicksearchbox";
    /** The action of its overlay service. */
    public static final String OVERLAY_ACTION = "com.android.launcher3.WINDOW_OVERLAY";

    /** The options the launcher passes: feed enabled, hotword enabled, pill enabled. */
    public static class ClientOptions {
        public final boolean enableFeed;
        public final boolean enableHotword;
        public final boolean enablePrewarming;

        public ClientOptions(boolean enableFeed, boolean enableHotword, boolean enablePrewarming) {
            this.enableFeed = enableFeed;
            this.enableHotword = enableHotword;
            this.enablePrewarming = enablePrewarming;
        }
    }

    private final Activity mActivity;
    private final LauncherClientCallbacks mCallbacks;
    private ClientOptions mOptions;
    private boolean mDestroyed;
    private boolean mAttached;

    public LauncherClient(Activity activity, LauncherClientCallbacks callbacks, ClientOptions options) {
        mActivity = activity;
        mCallbacks = callbacks;
        mOptions = options;
    }

    /** True when the Google app offers its overlay service on this device. */
    public boolean isServiceAvailable() {
        Intent intent = new Intent(OVERLAY_ACTION)
                .setPackage(GSA_PACKAGE)
                .setData(Uri.parse("app://" + mActivity.getPackageName() + ":" + android.os.Process.myUid()));
        return !mActivity.getPackageManager()
                .queryIntentServices(intent, PackageManager.GET_META_DATA).isEmpty();
    }

    public void setClientOptions(ClientOptions options) {
        mOptions = options;
        reattachOverlay();
    }

    public void onAttachedToWindow() {
        if (mDestroyed) return;
        reattachOverlay();
    }

    public void onDetachedFromWindow() {
        if (mAttached) {
            mAttached = false;
            mCallbacks.onServiceStateChanged(false, false);
        }
    }

    /**
     * Asks for the overlay again. Without the Google app no overlay service can be bound, so the
     * launcher is told that no overlay is attached.
     */
    public void reattachOverlay() {
        if (mDestroyed) return;
        if (!isServiceAvailable()) {
            mAttached = false;
            mCallbacks.onServiceStateChanged(false, false);
        }
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public void onResume() {
        reattachOverlay();
    }

    public void onDestroy() {
        mDestroyed = true;
        mAttached = false;
    }

    public void startMove() {
    }

    public void updateMove(float progress) {
    }

    public void endMove() {
    }

    public void showOverlay(boolean animate) {
    }

    public void hideOverlay(boolean animate) {
    }

    public void hideOverlay(int duration) {
    }

    public void dump(String prefix, PrintWriter w) {
        w.println(prefix + "LauncherClient");
        w.println(prefix + "  googleAppPresent: " + isServiceAvailable());
        w.println(prefix + "  attached: " + mAttached);
    }
}
