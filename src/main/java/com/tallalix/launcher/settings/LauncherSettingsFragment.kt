/*
 * Builds the launcher's settings screen from an XML preference resource kept in the
 * "com.android.launcher3.prefs" file, hides or drops entries according to device, partner and
 * installed-app checks, and reacts to clicks and preference changes. onCreatePreferences inflates
 * the screen, runs initPreference on each top-level entry to drop unsuitable ones, and caches the
 * minus-one and rotation switches in fields that later callbacks update. onResume refreshes state
 * that can change while the screen is away, highlights a preference named in the fragment
 * arguments once, and registers the change listener that onPause removes. The change listener
 * stops both minus-one switches from being on together and copies the rotation switch into
 * "pref_allowRotation".
 */
package com.tallalix.launcher.settings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.SwitchPreference
import androidx.recyclerview.widget.RecyclerView
import com.DDU.launcher.R
import com.android.launcher3.InvariantDeviceProfile
import com.android.launcher3.LauncherFiles
import com.android.launcher3.LauncherSettings
import com.android.launcher3.Partner
import com.android.launcher3.Utilities
import com.android.launcher3.config.FeatureFlags
import com.android.launcher3.settings.PreferenceHighlighter
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate
import com.tallalix.freemelite.common.util.ToastUtil
import com.tallalix.launcher.config.TallalixFeatureFlags
import com.tallalix.launcher.config.TallalixPartner
import com.tallalix.launcher.folder.cloudfolder.RecommendUtils
import com.tallalix.launcher.googlead.GoogleAdUtils
import com.tallalix.launcher.rightscreen.utils.RightUtils
import com.tallalix.launcher.utils.LauncherPreferences
import com.tallalix.launcher.utils.ad.UpdateUtils
import com.tallalix.swipedownsearch.utils.LogUtil

