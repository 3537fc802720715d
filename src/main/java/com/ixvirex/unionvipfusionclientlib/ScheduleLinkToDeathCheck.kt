package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.util.Utils
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

/**
 * Retry check after a binder death notification: while HMS and VIP are supported, the screen is on
 * and backoff steps remain, waits for the next backoff delay and requests again.
 */
internal suspend fun scheduleLinkToDeathCheck(vipPkg: String) {
    Utils.logV("checkForLinkToDeath: linkToDeath screenOn= ${CommunicationManager.unlocked} ")
    // retryCount indexes backoffDelays, so retries stop once it reaches the list size.
    if (!CommunicationManager.supportHmsAndVip || !CommunicationManager.unlocked ||
        CommunicationManager.retryCount >= CommunicationManager.backoffDelays.size
    ) return

    Utils.logV(
        "checkForLinkToDeath: linkToDeath " +
            "${CommunicationManager.backoffDelays[CommunicationManager.retryCount]} ",
    )
    // Entries are seconds, so an entry of 5 waits 5 s; the count grows only after the wait
    // completes.
    delay(CommunicationManager.backoffDelays[CommunicationManager.retryCount].toDuration(DurationUnit.SECONDS))
    CommunicationManager.retryCount++
    Utils.logD("checkForLinkToDeath: linkToDeath request ")
    CommunicationManager.request(vipPkg)
}
