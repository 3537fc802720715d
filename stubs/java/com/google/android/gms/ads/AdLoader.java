// Stand-in for Google Mobile Ads (play-services-ads 20+ API; Maven Central serves only 19.0.1, whose API
// the app does not use). No ad server is reachable, so every load fails with a network error, as the
// SDK does offline; the callers' fallbacks run.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final String mAdUnitId;
    private final AdListener mAdListener;
    private boolean mLoading;

    AdLoader(Builder builder) {
        mAdUnitId = builder.mAdUnitId;
        mAdListener = builder.mAdListener;
    }

    public boolean isLoading() { return mLoading; }

    public void loadAd(AdRequest request) {
        mLoading = true;
        LoadAdError.postFailure(() -> {
            mLoading = false;
            if (mAdListener != null) {
                mAdListener.onAdFailedToLoad(LoadAdError.networkError());
            }
        });
    }

    public static class Builder {
        final String mAdUnitId;
        NativeAd.OnNativeAdLoadedListener mNativeAdListener;
        AdListener mAdListener;

        public Builder(Context context, String adUnitId) {
            mAdUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            mNativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            mAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
