/*
 * A service used only through started intents: when the boolean extra "goto.vip.center.page" is
 * true, it issues a login request for this app's package, naming the meal from "mealExpireName"
 * (empty if absent).
 */
package com.ixvirex.unionvipfusionclientlib

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.ixvirex.unionvipfusionclientlib.data.LoginRequest
import com.ixvirex.unionvipfusionclientlib.util.Utils

class VipConfigService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        // Binding is unsupported; all work happens in onStartCommand.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            val goto = it.getBooleanExtra("goto.vip.center.page", false)
            Utils.logV("showFreeVipDialog onStartCommand $goto")
            if (goto) {
                val vipName = it.getStringExtra("mealExpireName") ?: ""
                CommunicationManager.login(LoginRequest(true, vipPkg = packageName, mealExpireName = vipName))
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

}
