/*
 * Encrypts a string's UTF-8 bytes with AES/CBC/PKCS5 using the TokenCipher key and IV, and returns
 * Base64 text trimmed of surrounding whitespace.
 */
package com.tallalix.healthcontrol.external.mode.remote

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

fun String.encrypt(): String {
    val v = toByteArray()
    val s = try {
        val k = SecretKeySpec(TokenCipher.key, "AES")
        val iv = IvParameterSpec(TokenCipher.iv)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, k, iv)
        Base64.encode(cipher.doFinal(v, 0, v.size), Base64.DEFAULT)
    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception is printed and yields null, so the s!! below then throws
        // NullPointerException.
        null
    }
    return String(s!!).trim()
}
