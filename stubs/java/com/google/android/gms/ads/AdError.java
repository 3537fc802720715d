// Stand-in for Google Mobile Ads (play-services-ads 20+ API; Maven Central serves only 19.0.1, whose API
// the app does not use). No ad server is reachable, so every load fails with a network error, as the
// SDK does offline; the callers' fallbacks run.
package com.google.android.gms.ads;

public class AdError {
    public static final String UNDEFINED_DOMAIN = "undefined";
    private final int mCode;
    private final String mMessage;
    private final String mDomain;
    private final AdError mCause;

    public AdError(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    public AdError(int code, String message, String domain, AdError cause) {
        mCode = code;
        mMessage = message;
        mDomain = domain;
        mCause = cause;
    }

    public int getCode() { return mCode; }
    public String getMessage() { return mMessage; }
    public String getDomain() { return mDomain; }
    public AdError getCause() { return mCause; }

    @Override
    public String toString() {
        return "{ Code: " + mCode + ", Message: " + mMessage + ", Domain: " + mDomain
                + ", Cause: " + mCause + " }";
    }
}
