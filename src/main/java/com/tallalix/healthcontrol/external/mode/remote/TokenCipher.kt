package com.tallalix.healthcontrol.external.mode.remote

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-CBC key and IV shared with the health control app and its server, and the decryption of
 * the token and of the server's answers. The key material is not part of this tree: the
 * placeholders below stand where it goes, and decryption with them gives null.
 */
object TokenCipher {
    @JvmField
    val KEY: ByteArray = "YOUR_TOKEN_KEY".toByteArray()

    val key: ByteArray get() = KEY

    val iv: ByteArray = "YOUR_TOKEN_IV".toByteArray()

    /** The plain bytes, or null when the data can't be decrypted with [key]. */
    @JvmStatic
    fun decrypt(key: ByteArray, data: ByteArray): ByteArray? = try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        cipher.doFinal(data)
    } catch (e: Exception) {
        null
    }
}
