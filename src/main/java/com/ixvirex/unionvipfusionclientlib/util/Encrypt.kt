@file:JvmName("EncryptKt")

package com.ixvirex.unionvipfusionclientlib.util

import com.tallalix.lite.encrypt.EncodeUtil

/**
 * Transport cipher shared with the companion and the VIP server: SM4 (ECB, PKCS#7) over UTF-8, the
 * cipher text written as lower-case hex so it also fits in a URL query. The key is a placeholder.
 */
private const val VIP_SM4_KEY = "YOUR_SM4_KEY_VIP"

private fun sm4(): SM4Utils = SM4Utils().apply { secretKey = VIP_SM4_KEY }

fun encrypt(data: String): String {
    val bytes = sm4().encryptData_ECB(data) ?: return ""
    return bytes.joinToString("") { "%02x".format(it) }
}

/** The plain text, or null when data is not hex cipher text of this key. */
fun decrypt(data: String): String? {
    val hex = data.trim()
    if (hex.isEmpty() || hex.length % 2 != 0 || !hex.all { Character.digit(it, 16) >= 0 }) return null
    return sm4().decryptData_ECB(EncodeUtil.hexStringToBytes(hex))
}

@JvmName("decryptExt")
fun String.decrypt(): String? = decrypt(this)
