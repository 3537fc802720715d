/*
 * Connects the launcher's right-side overlay hooks to a RightLauncherClient that this object
 * creates and owns. Launcher open, hide, key, window and scroll calls are forwarded to that
 * client, the open and scroll ones only while RightUtils reports the open switch on or scrolling
 * allowed. The client reports back its service state, which registers or clears this object with
 * the launcher externs, and scroll progress, which is passed on offset to the overlay callbacks. A
 * shared-preference listener, added in the constructor and removed in onActivityDestroyed,
 * attaches or detaches the client when the right-screen setting changes.
 */
package com.tallalix.launcher.rightscreen.system;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.android.launcher3.Launcher;
import com.android.launcher3.Partner;
import com.android.systemui.plugins.shared.LauncherExterns;
import com.android.systemui.plugins.shared.LauncherOverlayManager;
import com.tallalix.launcher.config.TallalixPartner;
import com.tallalix.launcher.rightscreen.utils.RightUtils;

import java.io.PrintWriter;

public class RightOverlayCallbackImplLocal implements LauncherOverlayManager.LauncherOverlay,
        RightLauncherClientCallbacks,
        SharedPreferences.OnSharedPreferenceChangeListener,
        LauncherOverlayManager {

    /**
     * Added to the client's progress before it reaches the overlay callbacks, so progress 0.5 is
     * reported as 2.5; being static and non-final, a change here affects every instance.
     */
    public static int LAUNCHER_OVERLAY_OFFSET = 2;

    public boolean serviceAttached = false;
    /**
     * Stays null until setOverlayCallbacks runs, which is why onOverlayScrollChanged checks it
     * before use.
     */
    public LauncherOverlayManager.LauncherOverlayCallbacks overlayCallbacks;
    public final LauncherExterns externs;
    public final Launcher launcher;
    public final RightLauncherClient launcherClient;

    public static final String KEY_ENABLE_RIGHT_SCREEN = "enable_right_screen";

    public RightOverlayCallbackImplLocal(Launcher launcher,
                                         LauncherExterns externs) {
        Partner partner = Partner.get(launcher.getPackageManager());
        // Only a TallalixPartner can turn the right screen off here. When it reports the feature
        // disabled, the open switch is cleared before the client is created.
        if (partner instanceof TallalixPartner) {
            if (!((TallalixPartner) partner).isRightScreenEnable()) {
                RightUtils.setOpenSwitch(launcher, false);
                // 3 is the same value the preference listener stores when the enable setting is
                // false.
                RightUtils.setJustScrollNotOpenFunction(3);
            }
        }

        this.launcher = launcher;
        this.externs = externs;
        this.launcherClient = new RightLauncherClient(launcher, this);
        // Registered last and removed only in onActivityDestroyed; without that call this object
        // stays registered with the shared preferences.
        externs.getSharedPrefs().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void hideOverlay(boolean animate) {
        launcherClient.hideOverlay(animate);
    }

    @Override
    public void openOverlay() {
        // When the switch is off and scrolling is not allowed, the request is dropped silently,
        // matching the scroll methods below.
        if (RightUtils.isOpenSwitch() || RightUtils.canScrollNotOpenFunction()) {
            launcherClient.showOverlay();
        }
    }

    @Override
    public void setOverlayCallbacks(LauncherOverlayManager.LauncherOverlayCallbacks callbacks) {
        overlayCallbacks = callbacks;
    }

    public void onAttachedToWindow() {
        launcherClient.onAttachedToWindow();
    }

    public void onDetachedFromWindow() {
        launcherClient.onDetachedFromWindow();
    }

    /**
     * 按键按下
     */
    public boolean onLauncherKeyDown(int keyCode, KeyEvent event) {
        return launcherClient.onLauncherKeyDown(keyCode, event);
    }

    /**
     * Called when Launcher's activity is destroyed.
     */
    public void onActivityDestroyed(Activity activity) {
        // Unregistered before the client is destroyed, so a later preference change no longer
        // reaches the client.
        externs.getSharedPrefs().unregisterOnSharedPreferenceChangeListener(this);
        launcherClient.onDestroy();
    }

    /**
     * 滑动变化
     * @param progress       0.0 - 1.0 渐变正常状态/完全展开右屏的百分比。
     * @param rtl            是否是rtl
     */
    @Override
    public void onScrollChange(float progress, boolean rtl) {
        if (RightUtils.isOpenSwitch() || RightUtils.canScrollNotOpenFunction()) {
            launcherClient.updateMove(progress);
        }
    }

    /**
     * 滑动交互开始
     */
    @Override
    public void onScrollInteractionBegin() {
        if (RightUtils.isOpenSwitch() || RightUtils.canScrollNotOpenFunction()) {
            launcherClient.startMove();
        }
    }

    /**
     * 滑动交互结束
     */
    @Override
    public void onScrollInteractionEnd() {
        if (RightUtils.isOpenSwitch() || RightUtils.canScrollNotOpenFunction()) {
            launcherClient.endMove();
        }
    }

    /**
     * 右屏服务连接状态变化时，更新右屏 overlay
     */
    @Override
    public void onServiceStateChanged(boolean overlayAttached) {
        // Repeated reports of the same state are ignored; only a change registers this object as
        // the right overlay (true) or clears it with null (false).
        if (overlayAttached != serviceAttached) {
            serviceAttached = overlayAttached;
            externs.setRightLauncherOverlay(overlayAttached ? this : null);
        }
    }

    @Override
    public void onOverlayScrollChanged(float progress) {
        LauncherOverlayManager.LauncherOverlayCallbacks callback = overlayCallbacks;
        if (callback != null) {
            // With the default offset of 2, progress 0.0 to 1.0 is reported as 2.0 to 3.0.
            callback.onScrollChanged(LAUNCHER_OVERLAY_OFFSET + progress);
        }
    }

    @Override
    public boolean startSearch(byte[] config, Bundle extras) {
        return false;
    }

    @Override
    public void onDeviceProvideChanged() {
        launcherClient.reattachOverlay();
    }

    /*
     * handle switch between enable and disable right screen feature
    * */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        if (TextUtils.equals(KEY_ENABLE_RIGHT_SCREEN, s)) {
            // the launcher setting is the right screen's switch under its other name
            RightUtils.setJustScrollNotOpenFunction(sharedPreferences.getBoolean(s, false) ? 2 : 3);
            // Attach or detach follows RightUtils.isOpenSwitch rather than the preference value
            // just read.
            if (RightUtils.isOpenSwitch()) {
                launcherClient.onAttachedToWindow();
            } else {
                launcherClient.onDetachedFromWindow();
            }
        }
    }

    /**
     * Neither hide overload checks the open switch, unlike openOverlay.
     */
    public void hideOverlay(final int duration) {
        launcherClient.hideOverlay(duration);
    }

    public boolean rightIsShow() {
        // When the switch is off the client is not asked and false is returned.
        if (RightUtils.isOpenSwitch()) {
            return launcherClient.rightIsShow();
        } else {
            return false;
        }
    }

    @Override
    public void dump(String prefix, PrintWriter writer) {
    }
}
