/*
 * Reads and writes settings held by one external content provider. Each query reads column 0 of
 * the first row of the returned cursor. A null cursor, which means the provider could not be
 * reached, gives false or null. Only getVipFromSecuritySP is gated by runIfSupported. The methods
 * differ in how they handle errors: some catch exceptions and others let them reach the caller.
 */
package com.ixvirex.unionvipfusionclientlib.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri

import com.ixvirex.unionvipfusionclientlib.CommunicationManager

internal object ProviderUtil {

    /**
     * Runs block only when CommunicationManager.supportHmsAndVip is true. Otherwise it logs the
     * method name and returns null, so a null result can mean "unsupported" as well as a null
     * value from the block.
     */
    private fun <T> runIfSupported(method: String = "", block: () -> T): T? {
        return if (CommunicationManager.supportHmsAndVip) {
            block()
        } else {
            Utils.logE("checkSupport ProviderUtil:$method hms 或 安全不支持，请确认后在尝试绑定服务")
            null
        }
    }

    suspend fun isVipFunctionEnable(context: Context): Boolean {
        var isEnable = false
        // If the provider is missing the cursor is null, the use block is skipped and the result
        // stays false.
        val cursor = context.contentResolver.query(
            Uri.parse("content://com.zhuoyi.security.lite.huawei.OldInfoProvider/query/VipFunctionEnableV2"),
            null,
            null,
            null,
            null
        )
        cursor?.use {
            try {
                // The return value of moveToFirst is not checked, so an empty cursor makes the
                // reads below throw. The catch then logs it and the result stays false.
                it.moveToFirst()
                val enableResult = if (it.isNull(0)) null else it.getInt(0)
                // A null column maps to -1, so only a stored 1 enables the feature: for example 0,
                // 2 and null all give false.
                val vipState: Int = enableResult ?: -1
                Utils.logV("VipFunctionEnable>>>>>>$vipState")
                isEnable = vipState == 1
            } catch (e: Exception) {
                Utils.logE("get provider is err: $e")
            }
        }
        return isEnable
    }

    /**
     * Returns null when the check is unsupported, when both queries return null cursors, or when
     * the column is null. Returns an empty string when any exception is thrown.
     */
    fun getVipFromSecuritySP(context: Context, vipPkg: String): String? = runIfSupported("getVipFromSecuritySP") {
        var isVip: String? = null
        try {
            var cursor =
                context.contentResolver.query(
                    Uri.parse("content://com.zhuoyi.security.lite.huawei.OldInfoProvider/query/userAndDeviceVip/state?pkg=$vipPkg"),
                    null,
                    null,
                    null,
                    null
                )
            Utils.logD("getVipFromSecuritySP>11>>${vipPkg}, $cursor")
            // The second path is tried only when the first query returns no cursor at all. An
            // empty cursor from the first path does not trigger the fallback.
            if (cursor == null) {
                cursor =
                    context.contentResolver.query(
                        Uri.parse("content://com.zhuoyi.security.lite.huawei.OldInfoProvider/query/vip/state?pkg=$vipPkg"),
                        null,
                        null,
                        null,
                        null
                    )
            }
            Utils.logD("getVipFromSecuritySP>22>>${vipPkg}, $cursor")
            // use closes the cursor even when reading fails. Errors here reach the outer catch,
            // which turns them into an empty string.
            cursor?.use {
                it.moveToFirst()
                Utils.logD("getVipFromSecuritySP>>>>>iisVip>>>>>>>》》》$vipPkg")
                val vip = if (it.isNull(0)) null else it.getString(0)
                isVip = vip
                Utils.logV("getVipFromSecuritySP>>>>>isVip>>>decrypt>>> ${isVip?.decrypt()}}》》》$vipPkg")
            }
        } catch (e: Exception) {
            Utils.logE("getVipFromSecuritySP err:p$e")
            isVip = ""
        }
        isVip
    }

