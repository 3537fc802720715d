/*
 * Connects the launcher to a LauncherClient that shows the overlay to the left of the home screen.
 * The launcher's activity lifecycle calls and scroll gestures are passed on to the client, and the
 * client's service-state and scroll-progress callbacks come back here. The constructor builds the
 * client from the preference that enables the overlay and registers for changes to that
 * preference; onActivityDestroyed destroys the client and unregisters. When the client reports the
 * overlay as attached, this object sets itself as the launcher's overlay, and it clears that when
 * the overlay detaches.
 */
package com.tallalix.launcher.leftscreen.google;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.android.launcher3.Launcher;
import com.android.launcher3.Utilities;
import com.android.systemui.plugins.shared.LauncherOverlayManager;
import com.tallalix.launcher.config.TallalixFeatureFlags;
import com.google.android.libraries.gsa.launcherclient.LauncherClient;
import com.google.android.libraries.gsa.launcherclient.LauncherClientCallbacks;

import java.io.PrintWriter;

public class OverlayCallbackImpl implements LauncherOverlayManager.LauncherOverlay, LauncherClientCallbacks,
        LauncherOverlayManager, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Read with a default of true, so the option stays on until the preference is stored as false.
     */
    public static final String KEY_ENABLE_MINUS_ONE_GOOGLE = "pref_enable_minus_one_google";
    public final Launcher launcher;
    public final LauncherClient launcherClient;
    /**
     * Set by the launcher through setOverlayCallbacks and may be null; while it is null, overlay
     * scroll progress is dropped.
     */
    public LauncherOverlayCallbacks overlayCallbacks;
    /**
     * Last attached state reported by the client; onServiceStateChanged compares against it so the
     * launcher is only updated on a real change.
     */
    public boolean overlayAttached = false;

    public OverlayCallbackImpl(Launcher launcher) {
        SharedPreferences pref = Utilities.getPrefs(launcher);
        this.launcher = launcher;
        LauncherClient.ClientOptions clientOptions = createClientOptions(pref);
        this.launcherClient = new LauncherClient(launcher, this, clientOptions);
        // Pairs with the unregister in onActivityDestroyed, which stops preference changes
        // reaching a destroyed client.
        pref.registerOnSharedPreferenceChangeListener(this);
    }

    public final LauncherClient.ClientOptions createClientOptions(SharedPreferences prefs) {
        boolean enableGoogle = prefs.getBoolean(KEY_ENABLE_MINUS_ONE_GOOGLE, true);
        // Only the first option comes from the preference; the other two are always true.
        return new LauncherClient.ClientOptions(enableGoogle, true, true);
    }

    @Override
    public void dump(String prefix, PrintWriter writer) {
        this.launcherClient.dump(prefix, writer);
    }

    @Override
    public void hideOverlay(boolean animate) {
        launcherClient.hideOverlay(animate);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        launcherClient.onDestroy();
        launcher.getSharedPrefs().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        launcherClient.onPause();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        launcherClient.onResume();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        launcherClient.onStart();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        launcherClient.onStop();
    }

    @Override
    public void onAttachedToWindow() {
        launcherClient.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        launcherClient.onDetachedFromWindow();
    }

    @Override
    public void onDeviceProvideChanged() {
        launcherClient.reattachOverlay();
    }

    @Override
    public void onOverlayScrollChanged(float progress) {
        // Reads the field once into a local so the null check and the call use the same reference.
        LauncherOverlayCallbacks launcherOverlayCallbacks = overlayCallbacks;
        if (launcherOverlayCallbacks != null) {
            launcherOverlayCallbacks.onScrollChanged(progress);
        }
    }

    @Override
    public void onScrollChange(float progress, boolean rtl) {
        launcherClient.updateMove(progress);
    }

    @Override
    public void onScrollInteractionBegin() {
        launcherClient.startMove();
    }

    @Override
    public void onScrollInteractionEnd() {
        launcherClient.endMove();
    }

    @Override
    public void onServiceStateChanged(boolean overlayAttached, boolean hotwordActive) {
        // Example: two attached=true reports in a row call setLauncherOverlay only for the first,
        // and a later false passes null so the launcher drops this overlay.
        if (overlayAttached != this.overlayAttached) {
            this.overlayAttached = overlayAttached;
            launcher.setLauncherOverlay(overlayAttached ? this : null);
        }

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (KEY_ENABLE_MINUS_ONE_GOOGLE.equals(key)) {
            // Changes only reach the client while the feature flag is on; otherwise the client
            // keeps the options it was built with.
            if (TallalixFeatureFlags.ENABLE_MINUS_ONE_GOOGLE.get()) {
                launcherClient.setClientOptions(createClientOptions(prefs));
            }
        }
    }

    @Override
    public void openOverlay() {
        launcherClient.showOverlay(true);
    }

    @Override
    public void setOverlayCallbacks(LauncherOverlayCallbacks launcherOverlayCallbacks) {
        overlayCallbacks = launcherOverlayCallbacks;
    }

    @Override
    public boolean startSearch(byte[] config, Bundle extras) {
        // Always returns false and does not use config or extras.
        return false;
    }


    @Override
    public void hideOverlay(int windowHideFlag) {
        // Overload that passes a window hide flag instead of an animate choice.
        launcherClient.hideOverlay(windowHideFlag);
    }

}
