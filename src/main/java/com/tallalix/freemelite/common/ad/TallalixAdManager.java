package com.tallalix.freemelite.common.ad;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

/** Starts the ad SDK once, after the user has agreed to the protocol. */
public class TallalixAdManager {
    private static final String TAG = "TallalixAdManager";
    private static boolean sInitialized;

    public static synchronized void initalize(Context context) {
        if (sInitialized) {
            return;
        }
        try {
            MobileAds.initialize(context.getApplicationContext());
            sInitialized = true;
        } catch (Throwable e) {
            Log.e(TAG, "ads init failed", e);
        }
    }
}
