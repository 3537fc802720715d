/*
 * Serializable record of one ad slot's configuration: its identifiers, switches, interval and day
 * counts, and a time string.
 */
package com.tallalix.launcher.utils.ad

import java.io.Serializable

data class AdConfigData(
    val adFormatName: String,
    val adFormatType: Int,
    val adSlot: String,
    val adSlotId: String,
    val remark: String?,
    val adSwitch: Int,
    val adSlotClick: Int,
    val timeInterval: Int,
    val effectDays: Int,
    val nowTime: String
) : Serializable {
    /**
     * The String fields are printed in quotes, but the nullable remark is not, so a null remark
     * prints as null.
     */
    override fun toString(): String {
        return "AdConfigData(adFormatName='$adFormatName', adFormatType=$adFormatType, adSlot='$adSlot', " +
                "adSlotId='$adSlotId', remark=$remark, adSwitch=$adSwitch, adSlotClick=$adSlotClick, " +
                "timeInterval=$timeInterval, effectDays=$effectDays, nowTime='$nowTime')"
    }
}
