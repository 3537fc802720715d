package com.tallalix.launcher.ump

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * The ads consent (Google UMP): the settings' "withdraw" entry shows the privacy options form when
 * the consent server asks for it.
 */
object UserMessagingManager {
    private const val TAG = "UserMessagingManager"

    @JvmStatic
    fun isUMPEnable(activity: Activity): Boolean {
        return UserMessagingPlatform.getConsentInformation(activity).privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
            formError?.let { Log.w(TAG, "privacy options form: ${it.errorCode} ${it.message}") }
        }
    }
}
