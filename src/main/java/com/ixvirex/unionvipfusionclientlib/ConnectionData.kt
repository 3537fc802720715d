/*
 * Pairs a ServiceConnection with its IServiceWrapper, which stays null until one is set.
 */
package com.ixvirex.unionvipfusionclientlib

import android.content.ServiceConnection

internal data class ConnectionData(
    val connection: ServiceConnection,
    var service: IServiceWrapper? = null
)
