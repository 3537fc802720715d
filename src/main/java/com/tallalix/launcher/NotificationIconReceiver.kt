/*
 * Passes each received intent to the constructor's consumer through SimpleBroadcastReceiver,
 * adding nothing else.
 */
package com.tallalix.launcher

import android.content.Intent
import com.android.launcher3.util.SimpleBroadcastReceiver
import java.util.function.Consumer

class NotificationIconReceiver(intentConsumer: Consumer<Intent>) :
    SimpleBroadcastReceiver(intentConsumer)
