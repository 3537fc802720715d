/*
 * Builds the handler for a communication-server result that decides whether to show the VIP dialog
 * for vipPkg. A null server, or one where support(3) is false, hands the decision to
 * CommunicationManager.checkVipDialog. Otherwise the server's needShowVipDialog decides. When it
 * is true, the privacy-agreement flag is read and showVipDialogLaunch runs on the main dispatcher.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.util.ProviderUtil
import com.ixvirex.unionvipfusionclientlib.util.Utils
import com.zhuoyi.security.lite.huawei.ICommunicationServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun showVipDialogCallback(
    vipPkg: String,
    action: (c: Boolean) -> Unit
): (ICommunicationServer?, String, String?) -> Unit =
    { communicationServer, pkg, mtsPackage ->
        Utils.logV("showVipDialog =  $communicationServer, ")

        if (communicationServer == null || !communicationServer.support(3)) {
            CommunicationManager.checkVipDialog(action)
        } else {

            communicationServer.apply {
                val shouldShow = needShowVipDialog(vipPkg)
                Utils.logV("showVipDialog shouldShow=  $shouldShow, ")
                // When this is false, action is never invoked, so the caller receives no callback
                // on this path.
                if (shouldShow) {


                    // The flag is read here, before switching to Main, so action receives the
                    // value stored at this moment.
                    val isAgreePrivacy =
                        ProviderUtil.getIsAgreePrivacyFromSP(CommunicationManager.appContext)

                    CommunicationManager.scope.launch(Dispatchers.Main) {
                        showVipDialogLaunch(
                            action, isAgreePrivacy
                        )
                    }
                }
            }
        }
    }
