/*
 * Serializes a LoginRequest into one flat JSON string.
 */
@file:JvmName("LoginRequestKt")

package com.ixvirex.unionvipfusionclientlib.data

import org.json.JSONObject

fun LoginRequest.toJson(): String {
    val jsonObject = JSONObject().put("autoLogin", autoLogin)
        .put("giveTryOut", giveTryOut)
        .put("vipPkg", vipPkg)
        .put("mealExpireName", mealExpireName)
        .put("isUseUnion",isUseUnion)
    val bundle = params
    // Bundle keys are written after the fixed fields, so a key like "vipPkg" overwrites that
    // field; a non-string value gives null, and put then removes the key.
    if (bundle != null) {
        for (key in bundle.keySet()) {
            jsonObject.put(key, bundle.getString(key))
        }
    }
    return jsonObject.toString()
}
