/*
 * Wraps one private SharedPreferences file in static getters and setters for launcher, folder,
 * news page and ad settings. Each accessor goes through get(), which returns a single lazily built
 * instance created with PREFERENCE_NAME and PREFERENCE_MODE. It then reads or writes one key
 * through the inherited get and put methods; only hasContainsSomeKey opens the file directly
 * through a Context. Getters supply their own default when a key is absent. Each key string must
 * stay stable and be read with the same type it was written with, or stored values become
 * unreachable or misread.
 */
package com.tallalix.freemelite.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.tallalix.freemelite.MigrateConfig;
import com.tallalix.freemelite.common.Partner;
import com.tallalix.freemelite.common.R;
import com.tallalix.utils.PreferencesUtil;

public class CommonPreferences extends PreferencesUtil {

    /**
     * Not final. It is read when the singleton is first built, so changing it after the first
     * get() call does not redirect the singleton, though hasContainsSomeKey would then open the
     * new name.
     */
    public static String PREFERENCE_NAME = "com.tallalix.freemelite.common";

    /**
     * Key strings are the names stored on disk. Renaming one makes previously saved values
     * unreachable, so the spelling must be kept exactly as is.
     */
    public static final String TALLALIX_ONECLICK_ACCLERATION_AD_FLAG = "oneclick_accleration_ad_flag";
    public static final String TALLALIX_ONECLICK_ACCLERATION_AD_TIME = "oneclick_accleration_ad_time";

    public static final String TALLALIX_UPDATE_SELF_POLICY_KEY = "launcher_update_self_policy_key";

    public static final String TALLALIX_DESK_PULL_APP_SWITCH = "launcher_pull_app_switch";
    public static final String TALLALIX_DESK_PULL_APP_STR = "launcher_pull_app_str";

    public static final String TALLALIX_DESK_APP_SHOW_DETAIL = "launcher_app_show_detail";

    /**
     * Private keys for the common and discovery folder entries, reached only through the accessors
     * in this class.
     */
    private static final String KEY_FOLDER_COMMON_APP_1_TIME = "folder_common_app_1_time";
    private static final String KEY_FOLDER_COMMON_APP_1_COUNT = "folder_common_app_1_count";
    private static final String KEY_FOLDER_COMMON_APP_1_RESOURCE_SWITCH = "folder_common_app_1_resource";
    private static final String KEY_FOLDER_COMMON_APP_1_FILTER_SWITCH = "folder_common_app_1_filter_switch";

    private static final String KEY_FOLDER_DISCOVERY_APP_1_RESOURCE_SWITCH = "folder_discovery_app_1_resource";

    private static final String KEY_FOLDER_BANNER_RESOURCE_SWITCH = "folder_banner_switch";
    private static final String KEY_DESK_SEARCH_LIKE_APP_SWITCH = "desk_search_like_app_adroi";

    public static final String KEY_RESET_LAUNCHER = "launcehr_reset_key";
    public static final String NEWSPAGE_WEBSITE_ADROI_POS = "newspage_website_adroi_pos";

    public static final String TALLALIX_NEWSPAGE_TOUTIAO_NETWORK_TYPE = "launcher_newspage_toutiao_network_type";

    public static final String TALLALIX_NEWSPAGE_GDT_NETWORK_TYPE = "launcher_newspage_gdt_network_type";

    public static final String TALLALIX_NEWSPAGE_NATIVE_AD_FLAG = "launcher_newspage_native_ad_flag";

    public static final String TALLALIX_NEWSPAGE_BANNER_AD_FLAG = "launcher_newspage_banner_ad_flag";

    public static final String TALLALIX_NEWSPAGE_BANNER_AD_TIME = "launcher_newspage_banner_ad_time";

    public static final String TALLALIX_NEWSPAGE_INTERSTIAL_AD_FLAG = "launcher_newspage_interstial_ad_flag";

    public static final String TALLALIX_NEWSPAGE_INTERSTIAL_AD_CLOSE_TIME = "launcher_newspage_interstial_ad_close_time";

    public static final String TALLALIX_NEWSPAGE_INTERSTIAL_AD_TIME = "launcher_newspage_interstial_ad_time";

