package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.util.ProviderUtil

/** Persists the last dismissed VIP ad dialog time. */
internal suspend fun saveCloseVipAdDialogTime(now: Long) {
    // Stores the caller's timestamp unchanged, using the manager's shared context.
    ProviderUtil.insertCloseVipAdDialogTimeToSP(CommunicationManager.mContext, now)
}
