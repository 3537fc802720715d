// Stand-in for Google Mobile Ads (play-services-ads 20+ API; Maven Central serves only 19.0.1, whose API
// the app does not use). No ad server is reachable, so every load fails with a network error, as the
// SDK does offline; the callers' fallbacks run.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int mHttpTimeoutMillis;

    protected AdRequest(Builder builder) {
        mHttpTimeoutMillis = builder.mHttpTimeoutMillis;
    }

    public int getHttpTimeoutMillis() { return mHttpTimeoutMillis; }

    public static class Builder {
        int mHttpTimeoutMillis = 60000;

        public Builder setHttpTimeoutMillis(int millis) {
            mHttpTimeoutMillis = millis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
