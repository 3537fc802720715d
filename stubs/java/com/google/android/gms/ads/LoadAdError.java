// Stand-in for Google Mobile Ads (play-services-ads 20+ API; Maven Central serves only 19.0.1, whose API
// the app does not use). No ad server is reachable, so every load fails with a network error, as the
// SDK does offline; the callers' fallbacks run.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final String MOBILE_ADS_DOMAIN = "com.google.android.gms.ads";

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
    }

    /** No ad server answered, so there is no response. */
    public ResponseInfo getResponseInfo() { return null; }

    /** The failure every load reports here: the ad server can't be reached. */
    static LoadAdError networkError() {
        return new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "Network error: ad server unreachable",
                MOBILE_ADS_DOMAIN, null, null);
    }

    /** Delivers the failure on the main thread, after the caller returns, as the SDK does. */
    static void postFailure(Runnable r) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
    }
}
