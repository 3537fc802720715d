/*
 * Holds string resource IDs for a link label and title, paired with a raw URL.
 */
package com.tallalix.lite.ui.dialog

import androidx.annotation.StringRes

data class JumpInfo(
    @StringRes val jumpTextId: Int,
    @StringRes val titleId: Int,
    val url: String,

)
