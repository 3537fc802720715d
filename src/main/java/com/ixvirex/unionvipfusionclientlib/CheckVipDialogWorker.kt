/*
 * Shows the VIP ad dialog at most once a day, and only when HMS and VIP are supported. It runs the
 * caller's action on the main thread with the privacy-consent flag. If the action returns
 * normally, it saves the close time on the IO dispatcher.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.util.ProviderUtil
import com.ixvirex.unionvipfusionclientlib.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.absoluteValue

/**
 * vip广告弹窗逻辑
 */
internal suspend fun checkVipDialogWorker(action: (Boolean) -> Unit) {
    if (!CommunicationManager.supportHmsAndVip) {
        return
    }
    val now = System.currentTimeMillis()
    // With no stored time, -1 makes disTime about equal to now, so the dialog shows on the first
    // run.
    val lastTime = ProviderUtil.getCloseVipAdDialogTimeFromSP(CommunicationManager.mContext) ?: -1L
    val disTime = now - lastTime
    Utils.logD("checkVipDialog lastTime = ${lastTime} Millis, ${disTime.absoluteValue}, 86400000")
    // 距上次关闭弹窗超过一天才再次弹出
    if (disTime.absoluteValue > 86400000L) {
        val isAgreePrivacy = ProviderUtil.getIsAgreePrivacyFromSP(CommunicationManager.mContext)
        Utils.logD("checkVipDialog isAgreePrivacy = $isAgreePrivacy")
        withContext(Dispatchers.Main) {
            val startShow = System.currentTimeMillis()
            Utils.logD("checkVipDialog use time = ${startShow - now} Millis")
            kotlin.runCatching {
                action.invoke(isAgreePrivacy)
            }.onSuccess {
                withContext(Dispatchers.IO) {
                    // This saves `now`, which was read before switching to the main thread. A
                    // failing action skips the save, so the next call tries again.
                    saveCloseVipAdDialogTime(now)
                }
            }.onFailure { e ->
                Utils.logE("checkVipDialog: onFailure $e")
            }
        }
    }
}
