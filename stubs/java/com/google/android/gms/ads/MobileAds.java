// Stand-in for Google Mobile Ads (play-services-ads 20+ API; Maven Central serves only 19.0.1, whose API
// the app does not use). No ad server is reachable, so every load fails with a network error, as the
// SDK does offline; the callers' fallbacks run.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    private static volatile boolean sInitialized;

    public static void initialize(Context context) {
        initialize(context, null);
    }

    /** No mediation adapters are present, so initialisation completes with an empty status map. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        sInitialized = true;
        if (listener != null) {
            LoadAdError.postFailure(() -> listener.onInitializationComplete(new InitializationStatus() {
                @Override
                public Map<String, AdapterStatus> getAdapterStatusMap() {
                    return Collections.emptyMap();
                }
            }));
        }
    }

    /** The inspector loads its UI from the ad server, which can't be reached. */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        LoadAdError.postFailure(() -> listener.onAdInspectorClosed(new AdInspectorError(
                sInitialized ? AdInspectorError.ERROR_CODE_FAILED_TO_LOAD : 0,
                sInitialized ? "Ad inspector failed to load" : "Mobile Ads SDK is not initialized",
                LoadAdError.MOBILE_ADS_DOMAIN)));
    }
}
