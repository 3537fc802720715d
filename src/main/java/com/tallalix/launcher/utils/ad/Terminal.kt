/*
 * Serializable device and channel description: API level defaults to zero, and language, customer,
 * channel and project identifiers default to null.
 */
package com.tallalix.launcher.utils.ad

import com.google.gson.annotations.Expose

import java.io.Serializable

data class Terminal(

    @field:Expose
    var apiLevel: Int = 0, // 版本号

    @field:Expose
    var language: String? = null, // 语言

    @field:Expose
    var customerId: String? = null, // 客户ID

    @field:Expose
    var channelId: String? = null, //渠道ID

    @field:Expose
    var projectId: String? = null // project id

) : Serializable