    public static final String TALLALIX_NEWSPAGE_LOCK_SCREEN_FLAG = "launcher_newspage_lock_screen_flag";

    public static final String TALLALIX_NEWSPAGE_LOCK_SCREEN_TIME = "launcher_newspage_lock_screen_time";

    public static final String TALLALIX_THEME_CLUB_SPLASH_AD_FLAG = "launcher_theme_club_splash_ad_flag";

    public static final String TALLALIX_THEME_CLUB_SPLASH_AD_TIME = "launcher_theme_club_splash_ad_time";
    public static final String TALLALIX_THEME_CLUB_SPLASH_AD_VALUE = "launcher_theme_club_splash_ad_value";
    public static final String LAUNCHER_CLOSE_AD_SWITCH = "launcher_close_ad_switch";
    public static final String LAUNCHER_CLOSE_AD_TIME = "launcher_close_ad_time";
    public static final String LAUNCHER_CLOSE_AD_CURRENT_TIME = "launcher_close_ad_current_time";
    public static final String LAUNCHER_PROTOCOL_CLICKED = "launcher_protocol_clicked";
    public static final String LAUNCHER_PROTOCOL_RESULT = "launcher_protocol_result";
    //app推荐时间更新，心跳间隔
    public static final String FOLDER_PACKAGE_RECOMMEND_APP_TIME = "folder_package_recommend_app_time";
    public static final String FOLDER_PACKAGE_COMMON_APP_TIME = "folder_package_common_app_time";
    public static final String FOLDER_PACKAGE_NECESSARY_APP_TIME = "folder_package_necessary_app_time";
    public static final String FOLDER_PACKAGE_BOUTIQUE_APP_TIME = "folder_package_boutique_app_time";

    public static final String KEY_BACKUP_BOUTIQUE_APP_COUNT = "backup_boutique_app_count";
    public static final String KEY_BACKUP_NECESSARY_APP_COUNT = "backup_necessary_app_count";
    public static final String KEY_BACKUP_COMMON_APP_COUNT = "backup_common_app_count";
    public static final String AdroiBanner = "2";// newspage banner
    public static final String AdroiApps = "1";// newspage

    public static final String YingYongBao = "0";

    /**
     * Mutable default shared by the boutique and necessary max-count getters and all three
     * backup-count getters. It is read at each call, so changing it changes what those getters
     * return for unset keys.
     */
    public static int defaultMaxCount = 10;

    public static final int WENSITE_ADROI_POS_DEF = 7;
    /**
     * MODE_PRIVATE restricts the file to this application's user ID.
     */
    public static final int PREFERENCE_MODE = Context.MODE_PRIVATE;
    public static final String LAZY_LOAD_NEWSPAGER_ENABLE = "lazy_load_newspage_enabled";

    /**
     * Public, so further instances can be made, but the static accessors use the one held by
     * InstanceHolder.
     */
    public CommonPreferences() {
        super(PREFERENCE_NAME, PREFERENCE_MODE);
    }

    /**
     * Holder idiom: the JVM initializes this class, and so builds INSTANCE, on first access and
     * only once, serializing that initialization so concurrent first calls still receive the same
     * object.
     */
    public static class InstanceHolder {
        public static final CommonPreferences INSTANCE = new CommonPreferences();
        public static CommonPreferences getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Entry point for the static accessors below; the first call triggers construction of the
     * shared instance.
     */
    public static CommonPreferences get() {
        return InstanceHolder.getInstance();
    }

    /**
     * Removes the key from the singleton's file so the matching getter returns its default again.
     * For example, removeKey(KEY_RESET_LAUNCHER) makes isResetLauncher() return false.
     */
    public static void removeKey(String key) {
        get().remove(key);
    }

    /**
     * Opens the file by PREFERENCE_NAME through the given context instead of the singleton. It
     * reports whether the key is present at all, whatever its type, before any getter default
     * would apply.
     */
    public static boolean hasContainsSomeKey(Context context, String key) {
        SharedPreferences preference = context.getSharedPreferences(PREFERENCE_NAME, PREFERENCE_MODE);
        return preference.contains(key);
    }

