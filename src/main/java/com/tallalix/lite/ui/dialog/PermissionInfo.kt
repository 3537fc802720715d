/*
 * Describes one permission entry through icon and text resource IDs, with a tint flag that
 * defaults to true.
 */
package com.tallalix.lite.ui.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PermissionInfo(
    @DrawableRes val iconId: Int,
    @StringRes val titleId: Int,
    @StringRes val descId: Int,
    val autoTint: Boolean = true,
)
