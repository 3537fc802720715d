/*
 * Stores System.currentTimeMillis() through ProviderUtil as the VIP dialog close time, using the
 * manager's app context.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.util.ProviderUtil

internal suspend fun showVipDialogInsertCloseTime2() {
    ProviderUtil.insertCloseVipAdDialogTimeToSP(
        CommunicationManager.appContext,
        System.currentTimeMillis()
    )
}
