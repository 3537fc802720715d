package com.ixvirex.unionvipfusionclientlib.util

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import com.ixvirex.unionvipfusionclientlib.data.remote.model.PhoneLoginResponse
import com.ixvirex.unionvipfusionclientlib.ui.PhoneLoginActivity

/**
 * Opens the phone-number login screen. Its texts and the result callback are handed to
 * PhoneLoginActivity through mPoneLoginData, which the activity clears when it is destroyed.
 */
object PhoneLoginBuild {
    var mPoneLoginData: PhoneLoginData? = null

    @JvmStatic
    @JvmOverloads
    fun start(
        context: Context,
        responseCallback: PhoneLoginResultCallback<PhoneLoginResponse>?,
        title: String = "",
        description: String = "",
        proto: SpannableStringBuilder? = null,
        checkBoxMarginTop: Int = -1,
    ) {
        mPoneLoginData = PhoneLoginData(title, description, proto, checkBoxMarginTop, responseCallback)
        val intent = Intent(context, PhoneLoginActivity::class.java)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