    /**
     * Returns true until a false is stored; both overloads read the same key.
     */
    public static boolean getAppShowDetailSwitch(@NonNull Context context) {
        return get().getBoolean(TALLALIX_DESK_APP_SHOW_DETAIL, true);
    }

    public static boolean getAppShowDetailSwitch() {
        return get().getBoolean(TALLALIX_DESK_APP_SHOW_DETAIL, true);
    }

    public static void setAppShowDetailSwitch(@NonNull Context context, boolean open) {
        get().put(TALLALIX_DESK_APP_SHOW_DETAIL, open);
    }

    /**
     * The switch and the string are independent keys, so enabling the switch does not give the
     * string a value; an unset string reads as empty.
     */
    public static boolean getDeskPullAppSwitch(Context context) {
        return get().getBoolean(TALLALIX_DESK_PULL_APP_SWITCH, false);
    }

    public static void setDeskPullAppSwitch(Context context, boolean open) {
        get().put(TALLALIX_DESK_PULL_APP_SWITCH, open);
    }

    public static String getDeskPullAppStr(Context context) {
        return get().getString(TALLALIX_DESK_PULL_APP_STR, "");
    }

    public static void setDeskPullAppStr(Context context, String str) {
        get().put(TALLALIX_DESK_PULL_APP_STR, str);
    }

    /**
     * Defaults to -1 when unset, as does the count below, unlike the 0 default used by the other
     * time getters in this class.
     */
    public static float getDeskCommonAdsTime() {
        return get().getFloat(KEY_FOLDER_COMMON_APP_1_TIME, -1f);
    }

    public static int getDeskCommonAdsCount(Context context) {
        return get().getInt(KEY_FOLDER_COMMON_APP_1_COUNT, -1);
    }

    /**
     * Defaults to true, unlike most boolean flags here, which default to false.
     */
    public static boolean getDeskCommonAdsFilter(Context context) {
        return get().getBoolean(KEY_FOLDER_COMMON_APP_1_FILTER_SWITCH, true);
    }

    /**
     * The resource and banner values are returned as stored text, empty when unset.
     */
    public static String getDeskCommonResourceSwitch() {
        return get().getString(KEY_FOLDER_COMMON_APP_1_RESOURCE_SWITCH, "");
    }

    public static String getDeskDiscoveryResourceSwitch() {
        return get().getString(KEY_FOLDER_DISCOVERY_APP_1_RESOURCE_SWITCH, "");
    }

    public static String getDeskDiscoveryBannerJson() {
        return get().getString(KEY_FOLDER_BANNER_RESOURCE_SWITCH, "");
    }

    public static void setDeskCommonAdsTime(Context context, float time) {
        get().put(KEY_FOLDER_COMMON_APP_1_TIME, time);
    }

    public static void setDeskCommonAdsCount(Context context, int count) {
        get().put(KEY_FOLDER_COMMON_APP_1_COUNT, count);
    }

    public static void setDeskCommonAdsFilter(Context context, boolean enable) {
        get().put(KEY_FOLDER_COMMON_APP_1_FILTER_SWITCH, enable);
    }

    public static void setDeskCommonResourceSwitch(Context context, String switchRes) {
        get().put(KEY_FOLDER_COMMON_APP_1_RESOURCE_SWITCH, switchRes);
    }

    public static void setDeskDiscoveryResourceSwitch(String switchRes) {
        get().put(KEY_FOLDER_DISCOVERY_APP_1_RESOURCE_SWITCH, switchRes);
    }

    public static void setDeskDiscoveryBannerJson(String switchJson) {
        get().put(KEY_FOLDER_BANNER_RESOURCE_SWITCH, switchJson);
    }


    public static boolean getDeskSearchLikeAppAdroiSwitch(Context context) {
        // default closed
        return get().getBoolean(KEY_DESK_SEARCH_LIKE_APP_SWITCH, false);
    }

    /**
     * The one-click interval is a float defaulting to 0 and its flag a boolean defaulting to
     * false, so both read as zero or false until set.
     */
    public static float getOneclickAccelerationTime() {
        return get().getFloat(TALLALIX_ONECLICK_ACCLERATION_AD_TIME, 0);
    }

