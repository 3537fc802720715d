/*
 * The fragment runs an About settings screen whose preferences are stored in the launcher's shared
 * preferences file. It routes taps on keyed entries to a browser, a mail app, in-app web pages, a
 * consent form or a hidden layout export. Tapping the version entry repeatedly reveals build
 * details and the export entry, and the tap counter resets on every resume. The export asks the
 * user for a target document through a CreateDocument launcher held in a field. On the model
 * executor it then writes apps, shortcuts, widgets and folders from the background data model as
 * favorites XML.
 */
package com.tallalix.launcher.settings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Xml
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreference
import com.DDU.launcher.R
import com.android.launcher3.LauncherAppState
import com.android.launcher3.LauncherSettings.Favorites.CONTAINER_HOTSEAT
import com.android.launcher3.LauncherSettings.Favorites.ITEM_TYPE_APPLICATION
import com.android.launcher3.LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT
import com.android.launcher3.model.BgDataModel
import com.android.launcher3.model.data.FolderInfo
import com.android.launcher3.model.data.ItemInfo
import com.android.launcher3.model.data.LauncherAppWidgetInfo
import com.android.launcher3.model.data.WorkspaceItemInfo
import com.android.launcher3.util.Executors
import com.tallalix.freemelite.common.Partner
import com.tallalix.freemelite.common.util.CommonPreferences
import com.tallalix.freemelite.common.util.CommonUtilities
import com.tallalix.launcher.ump.UserMessagingManager
import com.tallalix.lite.ui.activity.WebActivity
import java.io.FileOutputStream
import java.util.Locale

/**
 * The class listens for preference changes only so it can handle the one switch it registers in
 * onCreatePreferences.
 */
class AboutSettingFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener {
    /**
     * Counts version taps since the last resume. Taps one to ten raise it from 0 to 10, and the
     * eleventh tap hits the reveal branch.
     */
    private var clickCount = 0
    private val versionPrefKey = "pre_about_version"
    private val buildWorkspacePrefKey = "pre_build_workspace"
    /**
     * Filled with columns first, then rows; for example, a 5-column, 6-row grid gives
     * default_layout_5x6.xml.
     */
    private val defaultLayoutFormat = "default_layout_%dx%d.xml"
    /**
     * The name of the system setting that the update switch writes, shared by the Secure and
     * System branches.
     */
    private val securityAutoUpdateKey = "allow_security_auto_update"
    private val enableMinusOneKey = "pref_enable_minus_one"

    private fun openWebsite(context: Context) {
        val urlString = context.resources.getString(R.string.product_offical_website)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        CommonUtilities.startActivitySafely(context, intent)
    }

