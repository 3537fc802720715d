/*
 * Serializable wrapper for an optional UpdateAppInfoBto list, null by default.
 */
package com.tallalix.launcher.utils.ad

import com.google.gson.annotations.Expose

import java.io.Serializable

data class RealData(

    @field:Expose
    var appLst: List<UpdateAppInfoBto>? = null // 应用信息

) : Serializable
