/*
 * Routes the launcher's left-screen overlay events to one of two backends: the in-app
 * TallalixLauncherClient or the Google LauncherClient. The constructor seeds the two enable
 * preferences from partner settings, registers for preference changes and builds googleClient only
 * when GSA is enabled. Lifecycle, attach and reattach calls try Google first; scrolling, open,
 * hide and dump try the in-app client first. Preference edits rebuild or detach the clients at
 * runtime, and onServiceStateChanged installs this object as the launcher's overlay.
 */
package com.tallalix.launcher.leftscreen;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.android.launcher3.Launcher;
import com.android.launcher3.Partner;
import com.android.launcher3.Utilities;
import com.android.systemui.plugins.shared.LauncherOverlayManager;
import com.tallalix.launcher.config.TallalixFeatureFlags;
import com.tallalix.launcher.config.TallalixPartner;
import com.tallalix.launcher.leftscreen.tallalix.TallalixLauncherClient;
import com.tallalix.launcher.leftscreen.tallalix.LeftCustomContentUtil;
import com.google.android.libraries.gsa.launcherclient.LauncherClient;
import com.google.android.libraries.gsa.launcherclient.LauncherClientCallbacks;

import java.io.PrintWriter;

public class TallalixOverlayManagerImpl implements LauncherOverlayManager.LauncherOverlay,
        LauncherClientCallbacks, LauncherOverlayManager,
        SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String KEY_ENABLE_MINUS_ONE_GOOGLE = "pref_enable_minus_one_google";
    public static final String KEY_ENABLE_MINUS_ONE_TALLALIX = "pref_enable_minus_one_tallalix";
    public final TallalixLauncherClient tallalixClient;
    public final Launcher launcher;
    public boolean overlayAttached = false;
    public LauncherClient googleClient;
    public LauncherOverlayCallbacks overlayCallbacks;

    public TallalixOverlayManagerImpl(Launcher launcher) {
        this.launcher = launcher;
        tallalixClient = new TallalixLauncherClient(launcher, this);
        Partner partner = Partner.get(launcher.getPackageManager());
        // Only a TallalixPartner supplies left-screen defaults; with any other partner or none,
        // the else branch forces the Google preference on and the in-app one off on every
        // construction.
        if (partner != null && partner instanceof TallalixPartner) {
            TallalixPartner tallalixPartner = (TallalixPartner) partner;
            boolean leftScreenEnable = tallalixPartner.isLeftScreenEnable();
            boolean defaultGoogle = tallalixPartner.defaultGoogle();
            // Once CHANGE_LEFT_SETTING is true, the stored enable preferences are left as they
            // are, so partner defaults are written only while that key is false or absent.
            boolean doGoogleFlow = Utilities.getPrefs(launcher).getBoolean("CHANGE_LEFT_SETTING", false);
            if (!doGoogleFlow) {
                // Partner disabled the left screen: both off. Enabled with defaultGoogle: Google
                // on, in-app off. Enabled without defaultGoogle: nothing is written and the
                // current values stay.
                if (!leftScreenEnable) {
                    Utilities.getPrefs(launcher).edit()
                            .putBoolean(KEY_ENABLE_MINUS_ONE_GOOGLE, false).commit();
                    Utilities.getPrefs(launcher).edit()
                            .putBoolean(KEY_ENABLE_MINUS_ONE_TALLALIX, false).commit();
                } else if (defaultGoogle) {
                    Utilities.getPrefs(launcher).edit()
                            .putBoolean(KEY_ENABLE_MINUS_ONE_GOOGLE, true).commit();
                    Utilities.getPrefs(launcher).edit()
                            .putBoolean(KEY_ENABLE_MINUS_ONE_TALLALIX, false).commit();
                }
            }
        } else {
            // Without a TallalixPartner, the Google page is always switched on and the in-app page
            // off.
            Utilities.getPrefs(launcher).edit()
                    .putBoolean(KEY_ENABLE_MINUS_ONE_GOOGLE, true).commit();
            Utilities.getPrefs(launcher).edit()
                    .putBoolean(KEY_ENABLE_MINUS_ONE_TALLALIX, false).commit();
        }
        SharedPreferences prefs = Utilities.getPrefs(launcher);
        // Registration happens after the writes above, so those writes do not reach
        // onSharedPreferenceChanged; the listener is removed again in onActivityDestroyed.
        prefs.registerOnSharedPreferenceChangeListener(this);
        // Without GSA, googleClient stays null, which makes enableGoogle() false everywhere and
        // keeps every Google branch unreached.
        if (Utilities.isGSAEnabled(launcher)) {
            googleClient = new LauncherClient(launcher, this, createClientOptions(prefs));
            googleClient.setClientOptions(createClientOptions(prefs));
        }
    }

    /**
     * Only the first option comes from preferences, defaulting to false when
     * KEY_ENABLE_MINUS_ONE_GOOGLE is unset; the other two are fixed.
     */
    public final LauncherClient.ClientOptions createClientOptions(SharedPreferences prefs) {
        return new LauncherClient.ClientOptions(
                prefs.getBoolean(KEY_ENABLE_MINUS_ONE_GOOGLE, false),
                true,
                true);
    }

    @Override
    public void dump(String prefix, PrintWriter w) {
        // When both backends are enabled, this method, hideOverlay, the scroll methods and
        // openOverlay pick the in-app client, while the lifecycle methods pick Google.
        if (enableTallalix()) {
            tallalixClient.dump(prefix, w);
        } else if (enableGoogle()) {
            googleClient.dump(prefix, w);
        }
    }

    @Override
    public void hideOverlay(int duration) {
        if (enableTallalix()) {
            tallalixClient.hideOverlay(duration);
        } else if (enableGoogle()) {
            googleClient.hideOverlay(duration);
        }
    }

    @Override
    public void onActivityCreated(android.app.Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(android.app.Activity activity) {
        // After the backend dispatch, any Google client is destroyed and the listener is
        // unregistered, so later preference edits never reach this object.
        if (enableGoogle()) {
            if (googleClient != null) googleClient.onDestroy();
        } else if (enableTallalix()) {
            tallalixClient.onDestroy();
        }
        if (googleClient != null) googleClient.onDestroy();
        Utilities.getPrefs(launcher).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onActivityPaused(android.app.Activity activity) {
        // Pause, resume, start and stop reach the in-app client only when Google is not enabled.
        if (enableGoogle()) {
            googleClient.onPause();
        } else if (enableTallalix()) {
            tallalixClient.onPause();
        }
    }

    @Override
    public void onActivityResumed(android.app.Activity activity) {
        if (enableGoogle()) {
            googleClient.onResume();
        } else if (enableTallalix()) {
            tallalixClient.onResume();
        }
    }

    @Override
    public void onActivitySaveInstanceState(android.app.Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(android.app.Activity activity) {
        if (enableGoogle()) {
            googleClient.onStart();
        } else if (enableTallalix()) {
            tallalixClient.onStart();
        }
    }

    @Override
    public void onActivityStopped(android.app.Activity activity) {
        if (enableGoogle()) {
            googleClient.onStop();
        } else if (enableTallalix()) {
            tallalixClient.onStop();
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (enableGoogle()) {
            googleClient.onAttachedToWindow();
        } else if (enableTallalix()) {
            tallalixClient.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (enableGoogle()) {
            googleClient.onDetachedFromWindow();
        } else if (enableTallalix()) {
            tallalixClient.onDetachedFromWindow();
        }
    }

    @Override
    public void onDeviceProvideChanged() {
        // The in-app reattachOverlay does work only when the display size has changed since the
        // last measurement.
        if (enableGoogle()) {
            googleClient.reattachOverlay();
        } else if (enableTallalix()) {
            tallalixClient.reattachOverlay();
        }
    }

    @Override
    public void onOverlayScrollChanged(float progress) {
        // Clients report progress back here, and it is forwarded to the launcher; it is dropped
        // until setOverlayCallbacks has been called.
        if (overlayCallbacks != null) {
            overlayCallbacks.onScrollChanged(progress);
        }
    }

    @Override
    public void onScrollChange(float progress, boolean rtl) {
        if (enableTallalix()) {
            // The rtl flag is ignored here; each client reads its own direction from resources.
            tallalixClient.updateMove(progress);
        } else if (enableGoogle()) {
            googleClient.updateMove(progress);
        }
    }

    @Override
    public void onScrollInteractionBegin() {
        if (enableTallalix()) {
            tallalixClient.startMove();
        } else if (enableGoogle()) {
            googleClient.startMove();
        }
    }

    @Override
    public void onScrollInteractionEnd() {
        if (enableTallalix()) {
            tallalixClient.endMove();
        } else if (enableGoogle()) {
            googleClient.endMove();
        }
    }

    @Override
    public void onServiceStateChanged(boolean overlayAttached, boolean isHotword) {
        // With no backend enabled, the launcher overlay follows every attach report, set on true
        // and cleared on false. With a backend enabled, only a false-to-true change applies, so a
        // later detach report leaves the overlay installed. For example, the in-app client's
        // onDetachedFromWindow reports false, and that report is ignored while enableTallalix() is
        // true.
        if (!enableTallalix() && !enableGoogle()) {
            // The parameter shadows the field, so this compares the new report with the stored
            // state. The isDestroyed check keeps a destroyed activity from getting an overlay.
            if (overlayAttached != this.overlayAttached && !launcher.isDestroyed()) {
                this.overlayAttached = overlayAttached;
                launcher.setLauncherOverlay(!overlayAttached ? null : this);
            }
        } else {
            if (overlayAttached != this.overlayAttached && !this.overlayAttached && !launcher.isDestroyed()) {
                this.overlayAttached = true;
                launcher.setLauncherOverlay(this);
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (KEY_ENABLE_MINUS_ONE_GOOGLE.equals(key)) {
            // enableGoogle() tests the existing googleClient, so when none was built at
            // construction this branch never creates one. Otherwise the old client is destroyed
            // and a new one is built from the new preference value, attached and reported as
            // attached.
            if (enableGoogle()) {
                if (googleClient != null) googleClient.onDestroy();
                googleClient = new LauncherClient(launcher, this, createClientOptions(prefs));
                googleClient.setClientOptions(createClientOptions(prefs));
                googleClient.onAttachedToWindow();
                onServiceStateChanged(true, false);
            } else {
                if (googleClient != null) googleClient.onDetachedFromWindow();
                // The overlay is cleared only when the in-app page cannot take over.
                if (!enableTallalix()) {
                    onServiceStateChanged(false, false);
                }
            }
        } else if (KEY_ENABLE_MINUS_ONE_TALLALIX.equals(key)) {
            // enableTallalix() checks the feature flag and the layout lookup, not the preference
            // value itself.
            if (enableTallalix()) {
                tallalixClient.onAttachedToWindow();
            } else {
                tallalixClient.onDetachedFromWindow();
            }
        }
    }

    @Override
    public void openOverlay() {
        if (enableTallalix()) {
            tallalixClient.showOverlay();
        } else if (enableGoogle()) {
            googleClient.showOverlay(true);
        }
    }

    @Override
    public void setOverlayCallbacks(LauncherOverlayCallbacks callbacks) {
        overlayCallbacks = callbacks;
    }

    @Override
    public boolean startSearch(byte[] byteArray, Bundle config) {
        return false;
    }

    public boolean enableTallalix() {
        // The layout lookup is cached in LeftCustomContentUtil after its first call, so this check
        // stays cheap when it is called on every event.
        return TallalixFeatureFlags.ENABLE_MINUS_ONE_TALLALIX.get()
                && LeftCustomContentUtil.hasLeftLayout(launcher);
    }

    public boolean enableGoogle() {
        // Every Google branch in this class is guarded by this check, which guarantees
        // googleClient is non-null before it is used.
        return TallalixFeatureFlags.ENABLE_MINUS_ONE_GOOGLE.get()
                && googleClient != null;
    }

}
