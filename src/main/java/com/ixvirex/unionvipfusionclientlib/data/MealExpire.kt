package com.ixvirex.unionvipfusionclientlib.data

import androidx.annotation.Keep
import com.ixvirex.unionvipfusionclientlib.CommunicationManager

/**
 * The companion's membership record for one VIP package. Every field has a default, so MealExpire()
 * stands for "no record".
 */
@Keep
data class MealExpire(
    val openId: String = "",
    val vipType: String = "",
    val vipExpireTime: Long = 0L,
    val mealExpireName: String = "",
) {
    /** Membership of the logged-in user: without an open id there is none. */
    fun vipType(): VipType = if (openId.isEmpty()) VipType.none else vipTypeNotCheckLogin()

    /**
     * Membership of the user or the device. A time-limited kind runs out at vipExpireTime, measured on
     * the VIP server's clock; while that clock is unknown (< 0) it counts as expired.
     */
    fun vipTypeNotCheckLogin(): VipType {
        val type = VipType.of(vipType)
        if (type != VipType.tryOut && type != VipType.normal) return type
        val now = CommunicationManager.serverData.mServerTime
        return if (now < 0 || vipExpireTime <= now) VipType.expired else type
    }
}
