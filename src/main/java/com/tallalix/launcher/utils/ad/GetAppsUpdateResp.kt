/*
 * Response with non-null head and body strings, both marked @Expose for Gson.
 */
package com.tallalix.launcher.utils.ad

import com.google.gson.annotations.Expose
import java.io.Serializable

data class GetAppsUpdateResp(
    @Expose
    var head: String,
    @Expose
    var body: String
) : Serializable
