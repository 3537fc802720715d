/*
 * Adapts a plain PrivacyInterface to PrivacyInterface2 by passing every PrivacyInterface member,
 * including those with defaults, through to the wrapped object. The PrivacyInterface2 text methods
 * are not overridden, so their defaults resolve the title, content and links through the forwarded
 * ids. PrivacyDialog builds one of these when its host implements only PrivacyInterface.
 */
package com.tallalix.lite.ui.dialog

class PrivacyInterfaceWrapper(val privacyInterface: PrivacyInterface) : PrivacyInterface,
    PrivacyInterface2 {
    override val permissionInfos: List<PermissionInfo>
        get() = privacyInterface.permissionInfos
    override val titleId: Int
        get() = privacyInterface.titleId
    override val secondTitleId: Int
        get() = privacyInterface.secondTitleId
    override val privacyContentId: Int
        get() = privacyInterface.privacyContentId
    override val jumpInfos: List<JumpInfo>
        get() = privacyInterface.jumpInfos


    override fun onPrivacyAgree(autoDownloadApk: Boolean): Boolean {
        return privacyInterface.onPrivacyAgree(autoDownloadApk)
    }

    override fun onPrivacyDisagree(): Boolean {
        return privacyInterface.onPrivacyDisagree()
    }

    /**
     * Forwarding the members that have defaults keeps the wrapped object's own overrides;
     * otherwise the interface defaults would apply instead.
     */
    override fun needAutoDownload(): Boolean {
        return privacyInterface.needAutoDownload()
    }

    override fun defAutoDownloadApk(): Boolean {
        return privacyInterface.defAutoDownloadApk()
    }

    override fun style(): Int {
        return privacyInterface.style()
    }

    override fun titleIsCenterAligned(): Boolean {
        return privacyInterface.titleIsCenterAligned()
    }

    override fun fadeScrollbars(): Boolean {
        return privacyInterface.fadeScrollbars()
    }

}
