package com.ixvirex.unionvipfusionclientlib.util

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

object AppSigning {
    /**
     * MD5 of the package's first signing certificate, upper-case hex; "" when the package or its
     * signature can't be read.
     */
    fun getMD5(context: Context, packageName: String): String {
        return try {
            @Suppress("DEPRECATION")
            val info = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            @Suppress("DEPRECATION")
            val cert = info.signatures?.firstOrNull()?.toByteArray() ?: return ""
            MessageDigest.getInstance("MD5").digest(cert).joinToString("") { "%02X".format(it) }
        } catch (e: Exception) {
            Utils.logE("getMD5 err: $e")
            ""
        }
    }
}