    public static boolean getOneclickAccelerationFlag() {
        return get().getBoolean(TALLALIX_ONECLICK_ACCLERATION_AD_FLAG, false);
    }

    public static void setOneclickAccelerationTime(float intervalTime) {
        get().put(TALLALIX_ONECLICK_ACCLERATION_AD_TIME, intervalTime);
    }

    public static void setOneclickAccelerationFlag(boolean flag) {
        get().put(TALLALIX_ONECLICK_ACCLERATION_AD_FLAG, flag);
    }

    /**
     * -1 is returned when no key was saved, and a saved -1 cannot be told apart from that.
     */
    public static int getLauncherUpdatePolicyKey(Context context) {
        return get().getInt(TALLALIX_UPDATE_SELF_POLICY_KEY, -1);
    }

    public static void saveLauncherUpdatePolicyKey(Context context, int key) {
        get().put(TALLALIX_UPDATE_SELF_POLICY_KEY, key);
    }

    /**
     * Stays true once set until false is written or the key is removed.
     */
    public static boolean isResetLauncher() {
        return get().getBoolean(KEY_RESET_LAUNCHER, false);
    }

    public static void setResetLauncher(boolean reset) {
        get().put(KEY_RESET_LAUNCHER, reset);
    }


    //----------信息流----------
    public static void setToutiaoNetworkType(Context context, int networkType) {
        get().put(TALLALIX_NEWSPAGE_TOUTIAO_NETWORK_TYPE, networkType);
    }

    /**
     * The two network-type keys hold different types: Toutiao an int defaulting to 1, Gdt a
     * boolean defaulting to false.
     */
    public static int getToutiaoNetworkType(Context context) {
        return get().getInt(TALLALIX_NEWSPAGE_TOUTIAO_NETWORK_TYPE, 1);
    }

    public static void setGdtNetworkType(Context context, boolean networkType) {
        get().put(TALLALIX_NEWSPAGE_GDT_NETWORK_TYPE, networkType);
    }

    public static boolean getGdtNetworkType(Context context) {
        return get().getBoolean(TALLALIX_NEWSPAGE_GDT_NETWORK_TYPE, false);
    }

    /**
     * Reads and writes use the literal key newspage_website_adroi rather than a constant, so both
     * literals must change together.
     */
    @SuppressWarnings("unused")
    public static void setNewspageWebsiteAdroiSwitch(Context context, boolean open) {
        get().put("newspage_website_adroi", open);
    }

    public static boolean getNewspageWebsiteAdroiSwitch(Context context) {
        return get().getBoolean("newspage_website_adroi", false);
    }

    public static void setNewspageWebsiteAdroiPos(Context context, int adroiPos) {
        get().put(NEWSPAGE_WEBSITE_ADROI_POS, adroiPos);
    }

    public static int getNewspageWebsiteAdroiPos(Context context) {
        return get().getInt(NEWSPAGE_WEBSITE_ADROI_POS, WENSITE_ADROI_POS_DEF);
    }

    public static void setNewsPageNativeAdFlag(Context context, boolean flag) {
        get().put(TALLALIX_NEWSPAGE_NATIVE_AD_FLAG, flag);
    }

    public static boolean getNewsPageNativeAdFlag(Context context) {
        return get().getBoolean(TALLALIX_NEWSPAGE_NATIVE_AD_FLAG, false);
    }

    /**
     * The banner, interstitial and lock-screen flags each pair with a float time key defaulting to
     * 0; the native flag has no time key.
     */
    public static void setNewsPageBannerAdFlag(Context context, boolean flag) {
        get().put(TALLALIX_NEWSPAGE_BANNER_AD_FLAG, flag);
    }

    public static boolean getNewsPageBannerAdFlag(Context context) {
        return get().getBoolean(TALLALIX_NEWSPAGE_BANNER_AD_FLAG, false);
    }

    public static void setNewsPageBannerAdTime(Context context, float time) {
        get().put(TALLALIX_NEWSPAGE_BANNER_AD_TIME, time);
    }

    public static float getNewsPageBannerAdTime(Context context) {
        return get().getFloat(TALLALIX_NEWSPAGE_BANNER_AD_TIME, 0);
    }

