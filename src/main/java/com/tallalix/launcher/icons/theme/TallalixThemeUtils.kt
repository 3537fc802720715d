package com.tallalix.launcher.icons.theme

import android.content.Context
import com.android.launcher3.Partner
import com.tallalix.launcher.config.TallalixPartner

object TallalixThemeUtils {

    /**
     * Falls back to this app's own package when the partner is not a TallalixPartner or supplies no
     * default theme.
     */
    fun getDefaultThemePkg(context: Context): String {
        val partner = Partner.get(context.packageManager)
        if (partner is TallalixPartner) {
            partner.getDefaultThemePkg(context)?.let { return it }
        }
        return context.packageName
    }
}
