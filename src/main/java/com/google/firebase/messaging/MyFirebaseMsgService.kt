/*
 * Receives FCM messages and copies each payload into an Intent's extras. When those extras
 * describe a notification, it shows the notification through DisplayNotification2 on a short-lived
 * network executor. New tokens are only logged.
 */
package com.google.firebase.messaging

import android.content.Intent
import android.os.Bundle
import com.tallalix.freemelite.common.debug.DebugUtil
import java.util.concurrent.ExecutorService

open class MyFirebaseMsgService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val intent = Intent()
        remoteMessage.populateSendMessageIntent2(intent)
        DebugUtil.e("FCM", "onMessageReceived intent:${intent.extras}")
        val extras = intent.extras?:Bundle()
        // Removes the wakelock id key before the extras are read as notification parameters.
        extras.remove("androidx.content.wakelockid")
        if (NotificationParams.isNotification(extras)){
            val notificationParams = NotificationParams(extras)
            val executorService: ExecutorService = FcmExecutors.newNetworkIOExecutor()
            val displayNotification = DisplayNotification2(this, notificationParams, executorService)
            try{
                displayNotification.handleNotification()
            }
            finally {
                // Runs in finally so the executor's threads are released even if handling throws.
                executorService.shutdown()
            }

        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        DebugUtil.e("FCM", "token:$token")
    }

}
