/*
 * Holds the texts, optional styled agreement text, checkbox top margin and result callback used to
 * set up a phone login.
 */
package com.ixvirex.unionvipfusionclientlib.util

import android.text.SpannableStringBuilder

import com.ixvirex.unionvipfusionclientlib.data.remote.model.PhoneLoginResponse

data class PhoneLoginData(
    val title: String = "",
    val description: String = "",
    val proto: SpannableStringBuilder? = null,
    val checkBoxMarginTop: Int = 0,
    val responseCallback: PhoneLoginResultCallback<PhoneLoginResponse>?,
)
