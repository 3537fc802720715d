/*
 * Describes what the privacy dialog needs from its host: resource ids for its texts, permission
 * and link entries, and agree or disagree handlers whose true result closes the dialog. Its
 * display options have defaults, with the checkbox shown and checked.
 */
package com.tallalix.lite.ui.dialog

import androidx.annotation.StyleRes
import com.tallalix.lite.privacy.R

/**
 * 隐私弹框设计
 */
interface PrivacyInterface {
    val permissionInfos: List<PermissionInfo>
    val titleId: Int
    val secondTitleId: Int
    val privacyContentId: Int
    val jumpInfos: List<JumpInfo>
    fun onPrivacyAgree(autoDownloadApk: Boolean): Boolean
    fun onPrivacyDisagree(): Boolean
    fun needAutoDownload(): Boolean = true
    fun defAutoDownloadApk(): Boolean = true
    @StyleRes
    fun style() = R.style.brower
    fun titleIsCenterAligned() = true
    fun fadeScrollbars() = false
}
