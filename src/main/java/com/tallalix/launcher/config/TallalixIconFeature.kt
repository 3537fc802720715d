package com.tallalix.launcher.config

object TallalixIconFeature {

    /**
     * Feature switch: use the system's user-badged icon.
     */
    @JvmField var useSystemUserBadgedIcon = false
}