    public static void setNewsPageIterstialAdFlag(Context context, boolean flag) {
        get().put(TALLALIX_NEWSPAGE_INTERSTIAL_AD_FLAG, flag);
    }

    public static boolean getNewsPageIterstialAdFlag(Context context) {
        return get().getBoolean(TALLALIX_NEWSPAGE_INTERSTIAL_AD_FLAG, false);
    }

    /**
     * The close time is an int while the other news page times are floats; write and read it with
     * the int methods.
     */
    public static void setNewsPageCloseIterstialAdTime(Context context, int time) {
        get().put(TALLALIX_NEWSPAGE_INTERSTIAL_AD_CLOSE_TIME, time);
    }

    public static int getNewsPageCloseIterstialAdTime(Context context) {
        return get().getInt(TALLALIX_NEWSPAGE_INTERSTIAL_AD_CLOSE_TIME, 7);
    }

    public static void setNewsPageIterstialAdTime(Context context, float time) {
        get().put(TALLALIX_NEWSPAGE_INTERSTIAL_AD_TIME, time);
    }

    public static float getNewsPageIterstialAdTime(Context context) {
        return get().getFloat(TALLALIX_NEWSPAGE_INTERSTIAL_AD_TIME, 0);
    }

    public static void setNewsPageLockScreenFlag(Context context, boolean flag) {
        get().put(TALLALIX_NEWSPAGE_LOCK_SCREEN_FLAG, flag);
    }

    public static boolean getNewsPageLockScreenFlag(Context context) {
        return get().getBoolean(TALLALIX_NEWSPAGE_LOCK_SCREEN_FLAG, false);
    }

    public static void setNewsPageLockScreenTime(Context context, float time) {
        get().put(TALLALIX_NEWSPAGE_LOCK_SCREEN_TIME, time);
    }

    public static float getNewsPageLockScreenTime(Context context) {
        return get().getFloat(TALLALIX_NEWSPAGE_LOCK_SCREEN_TIME, 0);
    }

    public static void setThemeClubSplashFlag(Context context, boolean flag) {
        get().put(TALLALIX_THEME_CLUB_SPLASH_AD_FLAG, flag);
    }

    public static boolean getThemeClubSplashFlag(Context context) {
        return get().getBoolean(TALLALIX_THEME_CLUB_SPLASH_AD_FLAG, false);
    }

    /**
     * Splash time is written from and read as a long, unlike the float splash value below and the
     * float times elsewhere in this class.
     */
    public static void setThemeClubSplashTime(Context context, long time) {
        get().put(TALLALIX_THEME_CLUB_SPLASH_AD_TIME, time);
    }

    public static long getThemeClubSplashTime(Context context) {
        return get().getLong(TALLALIX_THEME_CLUB_SPLASH_AD_TIME, 0);
    }

    public static void setThemeClubSplashValue(Context context, float time) {
        get().put(TALLALIX_THEME_CLUB_SPLASH_AD_VALUE, time);
    }

    /**
     * The 0L default gives 0.0 when unset.
     */
    public static float getThemeClubSplashValue(Context context) {
        return get().getFloat(TALLALIX_THEME_CLUB_SPLASH_AD_VALUE, 0L);
    }

    /**
     * The four folder update times follow the same pattern: a float under its own key, 0 when
     * unset.
     */
    public static float getFolderPackageTime() {
        return get().getFloat(FOLDER_PACKAGE_RECOMMEND_APP_TIME, 0);
    }

    public static void setFolderPackageTime(float time) {
        get().put(FOLDER_PACKAGE_RECOMMEND_APP_TIME, time);
    }

    public static float getFolderCommonUpdateTime() {
        return get().getFloat(FOLDER_PACKAGE_COMMON_APP_TIME, 0);
    }

    public static void setFolderCommonUpdateTime(float time) {
        get().put(FOLDER_PACKAGE_COMMON_APP_TIME, time);
    }

    public static float getFolderBoutiqueUpdateTime() {
        return get().getFloat(FOLDER_PACKAGE_BOUTIQUE_APP_TIME, 0);
    }

