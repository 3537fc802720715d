package com.ixvirex.unionvipfusionclientlib.data

/**
 * Membership kinds the companion reports. Only tryOut, normal and lifelong count as VIP
 * (see Utils.isVip); none means no membership record, expired a time-limited one that has run out.
 */
enum class VipType {
    none,
    tryOut,
    normal,
    lifelong,
    expired;

    companion object {
        /** The companion's type name; anything unknown is none. */
        fun of(name: String?): VipType = values().firstOrNull { it.name == name } ?: none
    }
}