    private fun openPrivacyPage(context: Context) {
        val intent = Intent(context, WebActivity::class.java)
        // A URL stored in the common preferences overrides the bundled resource default, so the
        // page can change without a resource update.
        val url = CommonPreferences.get().getString(
                "privacy_url",
                getString(R.string.common_privacy_page_url))
        intent.putExtra("web_url", url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun openUserAgreement(context: Context) {
        val intent = Intent(context, WebActivity::class.java)
        val url = CommonPreferences.get().getString(
                "agreement_url",
                getString(R.string.common_user_protopage_url))
        intent.putExtra("web_url", url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    @Suppress("KDocUnresolvedReference")
    private fun sendEmail(context: Context) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // The address comes from Partner. With ACTION_SENDTO and a mailto URI, only apps that
        // handle mailto are offered.
        intent.data = Uri.parse("mailto:" + Partner.getString(context, "product_email"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // If no app handles the intent, startActivity throws, and the user sees a toast instead of
        // a crash.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, R.string.error_email_not_login, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This must be set before setPreferencesFromResource so that inflated preferences read and
        // write the launcher's file rather than the default one.
        preferenceManager.sharedPreferencesName = "com.android.launcher3.prefs"
        setPreferencesFromResource(R.xml.tallalix_launcher_setting_about_preferences, rootKey)

        activity?.title = getString(R.string.setting_about)

        val versionPref = preferenceScreen.findPreference<PreferenceScreen>(versionPrefKey)
        val packageInfo =
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        versionPref?.summary = packageInfo.versionName

        val userOptionsForm = preferenceScreen.findPreference<Preference>("withdraw")
        // The withdraw entry appears only when UserMessagingManager reports UMP as enabled.
        userOptionsForm?.isVisible = UserMessagingManager.isUMPEnable(requireActivity())

        // Only this switch is routed through onPreferenceChange; the other entries are handled as
        // tree clicks.
        preferenceScreen.findPreference<SwitchPreference>("update_proto_switch")
            ?.onPreferenceChangeListener = this
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        if (preference.key == "update_proto_switch" && preference is SwitchPreference) {
            try {
                val open = newValue as Boolean
                // From Android R on, the value goes to Settings.Secure, and on older releases to
                // Settings.System, as 1 for on and 0 for off. A rejected write throws and is only
                // logged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Settings.Secure.putInt(
                        getActivity()!!.contentResolver,
                        securityAutoUpdateKey, if (open) 1 else 0
                    )
                } else {
                    Settings.System.putInt(
                        getActivity()!!.contentResolver,
                        securityAutoUpdateKey, if (open) 1 else 0
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Returning true keeps the switch's new value even when the system write failed, so the
        // stored preference and the setting can differ.
        return true
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (preference.key == "website") {
            // The context is null once the fragment is detached, and the tap is then ignored.
            val context = context
            if (context != null) {
                openWebsite(context)
            }
        } else if (preference.key == "email") {
            val context = context
            if (context != null) {
                sendEmail(context)
            }
        } else if (preference.key == "user_proto") {
            val context = context
            if (context != null) {
                openUserAgreement(context)
            }
        } else if (preference.key == "privacy") {
            val context = context
            if (context != null) {
                openPrivacyPage(context)
            }
        } else if (TextUtils.equals(versionPrefKey, preference.key)) {
            // Repeated taps on the version entry reveal build details and the layout export entry
            if (clickCount == 10) {
                val buildWorkspacePref = findPreference<Preference>(buildWorkspacePrefKey)
                buildWorkspacePref?.isVisible = true
                val preferenceVersion = preferenceScreen.findPreference<PreferenceScreen>(versionPrefKey)
                preferenceVersion?.apply {
                    // Appends "+", the git version and the build time from manifest metadata to
                    // the existing version summary.
                    summary = "${summary}+${CommonUtilities.getMetaString(this@AboutSettingFragment.context, "BUILD_GIT_VERSION")} ${
                        CommonUtilities.getMetaString(this@AboutSettingFragment.context, "TALLALIX_BUILD_TIME")
                    }"
                    // Disabling the entry stops further taps, so the summary is never appended
                    // twice and the counter stays at 10.
                    isEnabled = false
                }
            } else {
                clickCount++
            }
        } else if (TextUtils.equals(buildWorkspacePrefKey, preference.key)) {
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
            val fileName = String.format(
                Locale.ENGLISH,
                defaultLayoutFormat,
                LauncherAppState.getIDP(context).numColumns,
                LauncherAppState.getIDP(context).numRows
            )
            // The user picks where to save, with this name suggested; the result arrives in
            // onDocumentCreated.
            createDocumentLauncher.launch(fileName)
        } else if (preference.key == "withdraw") {
            UserMessagingManager.showPrivacyOptionsForm(requireActivity())
        }

        // The super call still runs for every key, including the handled ones.
        return super.onPreferenceTreeClick(preference)
    }

    override fun onResume() {
        // The reset means that every return to this screen needs the full tap sequence again.
        clickCount = 0
        super.onResume()
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the STARTED state.
     */
    private val createDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.CreateDocument()
    ) { uri ->
        onDocumentCreated(uri)
    }

    private fun onDocumentCreated(uri: Uri?) {
        // The URI is null when the user cancels the document picker, and nothing is written.
        if (uri == null) return

        // The XML is written off the main thread, on the model executor, while the data model is
        // read.
        Executors.MODEL_EXECUTOR.post { writeFavoritesXml(uri) }
    }

    // Exports the current workspace, widgets and folders as a default layout XML
    private fun writeFavoritesXml(uri: Uri) {
        (requireContext().contentResolver.openOutputStream(uri) as FileOutputStream).use { outputStream ->
            val dataModel: BgDataModel =
                LauncherAppState.getInstance(context).model.bgDataModel

            val serializer = Xml.newSerializer()
            // Bound to the prefix "launcher", so attributes come out as launcher:x,
            // launcher:screen and so on.
            val attrNS = "http://schemas.android.com/apk/res-auto/com.android.launcher3"

            serializer.setOutput(outputStream, "utf-8")
            // Turns on indentation so the exported layout is readable and easy to edit.
            serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true)
            serializer.startDocument("utf-8", null)
            serializer.setPrefix("launcher", attrNS)
            serializer.startTag(null, "favorites")

            // Only application and shortcut items produce a tag here; any other type is skipped,
            // and widgets and folders are written from their own lists below.
            dataModel.workspaceItems.forEach { item: ItemInfo ->
                val rootTag: String
                when (item.itemType) {
                    ITEM_TYPE_APPLICATION -> {
                        rootTag = "favorite"
                        serializer.startTag(null, rootTag)
                    }

                    ITEM_TYPE_SHORTCUT -> {
                        rootTag = "shortcut"
                        serializer.startTag(null, rootTag)
                    }

                    else -> return@forEach
                }

                // The container attribute is written only for hotseat items, so items without it
                // are placed by screen and cell alone.
                if (item.container == CONTAINER_HOTSEAT) {
                    serializer.attribute(attrNS, "container", "${CONTAINER_HOTSEAT}")
                }

                // Class and package are written only for WorkspaceItemInfo items whose intent
                // names an explicit component; otherwise the tag carries position only.
                if (item is WorkspaceItemInfo) {
                    item.intent.component?.let {
                        serializer.attribute(attrNS, "className", it.className)
                        serializer.attribute(attrNS, "packageName", it.packageName)
                    }
                }

                serializer.attribute(attrNS, "screen", "${item.screenId}")
                serializer.attribute(attrNS, "x", "${item.cellX}")
                serializer.attribute(attrNS, "y", "${item.cellY}")
                serializer.endTag(null, rootTag)
            }

            // Widgets also record their span, so a 4x2 widget at cell (0,1) writes spanX 4, spanY
            // 2, x 0, y 1.
            dataModel.appWidgets.forEach { item: LauncherAppWidgetInfo ->
                serializer.startTag(null, "appwidget")
                val provider: ComponentName = item.providerName
                serializer.attribute(attrNS, "className", provider.className)
                serializer.attribute(attrNS, "packageName", provider.packageName)
                serializer.attribute(attrNS, "screen", "${item.screenId}")
                serializer.attribute(attrNS, "spanX", "${item.spanX}")
                serializer.attribute(attrNS, "spanY", "${item.spanY}")
                serializer.attribute(attrNS, "x", "${item.cellX}")
                serializer.attribute(attrNS, "y", "${item.cellY}")
                serializer.endTag(null, "appwidget")
            }

            dataModel.folders.forEach { folderInfo: FolderInfo ->
                serializer.startTag(null, "folder")

                val title: CharSequence? = folderInfo.title
                // A null folder title is written as an empty titleText, so the attribute is always
                // present.
                serializer.attribute(attrNS, "titleText", title?.toString() ?: "")
                serializer.attribute(attrNS, "options", "${folderInfo.options}")

                // As for single items, only hotseat folders get a container attribute.
                if (folderInfo.container == CONTAINER_HOTSEAT) {
                    serializer.attribute(attrNS, "container", "${CONTAINER_HOTSEAT}")
                }

                serializer.attribute(attrNS, "screen", "${folderInfo.screenId}")
                serializer.attribute(attrNS, "x", "${folderInfo.cellX}")
                serializer.attribute(attrNS, "y", "${folderInfo.cellY}")

                // Children are nested inside the folder tag. Any type other than shortcut is
                // written as favorite, and each child keeps its own screen and cell values from
                // the model.
                folderInfo.contents.forEach { itemInfo: WorkspaceItemInfo ->
                    val tag: String
                    if (itemInfo.itemType == ITEM_TYPE_SHORTCUT) {
                        tag = "shortcut"
                        serializer.startTag(null, tag)
                    } else {
                        tag = "favorite"
                        serializer.startTag(null, tag)
                    }

                    itemInfo.intent.component?.let {
                        serializer.attribute(attrNS, "className", it.className)
                        serializer.attribute(attrNS, "packageName", it.packageName)
                    }

                    serializer.attribute(attrNS, "screen", "${itemInfo.screenId}")
                    serializer.attribute(attrNS, "x", "${itemInfo.cellX}")
                    serializer.attribute(attrNS, "y", "${itemInfo.cellY}")
                    serializer.endTag(null, tag)
                }

                serializer.endTag(null, "folder")
            }

            // Closes the root tag, and endDocument flushes the serializer before use closes the
            // stream.
            serializer.endTag(null, "favorites")
            serializer.endDocument()
        }
    }
}
