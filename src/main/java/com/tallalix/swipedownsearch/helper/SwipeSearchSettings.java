/*
 * Answers whether each search feature or search scope is switched on. Every answer is a boolean
 * read from the default shared preferences, with true when the key is absent. Feature switches use
 * fixed keys. Scope switches build theirs from KEY_SCOPE_PREFIX plus a name, so a writer must use
 * the same spelling for a change to take effect. Each call reads the preferences again; this class
 * caches nothing.
 */
package com.tallalix.swipedownsearch.helper;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * The search settings switches. They are read from the store the settings screens
 * (PreferenceFragmentCompat: SearchScopePreferenceFragment, SwipeAboutPreferenceFragment) write,
 * the default shared preferences; a switch never touched counts as on.
 */
public class SwipeSearchSettings {
    public static final String KEY_SEARCH_HISTORY = "swipe_setting_search_history_key";
    public static final String KEY_RECOMMEND_APP = "swipe_setting_recommend_app_key";
    public static final String KEY_RECENT_APP = "swipe_setting_recent_app_key";
    public static final String KEY_MESSAGE_TRANSFER = "swipe_setting_message_transfer_key";
    /**
     * Scope keys are this prefix followed by a name; scope(context, "ringtone") reads
     * swipe_search_scope_ringtone.
     */
    public static final String KEY_SCOPE_PREFIX = "swipe_search_scope_";

    private static boolean isChecked(Context context, String key) {
        // The true default makes a key that was never written, or was removed, read as on. A
        // non-boolean value stored under the key makes getBoolean throw.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, true);
    }

    /**
     * Concatenates the prefix and the name, then applies the same default-on rule as the fixed
     * keys.
     */
    private static boolean scope(Context context, String name) {
        return isChecked(context, KEY_SCOPE_PREFIX + name);
    }

    public static boolean searchHistoryIsChecked(Context context) {
        return isChecked(context, KEY_SEARCH_HISTORY);
    }

    public static boolean searchRecommendIsChecked(Context context) {
        return isChecked(context, KEY_RECOMMEND_APP);
    }

    public static boolean searchRecentAppIsChecked(Context context) {
        return isChecked(context, KEY_RECENT_APP);
    }

    public static boolean searchMessageTransferIsChecked(Context context) {
        return isChecked(context, KEY_MESSAGE_TRANSFER);
    }

    /**
     * Reads swipe_search_scope_local, which stays true until that switch is stored as off.
     */
    public static boolean searchScopeLocalIsChecked(Context context) {
        return scope(context, "local");
    }

    public static boolean searchScopeContactIsChecked(Context context) {
        return scope(context, "contact");
    }

    public static boolean searchScopeMessageIsChecked(Context context) {
        return scope(context, "message");
    }

    public static boolean searchScopeFileManagerIsChecked(Context context) {
        return scope(context, "file_manager");
    }

    public static boolean searchScopeSettingIsChecked(Context context) {
        return scope(context, "setting");
    }

    public static boolean searchScopeThemeIsChecked(Context context) {
        return scope(context, "theme");
    }

    public static boolean searchScopeSecurityIsChecked(Context context) {
        return scope(context, "security");
    }

    public static boolean searchScopeNotebookIsChecked(Context context) {
        return scope(context, "notebook");
    }

    /**
     * The key uses the name camara exactly as written, so only a value stored under
     * swipe_search_scope_camara changes this answer.
     */
    public static boolean searchScopeCamaraIsChecked(Context context) {
        return scope(context, "camara");
    }

    public static boolean searchScopeCalendarIsChecked(Context context) {
        return scope(context, "calendar");
    }

    public static boolean searchScopeCouponIsChecked(Context context) {
        return scope(context, "coupon");
    }

    public static boolean searchScopeMarketIsChecked(Context context) {
        return scope(context, "market");
    }

    /**
     * Like each scope method, this issues one fresh preference read per call, so the caller sees a
     * change as soon as it is stored.
     */
    public static boolean searchScopeRingtoneIsChecked(Context context) {
        return scope(context, "ringtone");
    }
}
