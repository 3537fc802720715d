/*
 * Mutable Serializable holder whose fields start empty, false, zero or null, so callers fill them
 * in after construction.
 */
package com.tallalix.launcher.lock.entry

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class NewsEntry : Serializable {
    var session = String()
    var name = String()
    var id = String()
    var ui = String()
    var details: Details? = null
    var events: Events? = null
    var hasReportAvailable = false
    var hasReportVisible = false
    var imgType = 0
}
