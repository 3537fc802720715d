/*
 * Holds the launcher context and two settings stored through PreferenceDelegate. Each setting's
 * default comes from Partner resources.
 */
package com.tallalix.launcher.config

import android.content.Context

import com.tallalix.freemelite.common.Partner

object LauncherConfig {
    /**
     * Must be assigned before either setting is read or written, or the lateinit access throws.
     */
    lateinit var context: Context

    @JvmStatic
    var workspaceScrollEffect: String by PreferenceDelegate(
        "launcher_workspace_scroll_effect",
        Partner.getString(null, "def_workspace_scroll_effect")
    )

    @JvmStatic
    var workspaceDefaultPage: Int by PreferenceDelegate(
        "launcher_workspace_default_page",
        Partner.getInteger(null, "def_launcher_workspace_default_page")
    )
}
