/*
 * Same decision flow as showVipDialogCallback, but with an early return when the server says no
 * dialog is needed. On success it launches showVipDialogLaunch2 on the main dispatcher with the
 * stored privacy-agreement flag. A null server, or one where support(3) is false, falls back to
 * CommunicationManager.checkVipDialog.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.util.ProviderUtil
import com.ixvirex.unionvipfusionclientlib.util.Utils
import com.zhuoyi.security.lite.huawei.ICommunicationServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun showVipDialogCallback2(
    vipPkg: String,
    action: (c: Boolean) -> Unit
): (ICommunicationServer?, String, String?) -> Unit =
    { communicationServer, pkg, mtsPackage ->
        Utils.logV("showVipDialog =  $communicationServer, ")

        if (communicationServer == null || !communicationServer.support(3)) {
            CommunicationManager.checkVipDialog(action)
        } else {

            communicationServer.apply {
                if (!needShowVipDialog(vipPkg)) {
                    // This exits only the apply block, so nothing is launched and action is not
                    // called.
                    return@apply
                }

                val isAgreePrivacy =
                    ProviderUtil.getIsAgreePrivacyFromSP(CommunicationManager.appContext)
                CommunicationManager.scope.launch(Dispatchers.Main) {
                    showVipDialogLaunch2(
                        action, isAgreePrivacy
                    )
                }
            }
        }
    }
