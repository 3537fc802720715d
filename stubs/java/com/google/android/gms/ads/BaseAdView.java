// Stand-in for Google Mobile Ads (play-services-ads 20+ API; Maven Central serves only 19.0.1, whose API
// the app does not use). No ad server is reachable, so every load fails with a network error, as the
// SDK does offline; the callers' fallbacks run.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseAdView extends ViewGroup {
    private AdSize mAdSize;
    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mDestroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) { mAdSize = adSize; }
    public AdSize getAdSize() { return mAdSize; }
    public void setAdUnitId(String adUnitId) { mAdUnitId = adUnitId; }
    public String getAdUnitId() { return mAdUnitId; }
    public void setAdListener(AdListener listener) { mAdListener = listener; }
    public AdListener getAdListener() { return mAdListener; }

    public void loadAd(AdRequest request) {
        if (mAdSize == null || mAdUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        LoadAdError.postFailure(() -> {
            if (!mDestroyed && mAdListener != null) {
                mAdListener.onAdFailedToLoad(LoadAdError.networkError());
            }
        });
    }

    public void destroy() { mDestroyed = true; removeAllViews(); }
    public void pause() {}
    public void resume() {}

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}
