/*
 * Login profile holder; every field has a default, so LoginInfo() means no data, and only
 * accountID can be reassigned.
 */
package com.ixvirex.unionvipfusionclientlib.data

import androidx.annotation.Keep

@Keep
data class LoginInfo(
    val displayName: String = "",
    val openID: String = "",
    val headPictureUrl: String = "",
    val email: String = "",
    val isReceiveVip: String = "",
    val isNotifyMealExpire: Boolean = true,
    var accountID: String = "",

)
