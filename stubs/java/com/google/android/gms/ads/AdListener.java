// Stand-in for Google Mobile Ads (play-services-ads 20+ API; Maven Central serves only 19.0.1, whose API
// the app does not use). No ad server is reachable, so every load fails with a network error, as the
// SDK does offline; the callers' fallbacks run.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
    public void onAdImpression() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
    public void onAdSwipeGestureClicked() {}
}
