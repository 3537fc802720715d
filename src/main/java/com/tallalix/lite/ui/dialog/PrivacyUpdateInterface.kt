/*
 * Supplies the content and behaviour of the privacy dialog. Implementers must give the title, the
 * content and the link segments. They may override the button texts, title alignment, scrollbar
 * fading and style. The two Boolean callbacks decide whether a click dismisses the dialog.
 */
package com.tallalix.lite.ui.dialog

import android.content.res.Resources
import androidx.annotation.StyleRes
import com.tallalix.lite.privacy.R

interface PrivacyUpdateInterface {
    /**
     * Title
     */
    fun title(resources: Resources): String

    /**
     * Content
     */
    fun privacyContent(resources: Resources): String

    /**
     * Jump Information
     */
    fun jumpInfos(resources: Resources): List<JumpInfo2>

    /**
     * Agree Button
     */
    fun agreeButtonText(resources: Resources): String? {
        // Overriding this to return null or an empty string hides the button.
        return resources.getString(R.string.privacy_agree)
    }

    /**
     * Disagree Button
     */
    fun disagreeButtonText(resources: Resources): String? {
        return resources.getString(R.string.privacy_disagree)
    }

    /**
     * 是否居中显示,默认居中
     */
    fun titleIsCenterAligned(): Boolean {
        return true
    }

    /**
     * 滚动条自动隐藏,默认不隐藏
     */
    fun fadeScrollbars(): Boolean {
        return false
    }

    /**
     * Returning true dismisses the dialog after the click; false leaves it open.
     */
    fun onPrivacyAgree(): Boolean

    fun onPrivacyDisagree(): Boolean

    /**
     * 风格
     * 默认有
     */
    @StyleRes
    fun style() = R.style.brower
}
