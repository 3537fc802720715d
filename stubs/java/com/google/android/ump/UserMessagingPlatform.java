// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform, not served by
// Maven Central). The consent server is not reachable, so consent stays unknown and no form can be shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    /** No consent information was ever fetched: the requirement is unknown, ads not allowed. */
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
                return PrivacyOptionsRequirementStatus.UNKNOWN;
            }

            @Override
            public boolean canRequestAds() {
                return false;
            }
        };
    }

    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(
                new FormError(FormError.ErrorCode.INTERNET_ERROR, "Privacy options form could not be loaded")));
    }
}
