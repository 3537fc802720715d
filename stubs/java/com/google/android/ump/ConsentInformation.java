// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform, not served by
// Maven Central). The consent server is not reachable, so consent stays unknown and no form can be shown.
package com.google.android.ump;

public interface ConsentInformation {
    enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

    boolean canRequestAds();
}