    public static void setFolderBoutiqueUpdateTime(float time) {
        get().put(FOLDER_PACKAGE_BOUTIQUE_APP_TIME, time);
    }

    public static float getFolderNecessaryUpdateTime() {
        return get().getFloat(FOLDER_PACKAGE_NECESSARY_APP_TIME, 0);
    }

    public static void setFolderNecessaryUpdateTime(float time) {
        get().put(FOLDER_PACKAGE_NECESSARY_APP_TIME, time);
    }

    /**
     * Lookup order: first the stored value under NetworkConfig.DESKTOP_APP_HIDE. Otherwise the
     * partner value for DEF_NET_HIDE_APP_LIST, given a bundled list chosen by
     * MigrateConfig.isOldPkg() as its third argument. The resource and partner lookups run on
     * every call, even when a stored value exists, because Java evaluates arguments before the
     * call.
     */
    public static String getAppHideStr(Context context){
        String hideAppStr = MigrateConfig.isOldPkg() ? context.getResources().getString(R.string.def_net_hide_app_list)
                : context.getResources().getString(R.string.new_def_net_hide_app_list);
        return  get().getString(NetworkConfig.DESKTOP_APP_HIDE, Partner.getString(context, Partner.DEF_NET_HIDE_APP_LIST, hideAppStr));
    }

    /**
     * Writes under the same key the getter above reads, so once set, the partner and resource
     * defaults no longer apply.
     */
    public static void setAppHideStr(Context context,String  appHideStr){
        get().put(NetworkConfig.DESKTOP_APP_HIDE, appHideStr);
    }
    public static void saveBackupBoutiqueFolderCount(int count){
        get().put(KEY_BACKUP_BOUTIQUE_APP_COUNT, count);
    }
    public static void saveBackupNecessaryFolderCount(int count){
        get().put(KEY_BACKUP_NECESSARY_APP_COUNT, count);
    }
    public static void saveBackupCommonFolderCount(int count){
        get().put(KEY_BACKUP_COMMON_APP_COUNT, count);
    }
    /**
     * The max counts use the literal keys boutique_app_max_count, necessary_app_max_count and
     * common_app_max_count, repeated in the setters below, so renaming one must touch both sides.
     */
    public static int getBoutiqueFolderMaxCount(){
        return  get().getInt("boutique_app_max_count", defaultMaxCount);
    }
    public static int getNecessaryFolderMaxCount(){
        return  get().getInt("necessary_app_max_count", defaultMaxCount);
    }

    /**
     * Its default is the literal 10 rather than defaultMaxCount, so changing defaultMaxCount
     * leaves this getter's unset value at 10.
     */
    public static int getCommonFolderMaxCount(){
        return get().getInt("common_app_max_count", 10);
    }
    public static void setBoutiqueFolderMaxCount(int count){
        get().put("boutique_app_max_count", count);
    }
    public static void setNecessaryFolderMaxCount(int count){
        get().put("necessary_app_max_count", count);
    }
    public static void setCommonFolderMaxCount(int count){
        get().put("common_app_max_count", count);
    }
    /**
     * Example: with nothing saved and defaultMaxCount at its initial 10, each backup count reads
     * 10. After saveBackupCommonFolderCount(4), getBackupCommonFolderCount returns 4.
     */
    public static int getBackupBoutiqueFolderCount(){
        return  get().getInt(KEY_BACKUP_BOUTIQUE_APP_COUNT, defaultMaxCount);
    }
    public static int getBackupNecessaryFolderCount(){
        return  get().getInt(KEY_BACKUP_NECESSARY_APP_COUNT, defaultMaxCount);
    }
    public static int getBackupCommonFolderCount(){
        return  get().getInt(KEY_BACKUP_COMMON_APP_COUNT, defaultMaxCount);
    }


    /**
     * Nested holders that only group key names by feature; they define no accessors.
     */
    @SuppressWarnings("unused")
    public static class CustomFolder {
        public static final String HOT_APP_XY_SWITCH = "hot_app_xy_switch";
    }

    @SuppressWarnings("unused")
    public static class Theme {
        public static final String KEY_FIRST_PROTOCOL_OK = "THEME_FIRST_PROTOCOL_OK";
    }
}
