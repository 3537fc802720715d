/*
 * Adds methods that take Resources and turn the base interface's ids into strings, so a host can
 * override them to supply text directly. Each default reads the matching id or string resource.
 */
package com.tallalix.lite.ui.dialog

import android.content.res.Resources
import com.tallalix.lite.privacy.R

/**
 * 增加 agreeButtonText 与 disagreeButtonText 的定义
 * jumpTexts 增加support title模式
 */
interface PrivacyInterface2 : PrivacyInterface {
    fun title(resources: Resources): String {
        return resources.getString(titleId)
    }

    fun secondTitle(resources: Resources): String {
        return resources.getString(secondTitleId)
    }

    fun privacyContent(resources: Resources): String {
        return resources.getString(privacyContentId)
    }

    /**
     * Each link's text and title are resolved from its ids, and its url is copied unchanged.
     */
    fun jumpInfos(resources: Resources): List<JumpInfo2> {
        return jumpInfos.map {
            JumpInfo2(
                jumpText = resources.getString(it.jumpTextId),
                title = resources.getString(it.titleId),
                url = it.url
            )
        }
    }

    /**
     * Returning null or an empty string here hides the matching button in PrivacyDialog.
     */
    fun agreeButtonText(resources: Resources): String? {
        return resources.getString(R.string.privacy_agree)
    }
    fun disagreeButtonText(resources: Resources): String? {
        return resources.getString(R.string.privacy_disagree)
    }

}
