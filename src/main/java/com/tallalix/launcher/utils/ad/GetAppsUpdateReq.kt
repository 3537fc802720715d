/*
 * Request with an optional installed-app list and optional terminal info, both null by default and
 * marked @Expose for Gson.
 */
package com.tallalix.launcher.utils.ad

import com.google.gson.annotations.Expose
import java.io.Serializable

data class GetAppsUpdateReq(
    @Expose
    var appLst: List<InstalledAppInfoBto>? = null,
    @Expose
    var tInfo: Terminal? = null
) : Serializable
