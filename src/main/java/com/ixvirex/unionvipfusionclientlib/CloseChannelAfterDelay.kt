package com.ixvirex.unionvipfusionclientlib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Waits 3 seconds when this scope is still active, then closes the channel.
 */
internal suspend fun closeChannelAfterDelay(
    scope: CoroutineScope,
    channel: SendChannel<ConnectionData?>,
) {
    // Only the launching coroutine is checked here; a cancellation during the delay also ends it.
    if (!scope.isActive) {
        return
    }
    delay(3000)
    // Closing an already closed channel has no effect, so an earlier close wins.
    channel.close()
}
