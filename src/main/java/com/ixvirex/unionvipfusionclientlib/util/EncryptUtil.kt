package com.ixvirex.unionvipfusionclientlib.util

import java.security.MessageDigest

/** Signature header of the VIP server's requests (see EncryptInterceptor). */
object EncryptUtil {
    /** MD5 of the (already encrypted) request text, lower-case hex. */
    fun sign(data: String): String =
        MessageDigest.getInstance("MD5").digest(data.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