    /**
     * Stores the timestamp under the key "adclose". Any failure during the insert is only logged,
     * so the caller cannot tell whether the write succeeded.
     */
    internal suspend fun insertCloseVipAdDialogTimeToSP(context: Context, currentTimeMillis: Long) {
        try {
            context.contentResolver.insert(
                Uri.parse("content://com.zhuoyi.security.lite.huawei.OldInfoProvider/client/time"),
                ContentValues().apply {
                    put("key", "adclose")
                    put("val", currentTimeMillis)
                }
            )
        } catch (e: Exception) {
            Utils.logD("getCloseVipAdDialogTimeFromSP>>>>>>$e")
        }
    }

    /**
     * There is no try here, so an empty cursor makes the reads throw to the caller. A null result
     * means no cursor was returned, and -1 means the stored value was null.
     */
    internal suspend fun getCloseVipAdDialogTimeFromSP(context: Context): Long? {
        var timeLong: Long? = null
        context.contentResolver.query(
            Uri.parse("content://com.zhuoyi.security.lite.huawei.OldInfoProvider/client/time?key=adclose"),
            null,
            null,
            null,
            null
        )?.use {
            it.moveToFirst()
            Utils.logD("getCloseVipAdDialogTimeFromSP>>>>>>>>>>>>》》》")
            timeLong = if (it.isNull(0)) null else it.getLong(0)
            // Turns a null column into the -1 marker before the value is stored back into
            // timeLong.
            val value: Long = timeLong  ?: -1L
            Utils.logV("getCloseVipAdDialogTimeFromSP>>>>>>$value")
            timeLong = value
        }
        return timeLong
    }

    /**
     * Works like isVipFunctionEnable: only a stored 1 counts as agreement, and errors while
     * reading are logged and give false.
     */
    fun getIsAgreePrivacyFromSP(context: Context): Boolean {
        var isAgree = false
        context.contentResolver.query(
            Uri.parse("content://com.zhuoyi.security.lite.huawei.OldInfoProvider/query/isAgreePrivacy"),
            null,
            null,
            null,
            null
        )?.use {
            try {
                it.moveToFirst()
                val agreeResult = if (it.isNull(0)) null else it.getInt(0)
                val agree: Int = agreeResult ?: -1
                Utils.logV("isAgreePrivacy>>>>>>$agree")
                //1同意隐私协议
                isAgree = agree == 1
            } catch (e: Exception) {
                Utils.logE("isAgreePrivacy is err: $e")
            }
        }
        return isAgree
    }
    suspend fun isSignatureSupport(context: Context): Boolean {

        // The signing value of this package is added straight into the query string of the URI.
        val sourceSign = Utils.getSigning(context.packageName, context)
        val signatureSupportCursor = context.contentResolver.query(
            Uri.parse("content://com.zhuoyi.security.lite.huawei.OldInfoProvider/query/sign/state?sign=$sourceSign"),
            null,
            null,
            null,
            null
        )
        // A null cursor gives null and a null column gives 0. Both compare unequal to 1, so only a
        // stored 1 yields true. An empty cursor throws, because there is no try here.
        val isSignatureSupport = signatureSupportCursor?.use {
            it.moveToFirst()
            val supportResult = if (it.isNull(0)) null else it.getInt(0)
            supportResult ?: 0
        } == 1
        Utils.logV("isSignatureSupport=$isSignatureSupport")

        return isSignatureSupport
    }

    /**
     * Not gated and not wrapped in try. It returns the raw column string, which may be null, and
     * does not decrypt it.
     */
    fun getLoginInfoFromSecuritySP(context: Context): String? {
        var isVip: String? = null
        context.contentResolver.query(
            Uri.parse("content://com.zhuoyi.security.lite.huawei.OldInfoProvider/query/login/state"),
            null,
            null,
            null,
            null
        )?.use {
            it.moveToFirst()
            val vip = if (it.isNull(0)) null else it.getString(0)
            isVip = vip
            Utils.logV("getLoginInfoFromSecuritySP>>>>>>isVip>>>decrypt>>> ${isVip?.decrypt()}")
        }
        return isVip
    }
}
