/*
 * Encrypts and decrypts text with SM4 in ECB mode with padding enabled. Both methods build a fresh
 * context and key schedule on each call from secretKey and isHexString, so these fields must be
 * set before either method is called. Any failure is printed and turned into a null result.
 */
package com.ixvirex.unionvipfusionclientlib.util

import com.tallalix.lite.encrypt.EncodeUtil
import com.tallalix.lite.encrypt.sm4.SM4
import com.tallalix.lite.encrypt.sm4.SM4_Context
import java.nio.charset.StandardCharsets

class SM4Utils {

    /**
     * SM4 uses a 16-byte key, for example 32 hex digits when isHexString is true, or 16
     * single-byte characters otherwise.
     */
    var secretKey = ""
    var iv = ""
    var isHexString = false

    /**
     * 加密
     *
     * @param plainText 明文
     * @return 密文
     */
    fun encryptData_ECB(plainText: String): ByteArray? {
        try {
            val cxtDec = SM4_Context()
            cxtDec.isPadding = true
            // 1: encrypt
            cxtDec.mode = 1
            val keyBytes: ByteArray
            // When isHexString is false, Kotlin's toByteArray encodes the key as UTF-8.
            keyBytes = if (isHexString) {
                EncodeUtil.hexStringToBytes(secretKey)
            } else {
                secretKey.toByteArray()
            }
            val sm = SM4()
            sm.sm4_setkey_enc(cxtDec, keyBytes)
            // The plaintext is encoded as UTF-8 so that decryptData_ECB can decode it the same
            // way.
            val encrypted = sm.sm4_crypt_ecb(cxtDec, plainText.toByteArray(StandardCharsets.UTF_8))


            return encrypted
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception, so a null return means encryption failed.
        return null
    }

    /**
     * 解密
     *
     * @param cipherByte 密文
     * @return 明文
     */
    fun decryptData_ECB(cipherByte: ByteArray?): String? {
        try {
            val ctxDec = SM4_Context()
            ctxDec.isPadding = true
            // 0: decrypt
            ctxDec.mode = 0
            val keyBytes: ByteArray
            keyBytes = if (isHexString) {
                EncodeUtil.hexStringToBytes(secretKey)
            } else {
                secretKey.toByteArray()
            }
            val sm = SM4()
            // Decryption needs the same key bytes and the same isHexString setting that were used
            // to encrypt.
            sm.sm4_setkey_dec(ctxDec, keyBytes)
            val decrypted = sm.sm4_crypt_ecb(ctxDec, cipherByte)
            // Decodes as UTF-8, which mirrors the encoding used in encryptData_ECB. Any exception,
            // including a failure on null input, yields null.
            return String(decrypted, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
