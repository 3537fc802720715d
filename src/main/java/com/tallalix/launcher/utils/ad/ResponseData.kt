/*
 * Serializable wrapper whose exposed data field holds a non-null RealData.
 */
package com.tallalix.launcher.utils.ad

import com.google.gson.annotations.Expose

import java.io.Serializable

data class ResponseData(

    @field:Expose
    var data: RealData

) : Serializable
