/*
 * Queries support with argument 0, posts the result to serverData without a success callback, and
 * returns it.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.data.postSupportHmsAndVipValueExt

internal suspend fun supportHmsAndVipSync(): Boolean {
    val newValue = CommunicationManager.supportHmsAndVip(0)
    newValue.postSupportHmsAndVipValueExt(CommunicationManager.serverData)
    return newValue
}
