/*
 * Gives the app one typed, static front end over a single private SharedPreferences store, named
 * by PREFERENCE_NAME and opened through the application context on every call. The generic getters
 * and putters near the top do the actual reads and writes. Each named pair below them binds one
 * key constant from the key list at the bottom to a value type and a default, then delegates to
 * those generic methods. No state is held besides the store itself and two mutable statics. Most
 * writers use apply(), so later reads in the same process see the value at once while the disk
 * write happens in the background. The key strings are the persisted names, so every reader of a
 * key must use the same type its writer used.
 */
package com.tallalix.freemelite.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallalix.freemelite.common.Partner;

/**
 * Never instantiated in the shown code; every member is static, and methods can be called in any
 * order because each one looks the store up again by name.
 */
public class PreferencesUtil {
    /**
     * Not final and read on every call, so assigning another name sends all later reads and writes
     * to a separate store; values already written under the old name stay there and are no longer
     * visible through this class.
     */
    public static String PREFERENCE_NAME = "com.tallalix.freemelite.common";

    ///////////////////////////////////////////////////////////////////////////
    // default value
    ///////////////////////////////////////////////////////////////////////////
    @Deprecated
    public static int defaultMaxCount = 12;

    ///////////////////////////////////////////////////////////////////////////
    // get && put directly
    ///////////////////////////////////////////////////////////////////////////
    public static boolean getBoolean(Context context, String key) {
        // Defaults to false, so a stored false and a missing key look the same here;
        // hasContainsSomeKey is the only way in this class to tell them apart.
        return getBoolean(context, key, false) ;
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // Going through getApplicationContext lets any Context, such as an Activity or a Service,
        // resolve to the same store. The framework caches the SharedPreferences instance per name,
        // so every method here shares one in-memory map.
        SharedPreferences preference = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        // The default is returned only when the key is absent. If the key holds a value of another
        // type, SharedPreferences throws ClassCastException instead of falling back to defValue.
        return preference.getBoolean(key, defValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = context.getApplicationContext()
                .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        // apply() updates the shared in-memory map at once, so a getBoolean right after this
        // returns the new value. The disk write runs in the background and its outcome is not
        // reported back.
        edit.apply();

        // Always true, whatever happens to the background write; callers that need a real success
        // signal for an int use putIntForCommit instead.
        return true;
    }

    public static int getInt(Context context, String key) {
        // Defaults to -1, so a stored -1 cannot be told apart from an unset key without
        // hasContainsSomeKey.
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences preference = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        // The type must match the writer's: for example, a key written with putLong and read here
        // throws ClassCastException, even when the number would fit in an int.
        return preference.getInt(key, defValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences.Editor edit = context.getApplicationContext()
                .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        edit.putInt(key, value);
        edit.apply();

        return true;
    }

    // writes synchronously
    public static boolean putIntForCommit(Context context, String key, int value) {
        // The edit goes into the same shared map as putInt's, so getInt sees the new value right
        // after either method; only the blocking and the return value differ.
        SharedPreferences.Editor edit = context.getApplicationContext()
                .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        edit.putInt(key, value);
        // Unlike the other setters, commit() blocks the calling thread until the write reaches
        // disk. Its boolean outcome is returned, so this method returns false when the write
        // did not succeed.
        return edit.commit();
    }

    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences.Editor edit = context.getApplicationContext()
                .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        // Long values must be read back with getLong. The desk pull last-time key is one such key:
        // it is written by setDeskPullAppLastTime and read only through getLong.
        edit.putLong(key, value);
        edit.apply();

        return true;
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor edit = context.getApplicationContext()
                .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        // Passing a null value to SharedPreferences.Editor.putString removes the key, so a later
        // getString returns the caller's default, and hasContainsSomeKey returns false.
        edit.putString(key, value);
        edit.apply();
        return true;
    }

    public static boolean putFloat(Context context, String key, float value) {
        SharedPreferences.Editor edit = context.getApplicationContext()
                .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        // The value is stored as a float, which keeps about seven significant digits; for example,
        // 1234567.8f comes back as 1234567.75, so these keys suit small values rather than exact
        // large numbers.
        edit.putFloat(key, value);
        edit.apply();

        return true;
    }

    public static String getString(Context context, String key) {
        // Defaults to null, unlike the named string getters below, which pass an empty string;
        // callers of this overload must handle a null result.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences preference = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return preference.getString(key, defValue);
    }

    public static float getFloat(Context context, String key) {
        // The sentinel is -1f, while the deprecated folder getters and the news page getters pass
        // their own defaults of 0f or 1.0f.
        return getFloat(context, key, -1f);
    }

    public static float getFloat(Context context, String key, float defValue) {
        SharedPreferences preference = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return preference.getFloat(key, defValue);
    }

    public static long getLong(Context context, String key) {
        // Defaults to -1L; getDeskPullAppLastTime relies on the same value by passing -1, which is
        // widened to long.
        return getLong(context, key, -1L);
    }

    public static long getLong(Context context, String key, long defValue) {
        SharedPreferences preference = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return preference.getLong(key, defValue);
    }

    public static boolean hasContainsSomeKey(Context context, String key) {
        SharedPreferences preference = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        // contains() is true for a key of any stored type, so this reports presence even when
        // reading the key with the wrong typed getter would throw.
        return preference.contains(key);
    }

    public static boolean removeKey(Context context, String key) {
        SharedPreferences.Editor edit = context.getApplicationContext()
                .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        // Removing a key that was never set is harmless, and the method still returns true. Once
        // removed, every getter returns its default for that key.
        edit.remove(key);
        edit.apply();

        return true;
    }

    ///////////////////////////////////////////////////////////////////////////
    // specific
    ///////////////////////////////////////////////////////////////////////////

    public static boolean getKdFirstProtocolIsOK(Context context) {
        // Uses the one-argument getBoolean, so this is false both before setKdFirstProtocolIsOK is
        // ever called and after it stores false. KD_FIRST_PROT is declared further down, which is
        // legal because the reference is inside a method body.
        return getBoolean(context, KD_FIRST_PROT);
    }

    public static void setKdFirstProtocolIsOK(Context context,boolean b) {
        // The true returned by putBoolean is dropped; like the other void setters here, this one
        // gives the caller no result.
        putBoolean(context, KD_FIRST_PROT, b) ;
    }

    public static void setAppHideStr(Context context ,String str) {
        // The key comes from NetworkConfig, not from the key list at the bottom of this class, yet
        // the value still lands in the same store as every other key.
        putString(context,NetworkConfig.DESKTOP_APP_HIDE,str) ;
    }

    public static String getAppHideStr(Context context) {
        // The stored string wins when present. Otherwise the result falls back to
        // Partner.getString with a comma-separated literal as its own last default. Java evaluates
        // the Partner call before the lookup on every call, even when the key is set. A string
        // saved by setAppHideStr replaces the whole list; it is not merged with the fallback.
        return getString(context, NetworkConfig.DESKTOP_APP_HIDE, Partner.getString(context, Partner.DEF_NET_HIDE_APP_LIST, "com.android.droi.searchbox1,com.zhuoyi.security.service,com.tallalix.freemelite.odm"));
    }

    public static void setRightAdSwitch(Context context ,boolean b) {
        putBoolean(context,RIGHT_SCREEN_AD_SWITCH,b) ;
    }

    public static void setRightAdTime(Context context ,int time) {
        putInt(context,RIGHT_SCREEN_AD_TIME,time) ;
    }

    public static boolean getRightAdSwitch(Context context) {
        // Defaults to off, so nothing driven by this switch is enabled until setRightAdSwitch
        // stores true.
        return getBoolean(context,RIGHT_SCREEN_AD_SWITCH,false) ;
    }

    public static int getRightAdTime(Context context) {
        // Falls back to 24 when unset, rather than the -1 sentinel used by the one-argument
        // getInt.
        return getInt(context,RIGHT_SCREEN_AD_TIME,24) ;
    }

    public static int getLauncherUpdatePolicyKey(Context context) {
        // Passes -1, which is the same default the one-argument getInt would give, so an unset
        // policy reads as -1.
        return getInt(context, TALLALIX_UPDATE_SELF_POLICY_KEY, -1);
    }

    public static void saveLauncherUpdatePolicyKey(Context context, int value) {
        putInt(context, TALLALIX_UPDATE_SELF_POLICY_KEY, value);
    }

    /**
     * These strings are the names persisted in the store. Changing one makes values saved under
     * the old string unreachable, because readers only look up the new name.
     */
    public final static String KD_FIRST_PROT = "kd_first_prot" ;
    public final static String RIGHT_SCREEN_AD_SWITCH = "right_screen_ad_switch" ;
    public final static String RIGHT_SCREEN_AD_TIME = "right_screen_ad_time" ;

    ///////////////////////////////////////////////////////////////////////////
    // folder
    ///////////////////////////////////////////////////////////////////////////
    @Deprecated
    public static float getFolderNecessaryUpdateTime(Context context) {
        // The deprecated folder time getters default to 0f, not the -1f of the one-argument
        // getFloat, so an unset time reads as 0 here.
        return getFloat(context, FOLDER_PACKAGE_NECESSARY_APP_TIME, 0f);
    }

    @Deprecated
    public static void setFolderNecessaryUpdateTime(Context context, float value) {
        putFloat(context, FOLDER_PACKAGE_NECESSARY_APP_TIME, value);
    }

    @Deprecated
    public static float getFolderPackageTime(Context context) {
        return getFloat(context, FOLDER_PACKAGE_RECOMMEND_APP_TIME, 0f);
    }

    @Deprecated
    public static void setFolderPackageTime(Context context, float value) {
        putFloat(context, FOLDER_PACKAGE_RECOMMEND_APP_TIME, value);
    }


    @Deprecated
    public static float getFolderBoutiqueUpdateTime(Context context) {
        return getFloat(context, FOLDER_PACKAGE_BOUTIQUE_APP_TIME, 0f);
    }

    @Deprecated
    public static void setFolderBoutiqueUpdateTime(Context context, float value) {
        putFloat(context, FOLDER_PACKAGE_BOUTIQUE_APP_TIME, value);
    }

    ///////////////////////////////////////////////////////////////////////////
    // necessary app
    ///////////////////////////////////////////////////////////////////////////

    @Deprecated
    public static int getNecessaryFolderMaxCount(Context context) {
        // defaultMaxCount is public and non-final, and it is read at call time. With the declared
        // 12, an unset count returns 12, but reassigning it changes the default for all six
        // deprecated count getters at once. A stored value always takes precedence.
        return getInt(context, NECESSARY_APP_MAX_COUNT, defaultMaxCount);
    }

    @Deprecated
    public static void setNecessaryFolderMaxCount(Context context, int value) {
        putInt(context, NECESSARY_APP_MAX_COUNT, value);
    }

    @Deprecated
    public static int getBackupNecessaryFolderCount(Context context) {
        // Each backup count has its own key, separate from the matching max count, so saving one
        // never changes the other; both still fall back to the same defaultMaxCount.
        return getInt(context, BACKUP_NECESSARY_APP_COUNT, defaultMaxCount);
    }

    @Deprecated
    public static void saveBackupNecessaryFolderCount(Context context, int value) {
        putInt(context, BACKUP_NECESSARY_APP_COUNT, value);
    }

    ///////////////////////////////////////////////////////////////////////////
    // boutique && common app
    ///////////////////////////////////////////////////////////////////////////
    @Deprecated
    public static void setCommonFolderMaxCount(Context context, int value) {
        putInt(context, COMMON_APP_MAX_COUNT, value);
    }

    @Deprecated
    public static int getCommonFolderMaxCount(Context context) {
        return getInt(context, COMMON_APP_MAX_COUNT, defaultMaxCount);
    }

    @Deprecated
    public static void saveBackupCommonFolderCount(Context context, int value) {
        putInt(context, BACKUP_COMMON_APP_COUNT, value);
    }

    @Deprecated
    public static int getBackupCommonFolderCount(Context context) {
        return getInt(context, BACKUP_COMMON_APP_COUNT, defaultMaxCount);
    }

    @Deprecated
    public static void setBoutiqueFolderMaxCount(Context context, int value) {
        putInt(context, BOUTIQUE_APP_MAX_COUNT, value);
    }

    @Deprecated
    public static int getBoutiqueFolderMaxCount(Context context) {
        return getInt(context, BOUTIQUE_APP_MAX_COUNT, defaultMaxCount);
    }

    @Deprecated
    public static void saveBackupBoutiqueFolderCount(Context context, int value) {
        putInt(context, BACKUP_BOUTIQUE_APP_COUNT, value);
    }

    @Deprecated
    public static int getBackupBoutiqueFolderCount(Context context) {
        return getInt(context, BACKUP_BOUTIQUE_APP_COUNT, defaultMaxCount);
    }

    ///////////////////////////////////////////////////////////////////////////
    // desk pull app
    ///////////////////////////////////////////////////////////////////////////
    public static boolean getDeskCommonAdsFilter(Context context) {
        // Defaults to true, unlike most flags in this class, which default to false; an unset key
        // therefore reads as the filter being on.
        return getBoolean(context, TALLALIX_DESK_COMMON_ADS_FILTER, true);
    }

    public static void setDeskCommonAdsFilter(Context context, boolean value) {
        putBoolean(context, TALLALIX_DESK_COMMON_ADS_FILTER, value);
    }

    public static float getDeskCommonAdsTime(Context context) {
        // An unset time reads as -1.0f and an unset count (next getter) as -1, so callers can tell
        // "never configured" apart from a real zero.
        return getFloat(context, TALLALIX_DESK_COMMON_ADS_TIME, -1.0f);
    }

    public static void setDeskCommonAdsTime(Context context, float value) {
        putFloat(context, TALLALIX_DESK_COMMON_ADS_TIME, value);
    }

    public static int getDeskCommonAdsCount(Context context) {
        return getInt(context, TALLALIX_DESK_COMMON_ADS_COUNT, -1);
    }

    public static void setDeskCommonAdsCount(Context context, int value) {
        putInt(context, TALLALIX_DESK_COMMON_ADS_COUNT, value);
    }

    public static String getDeskCommonResourceSwitch(Context context) {
        // Defaults to an empty string rather than null, so the result of this getter and its
        // discovery sibling is never null; putString with null removes the key, and the default
        // returns.
        return getString(context, TALLALIX_DESK_COMMON_RESOURCE, "");
    }

    public static void setDeskCommonResourceSwitch(Context context, String value) {
        putString(context, TALLALIX_DESK_COMMON_RESOURCE, value);
    }

    public static String getDeskDiscoveryResourceSwitch(Context context) {
        return getString(context, TALLALIX_DESK_DISCOVERY_RESOURCE, "");
    }

    public static void setDeskDiscoveryResourceSwitch(Context context, String value) {
        putString(context, TALLALIX_DESK_DISCOVERY_RESOURCE, value);
    }

    public static boolean getDeskSearchLikeAppAdroiSwitch(Context context) {
        // The key is a literal written in place, not one of the constants in the key list, so
        // searching the list for it finds nothing; the setter below must keep the same spelling.
        return getBoolean(context, "desk_search_like_app_adroi", false);
    }

    public static void setDeskSearchLikeAppAdroiSwitch(Context context, boolean value) {
        putBoolean(context, "desk_search_like_app_adroi", value);
    }

    public static boolean getDeskPullAppSwitch(Context context) {
        // The key is public, so other code can also read it directly with the generic getBoolean,
        // and both paths see the same value.
        return getBoolean(context, TALLALIX_DESK_PULL_APP_SWITCH, false);
    }

    public static void setDeskPullAppSwitch(Context context, boolean value) {
        putBoolean(context, TALLALIX_DESK_PULL_APP_SWITCH, value);
    }

    public static void setDeskPullAppIntetvalTime(Context context, float value) {
        putFloat(context, TALLALIX_DESK_PULL_APP_INTERVAL_TIME, value);
    }

    public static float getDeskPullAppIntetvalTime(Context context) {
        // Unset reads as -1f. This getter, setDeskPullAppLastTime and getDeskPullAppStr form one
        // group of keys written independently; no method here updates them together.
        return getFloat(context, TALLALIX_DESK_PULL_APP_INTERVAL_TIME, -1f);
    }

    public static String getDeskPullAppStr(Context context) {
        return getString(context, TALLALIX_DESK_PULL_APP_STR, "");
    }

    public static void setDeskPullAppLastTime(Context context, long value) {
        putLong(context, TALLALIX_DESK_PULL_APP_LAST_TIME, value);
    }

    public static long getDeskPullAppLastTime(Context context) {
        // The int literal -1 is widened to -1L, so an unset last-time reads as -1; that cannot
        // match a real epoch timestamp.
        return getLong(context, TALLALIX_DESK_PULL_APP_LAST_TIME, -1);
    }

    public static void setDeskPullAppStr(Context context, String value) {
        putString(context, TALLALIX_DESK_PULL_APP_STR, value);
    }

    public static boolean getAppShowDetailSwitch(Context context) {
        // Defaults to true, so the detail setting is on until setAppShowDetailSwitch stores false.
        return getBoolean(context, TALLALIX_DESK_APP_SHOW_DETAIL, true);
    }

    public static void setAppShowDetailSwitch(Context context, boolean value) {
        putBoolean(context, TALLALIX_DESK_APP_SHOW_DETAIL, value);
    }

    ///////////////////////////////////////////////////////////////////////////
    // newspage server type switch
    ///////////////////////////////////////////////////////////////////////////
    public static int getToutiaoNetworkType(Context context) {
        // This network-type key is an int defaulting to 1, while its sibling below is a boolean
        // defaulting to false; each must be read with its own getter's type.
        return getInt(context, TALLALIX_NEWSPAGE_TOUTIAO_NETWORK_TYPE, 1);
    }

    public static void setToutiaoNetworkType(Context context, int value) {
        putInt(context, TALLALIX_NEWSPAGE_TOUTIAO_NETWORK_TYPE, value);
    }

    public static boolean getGdtNetworkType(Context context) {
        // Stored as a boolean, so reading this key with getInt would throw ClassCastException.
        return getBoolean(context, TALLALIX_NEWSPAGE_GDT_NETWORK_TYPE, false);
    }

    public static void setGdtNetworkType(Context context, boolean value) {
        putBoolean(context, TALLALIX_NEWSPAGE_GDT_NETWORK_TYPE, value);
    }

    ///////////////////////////////////////////////////////////////////////////
    // THEME CLUB SPLASH
    ///////////////////////////////////////////////////////////////////////////

    public static boolean getThemeClubSplashFlag(Context context) {
        // The three splash keys use three types: the flag is a boolean, the time a long (default
        // 0L) and the value a float (default 0.0f).
        return getBoolean(context, TALLALIX_THEME_CLUB_SPLASH_AD_FLAG, false);
    }

    public static void setThemeClubSplashFlag(Context context, boolean value) {
        putBoolean(context, TALLALIX_THEME_CLUB_SPLASH_AD_FLAG, value);
    }

    public static long getThemeClubSplashTime(Context context) {
        // Stored with putLong, so the time must never be written through putFloat or putInt under
        // the same key.
        return getLong(context, TALLALIX_THEME_CLUB_SPLASH_AD_TIME, 0L);
    }

    public static void setThemeClubSplashTime(Context context, long value) {
        putLong(context, TALLALIX_THEME_CLUB_SPLASH_AD_TIME, value);
    }

    public static float getThemeClubSplashValue(Context context) {
        return getFloat(context, TALLALIX_THEME_CLUB_SPLASH_AD_VALUE, 0.0f);
    }

    public static void setThemeClubSplashValue(Context context, float value) {
        putFloat(context, TALLALIX_THEME_CLUB_SPLASH_AD_VALUE, value);
    }

    ///////////////////////////////////////////////////////////////////////////
    // LAUNCHER INTERSTIAL
    ///////////////////////////////////////////////////////////////////////////

    public static boolean getLauncherIterstialAdFlag(Context context) {
        return getBoolean(context, TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_FLAG, false);
    }

    public static void setLauncherIterstialAdFlag(Context context, boolean value) {
        putBoolean(context, TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_FLAG, value);
    }

    public static float getLauncherIterstialAdTime(Context context) {
        // When nothing is stored, the launcher interstitial settings read as time 1.0f, close 5,
        // start 1, end 22, frequency 2 and lock 7. Only the time is a float; the others are ints.
        return getFloat(context, TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_TIME, 1.0f);
    }

    public static void setLauncherIterstialAdTime(Context context, float value) {
        putFloat(context, TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_TIME, value);
    }

    public static int getLauncherCloseIterstialAdTime(Context context) {
        return getInt(context, TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_CLOSE_TIME, 5);
    }

    public static void setLauncherCloseIterstialAdTime(Context context, int value) {
        putInt(context, TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_CLOSE_TIME, value);
    }

    public static int getLauncherStartIterstialAdTime(Context context) {
        // Start and end are independent keys. Each setter writes its value as given, so callers
        // that depend on how start relates to end keep that relation themselves.
        return getInt(context, TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_START_TIME, 1);
    }

    public static void setLauncherStartIterstialAdTime(Context context, int value) {
        putInt(context, TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_START_TIME, value);
    }

    public static int getLauncherEndIterstialAdTime(Context context) {
        return getInt(context, TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_END_TIME, 22);
    }

    public static void setLauncherEndIterstialAdTime(Context context, int value) {
        putInt(context, TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_END_TIME, value);
    }

    public static int getLauncherFrequencyIterstialAdTime(Context context) {
        // Defaults to 2 when unset; the key it reads is the one whose constant ends in FC_TIME.
        return getInt(context, TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_FC_TIME, 2);
    }

    public static void setLauncherFrequencyIterstialAdTime(Context context, int value) {
        putInt(context, TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_FC_TIME, value);
    }

    public static int getLauncherLockIterstialAdTime(Context context) {
        return getInt(context, TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_LOCK_TIME, 7);
    }

    public static void setLauncherLockIterstialAdTime(Context context, int value) {
        putInt(context, TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_LOCK_TIME, value);
    }

    ///////////////////////////////////////////////////////////////////////////
    // THEME CLUB MAIN
    ///////////////////////////////////////////////////////////////////////////

    public static boolean getThemeclubMainIterstialAdFlag(Context context) {
        return getBoolean(context, TALLALIX_THEMECLUB_MAIN_INTERSTIAL_AD_FLAG, false);
    }

    public static void setThemeclubMainIterstialAdFlag(Context context, boolean value) {
        putBoolean(context, TALLALIX_THEMECLUB_MAIN_INTERSTIAL_AD_FLAG, value);
    }

    public static float getThemeclubMainIterstialAdTime(Context context) {
        // The theme club interstitial settings default to time 1.0f, type 0 and close 7. They have
        // their own keys, so they never share values with the launcher or KD interstitial
        // settings.
        return getFloat(context, TALLALIX_THEMECLUB_MAIN_INTERSTIAL_AD_TIME, 1.0f);
    }

    public static void setThemeclubMainIterstialAdTime(Context context, float value) {
        putFloat(context, TALLALIX_THEMECLUB_MAIN_INTERSTIAL_AD_TIME, value);
    }

    public static int getThemeclubMainIterstialAdType(Context context) {
        return getInt(context, TALLALIX_THEMECLUB_MAIN_INTERSTIAL_AD_TYPE, 0);
    }

    public static void setThemeclubMainIterstialAdType(Context context, int value) {
        putInt(context, TALLALIX_THEMECLUB_MAIN_INTERSTIAL_AD_TYPE, value);
    }

    public static int getThemeclubMainCloseIterstialAdTime(Context context) {
        return getInt(context, TALLALIX_THEMECLUB_MAIN_INTERSTIAL_AD_CLOSE_TIME, 7);
    }

    public static void setThemeclubMainCloseIterstialAdTime(Context context, int value) {
        putInt(context, TALLALIX_THEMECLUB_MAIN_INTERSTIAL_AD_CLOSE_TIME, value);
    }

    ///////////////////////////////////////////////////////////////////////////
    // KD INTERSTIAL
    ///////////////////////////////////////////////////////////////////////////

    public static boolean getKdIterstialAdFlag(Context context) {
        return getBoolean(context, TALLALIX_KD_MAIN_INTERSTIAL_AD_FLAG, false);
    }

    public static void setKdIterstialAdFlag(Context context, boolean value) {
        putBoolean(context, TALLALIX_KD_MAIN_INTERSTIAL_AD_FLAG, value);
    }

    public static float getKdIterstialAdTime(Context context) {
        // The KD interstitial time defaults to 1.0f like the other interstitial times, while the
        // news page times below default to 0.0f.
        return getFloat(context, TALLALIX_KD_MAIN_INTERSTIAL_AD_TIME, 1.0f);
    }

    public static void setKdIterstialAdTime(Context context, float value) {
        putFloat(context, TALLALIX_KD_MAIN_INTERSTIAL_AD_TIME, value);
    }

    public static int getKdIterstialAdType(Context context) {
        return getInt(context, TALLALIX_KD_MAIN_INTERSTIAL_AD_TYPE, 0);
    }

    public static void setKdIterstialAdType(Context context, int value) {
        putInt(context, TALLALIX_KD_MAIN_INTERSTIAL_AD_TYPE, value);
    }

    public static int getKdCloseIterstialAdTime(Context context) {
        return getInt(context, TALLALIX_KD_MAIN_INTERSTIAL_AD_CLOSE_TIME, 7);
    }

    public static void setKdCloseIterstialAdTime(Context context, int value) {
        putInt(context, TALLALIX_KD_MAIN_INTERSTIAL_AD_CLOSE_TIME, value);
    }

    public static int getKdIterstialAdDelayCount(Context context) {
        // An unset delay count reads as 10, not the -1 sentinel of the one-argument getInt.
        return getInt(context, TALLALIX_KD_MAIN_INTERSTIAL_AD_DELAY_SHOW_COUNT, 10);
    }

    public static void setKdIterstialAdDelayCount(Context context, int value) {
        putInt(context, TALLALIX_KD_MAIN_INTERSTIAL_AD_DELAY_SHOW_COUNT, value);
    }

    ///////////////////////////////////////////////////////////////////////////
    // NEWS PAGE BANNER
    ///////////////////////////////////////////////////////////////////////////

    public static boolean getNewsPageBannerAdFlag(Context context) {
        return getBoolean(context, TALLALIX_NEWSPAGE_BANNER_AD_FLAG, false);
    }

    public static void setNewsPageBannerAdFlag(Context context, boolean value) {
        putBoolean(context, TALLALIX_NEWSPAGE_BANNER_AD_FLAG, value);
    }

    public static float getNewsPageBannerAdTime(Context context) {
        // The banner time defaults to 0.0f, and so do the lock screen, native and news page
        // interstitial times below.
        return getFloat(context, TALLALIX_NEWSPAGE_BANNER_AD_TIME, 0.0f);
    }

    public static void setNewsPageBannerAdTime(Context context, float value) {
        putFloat(context, TALLALIX_NEWSPAGE_BANNER_AD_TIME, value);
    }

    ///////////////////////////////////////////////////////////////////////////
    // NEWS PAGE LOCKSCREEN
    ///////////////////////////////////////////////////////////////////////////

    public static boolean getNewsPageLockScreenFlag(Context context) {
        return getBoolean(context, TALLALIX_NEWSPAGE_LOCK_SCREEN_FLAG, false);
    }

    public static void setNewsPageLockScreenFlag(Context context, boolean value) {
        putBoolean(context, TALLALIX_NEWSPAGE_LOCK_SCREEN_FLAG, value);
    }

    public static float getNewsPageLockScreenTime(Context context) {
        return getFloat(context, TALLALIX_NEWSPAGE_LOCK_SCREEN_TIME, 0.0f);
    }

    public static void setNewsPageLockScreenTime(Context context, float value) {
        putFloat(context, TALLALIX_NEWSPAGE_LOCK_SCREEN_TIME, value);
    }

    ///////////////////////////////////////////////////////////////////////////
    // NEWS PAGE NATIVE
    ///////////////////////////////////////////////////////////////////////////

    public static boolean getNewsPageNativeAdFlag(Context context) {
        return getBoolean(context, TALLALIX_NEWSPAGE_NATIVE_AD_FLAG, false);
    }

    public static void setNewsPageNativeAdFlag(Context context, boolean value) {
        putBoolean(context, TALLALIX_NEWSPAGE_NATIVE_AD_FLAG, value);
    }

    public static float getNewsPageNativeAdTime(Context context) {
        return getFloat(context, TALLALIX_NEWSPAGE_NATIVE_AD_TIME, 0.0f);
    }

    public static void setNewsPageNativeAdTime(Context context, float value) {
        putFloat(context, TALLALIX_NEWSPAGE_NATIVE_AD_TIME, value);
    }

    ///////////////////////////////////////////////////////////////////////////
    // NEWS PAGE INTERSTIAL
    ///////////////////////////////////////////////////////////////////////////

    public static boolean getNewsPageIterstialAdFlag(Context context) {
        return getBoolean(context, TALLALIX_NEWSPAGE_INTERSTIAL_AD_FLAG, false);
    }

    public static void setNewsPageIterstialAdFlag(Context context, boolean value) {
        putBoolean(context, TALLALIX_NEWSPAGE_INTERSTIAL_AD_FLAG, value);
    }

    public static float getNewsPageIterstialAdTime(Context context) {
        return getFloat(context, TALLALIX_NEWSPAGE_INTERSTIAL_AD_TIME, 0.0f);
    }

    public static void setNewsPageIterstialAdTime(Context context, float value) {
        putFloat(context, TALLALIX_NEWSPAGE_INTERSTIAL_AD_TIME, value);
    }

    public static int getNewsPageCloseIterstialAdTime(Context context) {
        // The news page interstitial close value and the new news page one below both default to
        // 7, but they use separate keys, so setting one leaves the other unchanged.
        return getInt(context, TALLALIX_NEWSPAGE_INTERSTIAL_AD_CLOSE_TIME, 7);
    }

    public static void setNewsPageCloseIterstialAdTime(Context context, int value) {
        putInt(context, TALLALIX_NEWSPAGE_INTERSTIAL_AD_CLOSE_TIME, value);
    }

    public static int getNewsPageIterstialAdType(Context context) {
        return getInt(context, TALLALIX_NEWSPAGE_INTERSTIAL_AD_TYPE, 0);
    }

    public static void setNewsPageIterstialAdType(Context context, int value) {
        putInt(context, TALLALIX_NEWSPAGE_INTERSTIAL_AD_TYPE, value);
    }

    ///////////////////////////////////////////////////////////////////////////
    // NEW NEWS PAGE INTERSTIAL
    ///////////////////////////////////////////////////////////////////////////

    public static boolean getNewNewsPageIterstialAdFlag(Context context) {
        // Every new news page getter reads a key distinct from the older news page interstitial
        // keys, so no stored value carries over between the two groups.
        return getBoolean(context, TALLALIX_NEW_NEWSPAGE_INTERSTIAL_AD_FLAG, false);
    }

    public static void setNewNewsPageIterstialAdFlag(Context context, boolean value) {
        putBoolean(context, TALLALIX_NEW_NEWSPAGE_INTERSTIAL_AD_FLAG, value);
    }

    public static float getNewNewsPageIterstialAdTime(Context context) {
        return getFloat(context, TALLALIX_NEW_NEWSPAGE_INTERSTIAL_AD_TIME, 0.0f);
    }

    public static void setNewNewsPageIterstialAdTime(Context context, float value) {
        putFloat(context, TALLALIX_NEW_NEWSPAGE_INTERSTIAL_AD_TIME, value);
    }

    public static int getNewNewsPageCloseIterstialAdTime(Context context) {
        return getInt(context, TALLALIX_NEW_NEWSPAGE_INTERSTIAL_AD_CLOSE_TIME, 7);
    }

    public static void setNewNewsPageCloseIterstialAdTime(Context context, int value) {
        putInt(context, TALLALIX_NEW_NEWSPAGE_INTERSTIAL_AD_CLOSE_TIME, value);
    }

    ///////////////////////////////////////////////////////////////////////////
    // RECOMMEND
    ///////////////////////////////////////////////////////////////////////////

    public static boolean getNewspageRecommendAdFlag(Context context) {
        // Only a flag is kept for the recommend ad; this pair has no time or type key, unlike the
        // interstitial groups.
        return getBoolean(context, TALLALIX_NEWSPAGE_RECOMMEND_AD_FLAG, false);
    }

    public static void setNewspageRecommendAdFlag(Context context, boolean value) {
        putBoolean(context, TALLALIX_NEWSPAGE_RECOMMEND_AD_FLAG, value);
    }

    ///////////////////////////////////////////////////////////////////////////
    // NEWSPAGE WEBSITE
    ///////////////////////////////////////////////////////////////////////////

    public static void setNewspageWebsiteAdroiSwitch(Context context, boolean value) {
        // NEWSPAGE_WEBSITE_ADROI is private, so this setter and the getter below are the only way
        // to reach that flag.
        putBoolean(context, NEWSPAGE_WEBSITE_ADROI, value);
    }

    public static boolean getNewspageWebsiteAdroiSwitch(Context context) {
        return getBoolean(context, NEWSPAGE_WEBSITE_ADROI, false);
    }

    public static void setNewspageWebsiteAdroiPos(Context context, int value) {
        putInt(context, NEWSPAGE_WEBSITE_ADROI_POS, value);
    }

    public static int getNewspageWebsiteAdroiPos(Context context) {
        // Falls back to WENSITE_ADROI_POS_DEF, which is 7 as declared below, when no position has
        // been stored.
        return getInt(context, NEWSPAGE_WEBSITE_ADROI_POS, WENSITE_ADROI_POS_DEF);
    }

    /**
     * Public, so callers can compare a read position with the default that
     * getNewspageWebsiteAdroiPos falls back to.
     */
    public final static int WENSITE_ADROI_POS_DEF = 7;

    ///////////////////////////////////////////////////////////////////////////
    // DISCOVERY SHOW UMENG AD FLAG
    ///////////////////////////////////////////////////////////////////////////

    public static boolean getDiscoveryUmengAdFlag(Context context) {
        // Defaults to false, so the discovery flag stays off until setDiscoveryUmengAdFlag stores
        // true.
        return getBoolean(context, DISCOVERY_UMENG_AD_FLAG, false);
    }

    public static void setDiscoveryUmengAdFlag(Context context, boolean value) {
        putBoolean(context, DISCOVERY_UMENG_AD_FLAG, value);
    }


    ///////////////////////////////////////////////////////////////////////////
    // KEY LIST
    ///////////////////////////////////////////////////////////////////////////

    public final static String TALLALIX_DESK_PULL_APP_SWITCH = "launcher_pull_app_switch";

    /**
     * These desk keys are private, so the typed getters and setters above are the only access, and
     * each one fixes the key's type: a boolean filter, a float time, an int count and two strings.
     */
    private final static String TALLALIX_DESK_COMMON_ADS_FILTER = "folder_common_app_1_filter_switch";
    private final static String TALLALIX_DESK_COMMON_ADS_TIME = "folder_common_app_1_time";
    private final static String TALLALIX_DESK_COMMON_ADS_COUNT = "folder_common_app_1_count";
    private final static String TALLALIX_DESK_COMMON_RESOURCE = "folder_common_app_1_resource";
    private final static String TALLALIX_DESK_DISCOVERY_RESOURCE = "folder_discovery_app_1_resource";

    /**
     * Public desk pull keys: the interval is a float, the last time a long and the app list a
     * string. Each one's getter above has a different default, -1f, -1 and an empty string.
     */
    public final static String TALLALIX_DESK_PULL_APP_INTERVAL_TIME = "launcher_pull_app_interval_time";
    public final static String TALLALIX_DESK_PULL_APP_LAST_TIME = "launcher_pull_app_last_time";
    public final static String TALLALIX_DESK_PULL_APP_STR = "launcher_pull_app_str";

    public final static String TALLALIX_DESK_APP_SHOW_DETAIL = "launcher_app_show_detail";

    /**
     * The deprecated folder time keys hold floats, read back with a default of 0f by their getters
     * above.
     */
    @Deprecated
    public final static String FOLDER_PACKAGE_NECESSARY_APP_TIME = "folder_package_necessary_app_time";

    @Deprecated
    public final static String FOLDER_PACKAGE_RECOMMEND_APP_TIME = "folder_package_recommend_app_time";

    @Deprecated
    public final static String FOLDER_PACKAGE_BOUTIQUE_APP_TIME = "folder_package_boutique_app_time";

    /**
     * Private deprecated count keys, read only through the six count getters above, which all
     * default to defaultMaxCount.
     */
    @Deprecated
    private final static String NECESSARY_APP_MAX_COUNT = "necessary_app_max_count";
    @Deprecated
    private final static String BACKUP_NECESSARY_APP_COUNT = "backup_necessary_app_count";

    @Deprecated
    private final static String COMMON_APP_MAX_COUNT = "common_app_max_count";
    @Deprecated
    private final static String BACKUP_COMMON_APP_COUNT = "backup_common_app_count";
    @Deprecated
    private final static String BOUTIQUE_APP_MAX_COUNT = "boutique_app_max_count";
    @Deprecated
    private final static String BACKUP_BOUTIQUE_APP_COUNT = "backup_boutique_app_count";

    public final static String NEWSPAGE_BAIDU_MOBSDK_JUMP_KEY = "newspage_baidu_mobsdk_jump_key";
    public final static String THEMECLUB_REWARD_VIDEO_AD_KEY = "themeclub_rewardvideo_ad_key";

    /**
     * Holds an int, read by getLauncherUpdatePolicyKey with a default of -1.
     */
    public final static String TALLALIX_UPDATE_SELF_POLICY_KEY = "launcher_update_self_policy_key";

    public final static String LAZY_LOAD_NEWSPAGER_ENABLE = "lazy_load_newspage_enabled";

    /**
     * Three splash keys with one prefix but different stored types; see getThemeClubSplashFlag for
     * the type of each.
     */
    public final static String TALLALIX_THEME_CLUB_SPLASH_AD_FLAG = "launcher_theme_club_splash_ad_flag";
    public final static String TALLALIX_THEME_CLUB_SPLASH_AD_TIME = "launcher_theme_club_splash_ad_time";
    public final static String TALLALIX_THEME_CLUB_SPLASH_AD_VALUE = "launcher_theme_club_splash_ad_value";

    /**
     * The launcher interstitial keys; the typed methods above store the flag as a boolean, the
     * time as a float and the rest as ints.
     */
    public final static String TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_FLAG = "launcher_launcher_interstial_ad_flag";
    public final static String TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_TIME = "launcher_launcher_interstial_ad_time";
    public final static String TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_CLOSE_TIME = "launcher_launcher_interstial_ad_close_time";
    public final static String TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_START_TIME = "launcher_launcher_interstial_ad_start_time";
    public final static String TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_END_TIME = "launcher_launcher_interstial_ad_end_time";
    public final static String TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_FC_TIME = "launcher_launcher_interstial_ad_fc_time";
    public final static String TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_LOCK_TIME = "launcher_launcher_interstial_ad_lock_time";
    public final static String TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_TIP_FLAG = "launcher_launcher_interstial_ad_tip_flag";
    public final static String TALLALIX_LAUNCHER_MAIN_BAIDU_AD_CLOSE_COUNT = "launcher_launcher_baidu_ad_close_count";

    public final static String TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_TYPE_NEW = "launcher_launcher_interstial_ad_type_new";
    public final static String TALLALIX_LAUNCHER_MAIN_INTERSTIAL_AD_TYPE_OLD = "launcher_launcher_interstial_ad_type_old";

    public final static String TALLALIX_THEMECLUB_MAIN_INTERSTIAL_AD_FLAG = "launcher_themeclub_main_interstial_ad_flag";
    public final static String TALLALIX_THEMECLUB_MAIN_INTERSTIAL_AD_TIME = "launcher_themeclub_main_interstial_ad_time";
    public final static String TALLALIX_THEMECLUB_MAIN_INTERSTIAL_AD_CLOSE_TIME = "launcher_themeclub_main_interstial_ad_close_time";
    public final static String TALLALIX_THEMECLUB_MAIN_INTERSTIAL_AD_TYPE = "launcher_themeclub_main_interstial_ad_type";

    public final static String TALLALIX_NEWSPAGE_BANNER_AD_FLAG = "launcher_newspage_banner_ad_flag";
    public final static String TALLALIX_NEWSPAGE_BANNER_AD_TIME = "launcher_newspage_banner_ad_time";

    public final static String TALLALIX_NEWSPAGE_LOCK_SCREEN_FLAG = "launcher_newspage_lock_screen_flag";
    public final static String TALLALIX_NEWSPAGE_LOCK_SCREEN_TIME = "launcher_newspage_lock_screen_time";

    public final static String TALLALIX_NEWSPAGE_NATIVE_AD_FLAG = "launcher_newspage_native_ad_flag";
    public final static String TALLALIX_NEWSPAGE_NATIVE_AD_TIME = "launcher_newspage_native_ad_time";

    public final static String TALLALIX_NEWSPAGE_INTERSTIAL_AD_FLAG = "launcher_newspage_interstial_ad_flag";
    public final static String TALLALIX_NEWSPAGE_INTERSTIAL_AD_TIME = "launcher_newspage_interstial_ad_time";
    public final static String TALLALIX_NEWSPAGE_INTERSTIAL_AD_CLOSE_TIME = "launcher_newspage_interstial_ad_close_time";
    public final static String TALLALIX_NEWSPAGE_INTERSTIAL_AD_TYPE = "launcher_newspage_interstial_ad_type";

    public final static String TALLALIX_NEW_NEWSPAGE_INTERSTIAL_AD_FLAG = "launcher_new_newspage_interstial_ad_flag";
    public final static String TALLALIX_NEW_NEWSPAGE_INTERSTIAL_AD_TIME = "launcher_new_newspage_interstial_ad_time";
    public final static String TALLALIX_NEW_NEWSPAGE_INTERSTIAL_AD_CLOSE_TIME = "launcher_new_newspage_interstial_ad_close_time";

    public final static String TALLALIX_NEWSPAGE_RECOMMEND_AD_FLAG = "launcher_newspage_recommend_ad_flag";

    /**
     * The KD interstitial keys; the typed methods above store the flag as a boolean, the time as a
     * float and the close, delay count and type values as ints.
     */
    public final static String TALLALIX_KD_MAIN_INTERSTIAL_AD_FLAG = "launcher_kd_interstial_ad_flag";
    public final static String TALLALIX_KD_MAIN_INTERSTIAL_AD_TIME = "launcher_kd_interstial_ad_time";
    public final static String TALLALIX_KD_MAIN_INTERSTIAL_AD_CLOSE_TIME = "launcher_kd_interstial_ad_close_time";
    public final static String TALLALIX_KD_MAIN_INTERSTIAL_AD_DELAY_SHOW_COUNT = "launcher_kd_interstial_ad_delay_show_count";
    public final static String TALLALIX_KD_MAIN_INTERSTIAL_AD_TYPE = "launcher_kd_interstial_ad_type";
    public final static String TALLALIX_KD_MAIN_MSDK_INTERSTIAL_AD_TYPE = "launcher_kd_msdk_interstial_ad_type";

    /**
     * The two network-type keys differ in type: the first holds a boolean and the second an int,
     * matching their getters above.
     */
    public final static String TALLALIX_NEWSPAGE_GDT_NETWORK_TYPE = "launcher_newspage_gdt_network_type";
    public final static String TALLALIX_NEWSPAGE_TOUTIAO_NETWORK_TYPE = "launcher_newspage_toutiao_network_type";

    /**
     * Private, unlike the position key that follows, which other code can also read with the
     * generic getInt.
     */
    private final static String NEWSPAGE_WEBSITE_ADROI = "newspage_website_adroi";
    public final static String NEWSPAGE_WEBSITE_ADROI_POS = "newspage_website_adroi_pos";

    /**
     * Holds a boolean, read by getDiscoveryUmengAdFlag with a default of false.
     */
    public final static String DISCOVERY_UMENG_AD_FLAG = "launcher_discovery_umeng_ad_flag";
}
