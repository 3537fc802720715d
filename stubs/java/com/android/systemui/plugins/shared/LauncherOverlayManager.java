// Stand-in for the launcher framework's com.android.systemui.plugins.shared.LauncherOverlayManager:
// the overlay beside the home screen (this app's left and right screens) and how the launcher
// drives it.
package com.android.systemui.plugins.shared;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.io.PrintWriter;

public interface LauncherOverlayManager extends Application.ActivityLifecycleCallbacks {

    default void onDeviceProvideChanged() { }

    default void onAttachedToWindow() { }

    default void onDetachedFromWindow() { }

    default void dump(String prefix, PrintWriter w) { }

    default void openOverlay() { }

    default void hideOverlay(boolean animate) {
        hideOverlay(animate ? 200 : 0);
    }

    default void hideOverlay(int duration) { }

    default boolean startSearch(byte[] config, Bundle extras) {
        return false;
    }

    @Override
    default void onActivityCreated(Activity activity, Bundle bundle) { }

    @Override
    default void onActivityStarted(Activity activity) { }

    @Override
    default void onActivityResumed(Activity activity) { }

    @Override
    default void onActivityPaused(Activity activity) { }

    @Override
    default void onActivityStopped(Activity activity) { }

    @Override
    default void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

    @Override
    default void onActivityDestroyed(Activity activity) { }

    /** The overlay as the workspace scroll drives it. */
    interface LauncherOverlay {
        void onScrollInteractionBegin();

        void onScrollInteractionEnd();

        /** @param progress 0 (closed) to 1 (fully open) */
        void onScrollChange(float progress, boolean rtl);

        void setOverlayCallbacks(LauncherOverlayCallbacks callbacks);
    }

    interface LauncherOverlayCallbacks {
        void onScrollChanged(float progress);
    }
}
