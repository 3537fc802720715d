/*
 * Login request options; vipPkg is the only required value, and params holds extra entries set
 * after construction.
 */
package com.ixvirex.unionvipfusionclientlib.data

import android.os.Bundle
import androidx.annotation.Keep

@Keep
data class LoginRequest(
    val autoLogin: Boolean = false,
    val giveTryOut: Boolean = false,
    val vipPkg: String,
    val mealExpireName: String = "",
    val isUseUnion:Boolean = true
) {
    var params: Bundle? = null
}
