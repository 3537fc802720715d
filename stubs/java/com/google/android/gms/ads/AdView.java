// Stand-in for Google Mobile Ads (play-services-ads 20+ API; Maven Central serves only 19.0.1, whose API
// the app does not use). No ad server is reachable, so every load fails with a network error, as the
// SDK does offline; the callers' fallbacks run.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
