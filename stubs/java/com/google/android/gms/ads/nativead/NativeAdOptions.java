// Stand-in for Google Mobile Ads (play-services-ads 20+ API; Maven Central serves only 19.0.1, whose API
// the app does not use). No ad server is reachable, so every load fails with a network error, as the
// SDK does offline; the callers' fallbacks run.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private final VideoOptions mVideoOptions;

    NativeAdOptions(Builder builder) {
        mVideoOptions = builder.mVideoOptions;
    }

    public VideoOptions getVideoOptions() { return mVideoOptions; }

    public static final class Builder {
        VideoOptions mVideoOptions;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            mVideoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
