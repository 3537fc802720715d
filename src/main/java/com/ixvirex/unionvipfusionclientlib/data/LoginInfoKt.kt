/*
 * Builds a LoginInfo from an encrypted JSON string, decrypting it first and using defaults for
 * null input or absent keys.
 */
@file:JvmName("LoginInfoKt")

package com.ixvirex.unionvipfusionclientlib.data

import com.ixvirex.unionvipfusionclientlib.util.Utils
import com.ixvirex.unionvipfusionclientlib.util.decrypt
import org.json.JSONObject

fun createLoginFromJson(loginInfo: String?): LoginInfo {
    val decrypt = if (loginInfo != null) decrypt(loginInfo) else null
    Utils.logD("createLoginFromJson: decrypt=$decrypt")
    // A null or empty decrypted result gives no JSON object, so the empty LoginInfo at the end is
    // returned; malformed JSON makes JSONObject throw instead.
    val info = decrypt?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) }
    if (info != null) {
        // Each absent key keeps the constructor default, and isNotifyMealExpire falls back to
        // true.
        return LoginInfo(
            if (info.has("displayName")) info.getString("displayName") else "",
            if (info.has("openID")) info.getString("openID") else "",
            if (info.has("headPictureUrl")) info.getString("headPictureUrl") else "",
            if (info.has("email")) info.getString("email") else "",
            if (info.has("isReceiveVip")) info.getString("isReceiveVip") else "",
            if (info.has("isNotifyMealExpire")) info.getBoolean("isNotifyMealExpire") else true,
            if (info.has("accountID")) info.getString("accountID") else ""
        )
    }
    return LoginInfo()
}