class LauncherSettingsFragment : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener,
    Preference.OnPreferenceClickListener {

    /**
     * Key of the preference to highlight, read from the fragment arguments in onCreatePreferences;
     * null or empty means nothing is highlighted.
     */
    var highlightKey: String? = null
    /**
     * Set once the highlight has been posted, and saved in the instance state, so recreating the
     * fragment does not highlight the same entry again.
     */
    var preferenceHighlighted = false

    /**
     * These four fields are filled in onCreatePreferences and stay null when the inflated screen
     * has no entry with the matching key.
     */
    var developerOptionPref: Preference? = null
    var minusOneGooglePref: SwitchPreference? = null
    var minusOneTallalixPref: SwitchPreference? = null
    var rotationPref: SwitchPreference? = null

    val launcherIconDotKey = "launcher_icon_dot"
    val checkUpdateKey = "check_update"
    val rightScreenKey = "enable_right_screen"
    val backupSettingKey = "backup_setting"
    val personalSettingKey = "personal_setting"
    val minusOneGoogleKey = "pref_enable_minus_one_google"
    val minusOneTallalixKey = "pref_enable_minus_one_tallalix"
    val rotationKey = "pref_enable_roration"
    val badgeProviderPackage = "com.tallalix.provider.badge"
    val badgeControllerClass = "com.tallalix.provider.badge.control.AppBadgeController"

    /**
     * An explicit component resolves only if that package is installed and exports that activity.
     * The icon-dot entry is shown only in that case, because clicking it launches exactly that
     * component.
     */
    fun isActivityResolvable(pgName: String, atName: String): Boolean {
        val intent = Intent()
        intent.setClassName(pgName, atName)
        return requireContext().packageManager.resolveActivity(intent, 0) != null
    }

    /**
     * Returns null when no key was passed, the screen is not inflated, or the adapter has no row
     * for the key. For example, a key found at adapter position 3 yields a highlighter for row 3
     * of the list.
     */
    fun createHighlighter(): PreferenceHighlighter? {
        if (TextUtils.isEmpty(highlightKey)) return null
        val screen = preferenceScreen ?: return null
        val lv = listView
        // The list adapter built by PreferenceFragmentCompat implements
        // PreferencePositionCallback, which maps a key to its row.
        val callback = lv.adapter as PreferenceGroup.PreferencePositionCallback
        val pos = callback.getPreferenceAdapterPosition(highlightKey!!)
        if (pos >= 0) {
            val pref = screen.findPreference<Preference>(highlightKey!!)
            return PreferenceHighlighter(lv, pos, pref)
        }
        return null
    }

    // Opens the app's details page in the market app; falls back to a toast if it cannot be started.
    fun openMarketDetails(context: Context, pkgName: String) {
        try {
            val uri = Uri.parse("examplemarket://details?id=$pkgName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The flag is required because the context passed in need not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtil.e("Utils", ">>>>>err = $e")
            ToastUtil.show(context, R.string.update_to_latest_version)
        }
    }

    /**
     * Posted so it runs after the list has laid out its rows. Focus goes to the first row only
     * when the list holds no focus yet, which gives screen readers a starting point.
     */
    fun requestAccessibilityFocus(rv: RecyclerView) {
        rv.post {
            if (!rv.hasFocus() && rv.childCount > 0) {
                rv.getChildAt(0).performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }
    }

    fun updateMinusOneGooglePref() {
        if (minusOneGooglePref != null) {
            // The switch is usable only when GSA is enabled, and shown only when GSA is enabled and
            // a TallalixPartner, if present, allows the left screen. Its checked state always
            // follows ENABLE_MINUS_ONE_GOOGLE.
            val partner = Partner.get(requireContext().packageManager)
            minusOneGooglePref!!.isVisible = Utilities.isGSAEnabled(context) &&
                (partner !is TallalixPartner || partner.isLeftScreenEnable())
            minusOneGooglePref!!.isEnabled = Utilities.isGSAEnabled(context)
            minusOneGooglePref?.isChecked = TallalixFeatureFlags.ENABLE_MINUS_ONE_GOOGLE.get()
        }
    }

    /**
     * Always returns null, so onCreatePreferences keeps a null root key and inflates the whole
     * screen even when a highlight key is given.
     */
    fun getParentKeyForPref(key: String?): String? {
        return null
    }

    /**
     * When RightUtils.isOpenSwitch() is true the lock switch is hidden and shown as unchecked.
     * Otherwise it reflects the stored setting. It is called from onResume, so a change made
     * elsewhere shows up on return.
     */
    fun updateLockDesktopPref() {
        val lockDesktopLayoutPref = preferenceScreen.findPreference<SwitchPreference>("lock_desktop_layout")
        lockDesktopLayoutPref?.isVisible = !RightUtils.isOpenSwitch()
        if (RightUtils.isOpenSwitch()) {
            lockDesktopLayoutPref?.isChecked = false
        } else {
            lockDesktopLayoutPref?.isChecked = LauncherPreferences.isLockDesktopLayoutEnable()
        }
    }

    /**
     * A false result tells the loop in onCreatePreferences to remove the entry. "flag_toggler"
     * stays only when FeatureFlags allows its UI, and other keys are kept.
     */
    fun initPreference(preference: Preference): Boolean {
        return when (preference.key) {
            "flag_toggler" -> FeatureFlags.showFlagTogglerUi(context)
            "pref_icon_badging" -> {
                true
            }
            "pref_developer_options" -> {
                developerOptionPref = preference
                // updateDeveloperOption removes the entry itself and returns false, so the loop
                // treats it as removed.
                updateDeveloperOption()
            }
            "pref_allowRotation" -> {
                // Rotation setting is not offered on tablets
                val profile = InvariantDeviceProfile.INSTANCE.get(context).getDeviceProfile(context)
                if (profile.isTablet) return false
                preference.setDefaultValue(false)
                true
            }
            else -> true
        }
    }

    /**
     * Whenever the developer entry has been cached it is disabled and taken off the screen. It
     * returns false in both branches. onResume calls it again after the entry is already gone.
     */
    fun updateDeveloperOption(): Boolean {
        return if (developerOptionPref != null) {
            developerOptionPref!!.isEnabled = false
            preferenceScreen.removePreference(developerOptionPref!!)
            false
        } else {
            false
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        var rootKey = rootKey
        // Arguments may be absent, in which case highlightKey stays null.
        highlightKey = arguments?.getString(EXTRA_FRAGMENT_ARG_KEY)

        if (rootKey == null && !TextUtils.isEmpty(highlightKey)) {
            rootKey = getParentKeyForPref(highlightKey)
        }

        if (savedInstanceState != null) {
            preferenceHighlighted = savedInstanceState.getBoolean(EXTRA_HIGHLIGHTED_KEY)
        }

        // Must be set before inflation so that switches read and persist their values in this file
        // and not in the default preferences file.
        preferenceManager.sharedPreferencesName = "com.android.launcher3.prefs"
        setPreferencesFromResource(R.xml.tallalix_launcher_preferences, rootKey)

        val screen = preferenceScreen

        // Remove preferences not applicable on tablets.
        for (i in screen.preferenceCount - 1 downTo 0) {
            val pref = screen.getPreference(i)
            if (!initPreference(pref)) {
                screen.removePreference(pref)
            }
        }

        // The title comes from the inflated XML, and an empty title leaves the activity title as
        // it is.
        if (activity != null && !TextUtils.isEmpty(preferenceScreen.title)) {
            requireActivity().setTitle(preferenceScreen.title)
        }

        val iconBadgingPref = getPreferenceScreen().findPreference<Preference>(
            launcherIconDotKey
        )
        if (iconBadgingPref != null) {
            iconBadgingPref.isVisible =
                isActivityResolvable(badgeProviderPackage, badgeControllerClass)
            iconBadgingPref.onPreferenceClickListener = this
        }

        val updatePref = getPreferenceScreen().findPreference<Preference>(checkUpdateKey)
        if (updatePref != null) {
            updatePref.onPreferenceClickListener = this
        }

        val rightScreenPref = getPreferenceScreen().findPreference<Preference>(rightScreenKey)
        // Partner.get may return null or a plain Partner. Visibility flags from the partner apply
        // only to a TallalixPartner.
        val partner = Partner.get(requireContext().packageManager)
        // A plain Partner or a null result leaves the right-screen entry's visibility as set in
        // the XML.
        if (partner is TallalixPartner) {
            if (rightScreenPref != null) {
                rightScreenPref.isVisible = partner.isRightScreenEnable()
            }
        }

        val lockDesktopLayoutPref = getPreferenceScreen().findPreference<SwitchPreference>("lock_desktop_layout")
        if (lockDesktopLayoutPref != null) {
            lockDesktopLayoutPref.isVisible = !RightUtils.isOpenSwitch()
        }

        minusOneGooglePref = screen.findPreference(minusOneGoogleKey)
        // Sets the Google switch from GSA state. The partner check just below then overrides its
        // visibility. onResume calls this again, which recomputes visibility from both GSA and
        // partner.
        updateMinusOneGooglePref()

        minusOneTallalixPref = screen.findPreference(minusOneTallalixKey)
        if (minusOneTallalixPref != null) {
            minusOneTallalixPref!!.isChecked = TallalixFeatureFlags.ENABLE_MINUS_ONE_TALLALIX.get()
        }

        // With a TallalixPartner both minus-one switches follow isLeftScreenEnable, replacing the
        // GSA-based visibility set above until the next onResume.
        if (partner is TallalixPartner) {
            minusOneGooglePref?.isVisible = partner.isLeftScreenEnable()
            minusOneTallalixPref?.isVisible = partner.isLeftScreenEnable()
        }

        rotationPref = screen.findPreference(rotationKey)
        if (partner is TallalixPartner && rotationPref != null) {
            rotationPref!!.isVisible = partner.isRorationEnable()
        }

        if (rotationPref != null) {
            // The rotation switch shows the value that onSharedPreferenceChanged copies into
            // "pref_allowRotation", which defaults to false.
            rotationPref!!.isChecked = Utilities.getPrefs(requireActivity()).getBoolean("pref_allowRotation", false)
        }

        val googleAd = getPreferenceScreen().findPreference<Preference>("google_ad")
        if (googleAd != null) {
            googleAd.onPreferenceClickListener = this
        }

        val allow_support_recommond_folder = getPreferenceScreen().findPreference<Preference>("def_support_recommond_folder")
        if (allow_support_recommond_folder != null) {
            // Shown only when RecommendUtils reports cloud-folder support for this context.
            allow_support_recommond_folder.isVisible = RecommendUtils.cloudFolderSupport(allow_support_recommond_folder.context)
            allow_support_recommond_folder.onPreferenceClickListener = this
        }

        // With no partner at all, the tallalix minus-one and rotation switches are hidden. The
        // Google switch keeps the visibility set from GSA state.
        if (partner == null) {
            if (minusOneTallalixPref != null) {
                minusOneTallalixPref!!.isVisible = false
            }
            if (rotationPref != null) {
                rotationPref!!.isVisible = false
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so background changes do not reach the screen
        // while it is paused.
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * The listener is attached to only four entries, and each branch handles one of them.
     * Returning true marks every click as handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        if (TextUtils.equals(launcherIconDotKey, preference.key)) {
            val iconBadgingIntent = Intent(Intent.ACTION_MAIN)
            iconBadgingIntent.component =
                ComponentName(badgeProviderPackage, badgeControllerClass)
            iconBadgingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(iconBadgingIntent)
        } else if (TextUtils.equals(checkUpdateKey, preference.key)) {
            // Passes the child fragment manager, so anything UpdateUtils shows through it is tied
            // to this fragment.
            AnalyticsDelegate.onEvent(activity, "CheckAndUpdate")
            UpdateUtils.requestUpdate(requireContext(), childFragmentManager, true)
        } else if (TextUtils.equals("google_ad", preference.key)) {
            GoogleAdUtils.openAdAdpater(requireContext())
        } else if (TextUtils.equals("def_support_recommond_folder", preference.key)) {
            RecommendUtils.startSetting(requireContext())
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        updateLockDesktopPref()

        // Repeats the removal in case the developer entry is still on the screen.
        updateDeveloperOption()

        // The highlight runs at most once. The delay of DELAY_HIGHLIGHT_DURATION_MILLIS (600 ms)
        // lets the list lay out before the row is located. Without a highlighter, accessibility
        // focus goes to the first row instead.
        if (isAdded && !preferenceHighlighted) {
            val highlighter = createHighlighter()
            if (highlighter != null) {
                requireView().postDelayed(highlighter, DELAY_HIGHLIGHT_DURATION_MILLIS.toLong())
                preferenceHighlighted = true
            } else {
                requestAccessibilityFocus(listView)
            }
        }
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)

        // Recomputes the Google switch after resuming, since GSA may have been enabled or disabled
        // in the meantime.
        updateMinusOneGooglePref()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_HIGHLIGHTED_KEY, preferenceHighlighted)
    }

    /**
     * Keeps the two minus-one switches exclusive. For example, with Google on, turning the
     * tallalix switch on makes both flags true, so the Google key is written false and its switch
     * unchecked. Either change also sets "CHANGE_LEFT_SETTING" to true.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        if (key == "pref_single_layer") {
            // Switching "pref_single_layer" asks the launcher's settings provider to switch to the
            // default launcher database.
            LauncherSettings.Settings.call(requireContext().contentResolver, "switch_database", LauncherFiles.getDefaultLauncherDb(), null)
        } else if (key == minusOneTallalixKey) {
            if (TallalixFeatureFlags.ENABLE_MINUS_ONE_GOOGLE.get() && TallalixFeatureFlags.ENABLE_MINUS_ONE_TALLALIX.get()) {
                Utilities.getPrefs(context).edit().putBoolean(minusOneGoogleKey, false).commit()
                minusOneGooglePref?.isChecked = false
            }
            Utilities.getPrefs(context).edit().putBoolean("CHANGE_LEFT_SETTING", true).commit()
        } else if (key == minusOneGoogleKey) {
            if (TallalixFeatureFlags.ENABLE_MINUS_ONE_GOOGLE.get() && TallalixFeatureFlags.ENABLE_MINUS_ONE_TALLALIX.get()) {
                Utilities.getPrefs(context).edit().putBoolean(minusOneTallalixKey, false).commit()
                minusOneTallalixPref?.isChecked = false
            }
            Utilities.getPrefs(context).edit().putBoolean("CHANGE_LEFT_SETTING", true).commit()
        } else if (key == rotationKey) {
            // Copies the rotation switch's new value into "pref_allowRotation", the key
            // onCreatePreferences reads back when setting the switch.
            Utilities.getPrefs(requireActivity()).edit().putBoolean(
                "pref_allowRotation",
                sharedPreferences.getBoolean(key, false)
            ).commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Apply padding to the bottom of the list so that it ends at the nav bar top.
        val listView = listView
        // Captured once, so each inset dispatch adds the inset to the original padding and does
        // not stack onto padding added earlier.
        val bottomPadding = listView!!.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(listView) { v: View, insets: WindowInsetsCompat ->
            v.setPadding(
                v.paddingLeft, v.paddingTop, v.paddingRight,
                bottomPadding + insets.systemWindowInsetBottom
            )
            // Consuming the insets stops them from reaching the list's children, which would
            // otherwise apply them again.
            WindowInsetsCompat.CONSUMED
        }
    }

    companion object {
        /**
         * Argument key holding the preference to highlight, and instance-state key recording
         * whether that has been done.
         */
        const val EXTRA_FRAGMENT_ARG_KEY = ":settings:fragment_args_key"
        const val EXTRA_HIGHLIGHTED_KEY = "android:preference_highlighted"
        const val DELAY_HIGHLIGHT_DURATION_MILLIS = 600
    }
}
