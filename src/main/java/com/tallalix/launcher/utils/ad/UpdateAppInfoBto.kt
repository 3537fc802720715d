/*
 * Holds one app's update details as a mutable Serializable record, with every field defaulting to
 * null or zero.
 */
package com.tallalix.launcher.utils.ad

import java.io.Serializable

data class UpdateAppInfoBto(
    var name: String? = null,
    var imgUrl: String? = null,
    var pName: String? = null,
    var fileSize: Long = 0,
    var verCode: Long = 0,
    var verName: String? = null,
    var verUptDes: String? = null,
    var verUptTime: String? = null
) : Serializable
