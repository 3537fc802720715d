/*
 * Reads partner-tunable settings by resource name from a companion package named after the host
 * package plus ".custom". If that package is not installed, it reads them from the host app's own
 * package and resources. The first getter call loads and caches the Resources and package name in
 * static fields through the synchronized loader, and every later lookup resolves names against
 * that same pair. Each typed getter turns a name into an id with getIdentifier and returns the
 * caller's default when the id is 0. A few switches also memoize their answer in int fields, and a
 * separate partner Context is resolved on its own, preferring the test package.
 */
package com.tallalix.freemelite.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.tallalix.freemelite.MigrateConfig;
import com.tallalix.freemelite.common.util.DisplayUtil;

/**
 * The String constants below are resource names to look up, not setting values. A resource in the
 * partner package must carry exactly the string value, whatever the constant itself is called.
 */
public class Partner {
    public static final String TAG = "Partner";
    /**
     * Used only by getPartnerContext, which tries this package before the ".custom" one.
     */
    public static final String TEST_PACKAGE = "com.tallalix.freemelite.odm.test";
    /**
     * Appended to the host package name, so a host package "a.b" looks for its partner resources
     * in "a.b.custom".
     */
    public static final String CUSTOM_PACKAGE_SUFFIX = ".custom";
    @Deprecated
    public static final String DEF_FOLDER_FEATURE_COMMON_APP = "def_folder_feature_common_app";
    public static final String DEF_FOLDER_FEATURE_NECESSARY_APP = "def_folder_feature_necessary_app";
    public static final String DEF_FOLDER_FEATURE_BOUTIQUE_APP = "def_folder_feature_boutique_app";
    public static final String DEF_GRID_LAYOUT = "def_grid_rows_columns";
    public static final String IS_SETTING_DESKTOP_LAYOUT_SHOW = "is_setting_desktop_layout_show";
    public static final String DEF_GRID_ICON_SIZE = "def_grid_icon_size";
    public static final String DEF_GRID_LABEL_SIZE = "def_grid_label_size";
    public static final String DEF_DESKTOP_ICON_SIZE_SCALE = "def_desktop_icon_scale";
    public static final String IS_SETTING_DESKTOP_ICON_STYLE_SHOW = "is_setting_desktop_icon_style_show";
    public static final String DEF_GRID_ICON_CUSTOM_ENABLE = "def_grid_icon_custom_enable";
    public static final String DEF_HOTSEAT_LABEL_SHOW_ENABLE = "def_hotseat_label_show_enable";
    public static final String DEF_HOTSEAT_LABEL_FORCED_SHOW = "def_hotseat_label_forced_show";
    public static final String DEF_WORKSPACE_LABEL_COLOR = "def_workspace_label_color";
    /**
     * These three names lack the def_ prefix, but lookups use the strings as written, so the
     * partner resources must use the same spelling and case.
     */
    public static final String DEF_WORKSPACE_SHADOW_COLOR = "shadowInfo_ambientshadowColor";
    public static final String DEF_WORKSPACE_SHADOW_X = "shadowInfo_x";
    public static final String DEF_WORKSPACE_SHADOW_Y = "shadowInfo_y";
    public static final String DEF_WORKSPACE_SCROLL_EFFECT = "def_workspace_scroll_effect";
    public static final String DEF_DESKTOP_AUTO_ALIGN_ENABLE = "def_desktop_auto_align_enable";
    public static final String DEF_DESKTOP_LOOP_ENABLE = "def_desktop_loop_enable";
    public static final String DEF_GESTURE_SETTING = "def_gesture_setting";
    public static final String DEF_GESTURE_DOUBLE_CLICK = "def_gesture_double_click";
    public static final String DEF_GESTURE_SWIPE_DOWN = "def_gesture_swipe_down";
    public static final String DEF_GESTURE_SWIPE_UP = "def_gesture_swipe_up";
    public static final String DEF_GEUTSRE_UP_IS_KD_DEFAULT = "def_gesture_up_is_kd_default";
    public static final String DEF_ALLAPP_ENABLE = "def_allapp_enable";
    public static final String DEF_ALLAPP_DISPLAY_MODE = "def_allapp_display_mode";
    public static final String IS_SETTING_DESKTOP_MODE_SHOW = "is_setting_desktop_mode_show";
    public static final String DEF_ALLAPP_GRID_PERROW = "def_allapp_grid_perrow";
    public static final String DEF_SEARCH_BOX_ENABLE = "def_search_box_enable";
    public static final String FEATURE_SEARCH_BOX_ENABLE = "feature_search_box_enable";
    public static final String DEF_NEWS_PAGE_SWITCH_ENABLED = "def_news_page_switch_enabled";
    public static final String DEF_LEFT_NEWS_PAGE_ENABLE = "def_left_news_page_enable";
    public static final String FEATURE_LEFT_NEWS_PAGE_ENABLE = "feature_left_news_page_enable";
    public static final String LEFT_NEWS_PAGE_SUPPORT_SERVER = "left_news_page_support_server";
    public static final String DEF_DESKTOP_LAZY_LOAD_NEWSPAGER_ENABLE = "def_desktop_lazy_load_newspager_enable";
    public static final String DEF_NEWS_PAGE_ON_MAIN_ENABLE = "def_news_page_on_main_enable";
    public static final String DEF_NEWS_PAGE_ON_MAIN_SWITCH_ENABLED = "def_news_page_on_main_switch_enabled";
    public static final String DEF_WALLPAPER_SCROLL_ENABLED = "def_wallpaper_scroll_enabled";
    public static final String DEF_USER_GUIDE_ENABLE = "def_user_guide_enable";
    public static final String DEF_THEMECLUB_SHOW_WORKSPACE_ICON = "def_themeclub_show_workspace_icon";
    public static final String DEF_HIDE_APP_LIST = "def_hide_app_list";
    public static final String DEF_NOT_UNINSTALL_APP_LIST = "def_not_uninstall_app_list";
    public static final String DEF_SHORTCUT_BLACK_LIST = "def_shortcut_black_list";
    public static final String DEF_FREEZER_SYSTEM_BLACK_LIST = "def_freezer_system_black_list";
    public static final String DEF_FREEZER_THIRD_WHITE_LIST = "def_freezer_third_white_list";
    public static final String DEF_HIDE_WIDGET_ENABLE = "def_hide_widget_enable";
    public static final String DEF_WIDGET_BLACK_LIST = "def_widget_black_list";
    public static final String FEATURE_WEATHER_SEARCHBOX_HOTWORDS_ENABLE = "feature_weather_searchbox_hotwords_enable";
    public static final String FEATURE_TALLALIX_DISCOVERY_ENABLE = "feature_tallalix_discovery_enable";
    /**
     * Chosen once, when the class initializes, from MigrateConfig.isOldPkg(). Changes to that
     * result after class loading do not change the name used here.
     */
    public static final String DEF_NET_HIDE_APP_LIST = (MigrateConfig.isOldPkg() ? "def_net_hide_app_list" : "new_def_net_hide_app_list");
    public static final String APP_CENTER_ENABLE = "def_app_center_enable";
    public static final String DEF_APP_MANAGER_ENABLE = "def_app_manager_enable";
    public static final String FEATURE_APP_MANAGER_ENABLE = "feature_app_manager_enable";
    public static final String FEATURE_NEW_INSTALL_ICON_ENABLE = "feature_new_install_icon_enable";
    public static final String FEATURE_DISPLAY_CUTOUT_MODE = "feature_display_cutout_mode";
    public static final String DEF_CATEGORY_DEFAULT_LAYOUT = "def_category_default_layout";
    public static final String FEATURE_DROP_INFO_ENABLE = "feature_drop_info_enable";
    public static final String FEATURE_LOCK_SCREEN_VERSION = "feature_lock_screen_version";
    public static final String FEATURE_LOCK_SCREEN_ENABLE = "feature_lock_screen_enable";
    public static final String PERSONALIZED_ADVERTISEMNET = "Personalized_advertisement";
    public static final String FEATURE_TORCH_ENABLE = "feature_torch_enable";
    public static final String FEATURE_BATTERY_SAVE_ENABLE = "feature_battery_save_enable";
    public static final String FEATURE_WIFI_AP_ENABLE = "feature_wifi_ap_enable";
    public static final String FEATURE_AUTO_LIGHT_ENABLE = "feature_auto_light_enable";
    public static final String DEF_KUAISHOU_SHOW_ICON = "def_kuaishou_show_icon";
    public static final String FEATURE_DESKTOP_TRANS_ANIM_ENABLE = "feature_desktop_trans_anim_enable";
    public static final String FEATURE_INSTALL_SHORTCUT_ENABLE = "feature_install_shortcut_enable";
    public static final String DEF_LAUNCHER_LOADING_VIEW_ENABLE = "def_launcher_loading_view_enable";
    public static final String DEF_PENDING_ANIM_STYLE = "def_pending_anim_style";
    public static final String FEATURE_DESKTOP_GESTURE_ENABLE = "feature_desktop_gesture_enable";
    public static final String FEATURE_DESKTOP_STYLE_CHANGE_ENABLE = "feature_desktop_style_change_enable";
    public static final String FEATURE_DESKTOP_GRID_CHANGE_ENABLE = "feature_desktop_grid_change_enable";
    public static final String FEATURE_DESKTOP_ICON_CHANGE_ENABLE = "feature_desktop_icon_change_enable";
    public static final String FEATURE_DESKTOP_EFFECT_ENABLE = "feature_desktop_effect_enable";
    public static final String FEATURE_SET_AS_DEFAULT_THEME_ENABLE = "feature_set_as_default_theme_enable";
    public static final String FEATURE_WALLPAPER_SET_SELECTOR_ENABLE = "feature_wallpaper_set_selector_enable";
    public static final String FEATURE_DELETE_EFFECT_ENABLE = "feature_delete_effect_enable";
    public static final String FEATURE_LIVE_WALLPAPER_ENABLE = "feature_live_wallpaper_enable";
    public static final String FEATURE_DESKTOP_LOOP_ENABLE = "feature_desktop_loop_enable";
    public static final String FEATURE_TALLALIX_KNOW_ENABLE = "feature_tallalix_know_enable";
    public static final String FEATURE_TALLALIX_WIDGET_ENABLE = "feature_tallalix_widget_enable";
    public static final String FEATURE_DROP_DIVIDE_ENABLE = "feature_drop_divide_enable";
    public static final String FEATURE_DROP_UNINSTALL_ENABLE = "feature_drop_uninstall_enable";
    public static final String FEATURE_DROP_UNAVAILABLE_ENABLE = "feature_drop_unavailable_enable";
    public static final String FEATURE_SORT_ICON_ENABLE = "feature_sort_icon_enable";
    public static final String FEATURE_ICON_UNREAD_SUPPORT = "feature_icon_unread_support";
    public static final String FEATURE_ALL_APP_RECENTLY_APPS_ENABLE = "feature_allapp_recently_apps_enable";
    public static final String FEATURE_CLOSE_BOTTOM_HOT_SEAT_HEIGHT = "feature_close_bottom_hot_seat_height";
    public static final String FEATURE_SHOW_HOT_SEAT_TEXT = "feature_show_hot_seat_text";
    public static final String FEATURE_SOFTWARE_SHARE_SUPPORT = "feature_sw_share_support";
    public static final String FEATURE_CHECK_UPDATE_SUPPORT = "feature_check_update_support";
    public static final String FEATURE_LOCAL_PUSH_ENABLE = "feature_local_push_enable";
    public static final String FEATURE_FEEDBACK_ENABLE = "feature_feedback_enable";
    public static final String SETTING_FEED_BACK_SHOW = "setting_feed_back_show";
    public static final String FEATURE_QUICK_SETTINGS_ENABLE = "feature_quick_settings_enable";
    public final static String FEATURE_START_LOCATION_WHEN_MOBILE_DATA_OPEN = "feature_start_location_when_mobile_data_open";
    public static final String GOOGLE_SEARCHLAUNCHER_ENABLE = "google_searchlauncher_enable";
    public static final String SETTING_DEF_GRID_ROWS_VALUE = "setting_def_grid_rows_value";
    public static final String DEF_START_BIG_FROM_SETTING = "def_start_big_from_setting";
    public static final String NEWS_PAGE_SCROLL_MODE = "newspage_scroll_mode";
    public static final String NEWSPAGE_BIGNEWS_SOURCE = "newspage_bignews_source";
    public static final String NEWSPAGE_BIGNEWS_MIGU_SWITCH = "newspage_bignews_migu_switch";
    public static final String DESK_ZM_CALENDAR_SHOW = "desk_zmCalendar_show";
    public static final String PRODUCT_FACEBOOK_WEBSITE = "product_facebook_website";
    public static final String PRODUCT_OFFICAL_WEBSITE = "product_offical_website";
    public static final String PRODUCT_NAME = "product_name";
    public static final String PRODUCT_EMAIL = "product_email";
    public static final String DEF_SHOW_DATA_TIPS = "def_show_data_tips";
    public static final String DEF_SHOW_RECENT_MEMORY_ENABLE = "def_show_recent_memory_enable";
    public static final String DEF_LAUNCHER_SIGNIFICANT_MOVE_THRESHOLD = "def_launcher_significant_move_threshold";
    public static final String DEF_LAUNCHER_DB_VERSION = "def_launcher_db_version";
    public static final String DEF_ICONCACHE_DB_VERSION = "def_iconcache_db_version";
    public static final String DEF_APPTYPE_DB_VERSION = "def_apptype_db_version";
    public static final String DEF_WEATHER_DB_VERSION = "def_weather_db_version";
    public static final String DEF_SETTING_DB_VERSION = "def_setting_db_version";
    public static final String DEF_LAUNCHER_ITEM_MOVE_TO_NEXT_CELLLAYOUT_THRESHOLD = "def_launcher_item_move_to_next_cellLayout_threshold";
    public static final String DEF_DYNAMIC_REMIND_ENABLE = "def_dynamic_remind_enable";
    public static final String DEF_WEATHER_SHOW_WIDGET_ICON = "def_weather_show_widget_icon";
    /**
     * Lookups match this exact string, so the partner bool must be named
     * "def_tallalix_konw_enable" as written.
     */
    public static final String DEF_TALLALIX_KNOW_ENABLE = "def_tallalix_konw_enable";
    public static final String DEF_BIG_LAUNCHER_NAME = "def_big_launcher_name";
    public static final String DEF_DYNAMIC_WALLPAPER_ENABLE = "def_dynamic_wallpaper_enable";
    public static final String DEF_CLEAN_WIDGET_SHOW_PERCENT = "def_clean_widget_show_percent";
    public static final String DEF_USE_SYSTEM_DEFAULT_WALLPAPER = "def_use_system_default_wallpaper";
    public static final String DEF_CLOSE_RESET_SYSTEM_WALLPAPER = "def_close_reset_system_wallpaper";
    public static final String DEF_CTS_APP_LIST = "def_cts_app_list";
    public static final String DEF_WIDGET_FIXED_LIST = "def_widget_fixed_list";
    public static final String DEF_IS_LESHI_FEEDBACK = "def_is_leshi_feedback";
    public static final String DEF_UNFOLDER_ITEM_ENABLE = "def_unfolder_item_enable";
    public static final String DEF_LAUNCHER_IS_RUN_FIRST_FLAG = "def_launcher_is_run_first_flag";
    public static final String DEF_LAUNCHER_WORKSPACE_DEFAULT_PAGE = "def_launcher_workspace_default_page";
    public static final String DEF_USE_ICON_IN_APK_ENABLE = "def_use_icon_in_apk_enable";
    public static final String DEF_THEME_APPLY_DIALOG_SWITCH = "def_theme_apply_dialog_switch";
    public static final String APPLY_THEME_PACKAGE_LIST = "apply_theme_package_list";
    public static final String APPLY_THEME_NAME_LIST = "apply_theme_name_list";
    public static final String DEF_APPLY_THEME_PACKAGE = "def_apply_theme_package";

    public static final String DEF_CATEGORY_NEW_APPS = "def_category_new_apps";
    public static final String DEF_SWIPE_VIDEO_SHOW = "def_swipe_video_show";
    public static final String DEF_SWIPE_VIDEO_SHOW_TYPE = "def_swipe_video_show_type";
    /**
     * A plain count rather than a resource name. None of the lookup methods here read it.
     */
    public static final int COMMOM_FOLDER_PAGE_SIZE = 20;

    /**
     * Null means "not loaded yet", and every getter checks it before a lookup. Nothing here resets
     * it after it is set, so a partner package installed later is not seen by this class.
     */
    public static Resources resources;
    /**
     * The package that getIdentifier searches. It is assigned together with resources so that
     * names are always resolved in the same package the Resources object was built from.
     */
    public static String partnerPackageName;
    /**
     * Cached separately from resources and filled only by getPartnerContext. It stays null while
     * neither the test nor the custom package can be opened.
     */
    public static Context partnerContext;

    /**
     * Loads resources of the ".custom" partner package; falls back to the
     * application's own package and resources when it is not installed.
     */
    public static synchronized void loadPartnerResources(Context context) {
        // The custom package name is set before the attempt so the successful path needs no
        // further change. The catch block overwrites it on failure.
        partnerPackageName = context.getPackageName() + CUSTOM_PACKAGE_SUFFIX;
        try {
            resources = context.getPackageManager().getResourcesForApplication(partnerPackageName);
        } catch (PackageManager.NameNotFoundException e) {
            // Fallback: the package name and the Resources are switched to the host app together.
            // Lookups then read the host's own defaults instead of returning the callers' defaults
            // for every name.
            e.printStackTrace();
            partnerPackageName = context.getPackageName();
            resources = context.getResources();
        }
    }

    /**
     * Triggers loading if needed and then returns either the ".custom" package or the host
     * package, whichever supplied the cached Resources.
     */
    public static String getPackageName(Context context) {
        if (resources == null) {
            loadPartnerResources(context);
        }
        return partnerPackageName;
    }

    /**
     * Callers that use these Resources directly must resolve ids with getPackageName(context), not
     * the host package. Otherwise names are looked up in the wrong package.
     */
    public static Resources getResources(Context context) {
        if (resources == null) {
            loadPartnerResources(context);
        }
        return resources;
    }

    /**
     * Same lookup with false as the fallback when the partner package defines no bool of that
     * name.
     */
    public static boolean getBoolean(Context context, String name) {
        return getBoolean(context, name, false);
    }

    /**
     * getIdentifier returns 0 when no resource of type "bool" has this name, and then def is
     * returned. For example, with no def_swipe_video_show bool, getBoolean(ctx,
     * DEF_SWIPE_VIDEO_SHOW, true) gives true. A resource of the same name but another type, such
     * as an integer, does not match.
     */
    public static boolean getBoolean(Context context, String name, boolean def) {
        if (resources == null) {
            loadPartnerResources(context);
        }
        int id = resources.getIdentifier(name, "bool", partnerPackageName);
        return (id != 0) ? resources.getBoolean(id) : def;
    }

    /**
     * Falls back to 0 when no integer of that name exists.
     */
    public static int getInteger(Context context, String name) {
        return getInteger(context, name, 0);
    }

    /**
     * Same id-or-default pattern as getBoolean, restricted to resources of type "integer".
     */
    public static int getInteger(Context context, String name, int def) {
        if (resources == null) {
            loadPartnerResources(context);
        }
        int id = resources.getIdentifier(name, "integer", partnerPackageName);
        return (id != 0) ? resources.getInteger(id) : def;
    }

    /**
     * Returns the color as a packed ARGB int, or def when the partner package has no color of that
     * name.
     */
    public static int getColor(Context context, String name, int def) {
        if (resources == null) {
            loadPartnerResources(context);
        }
        int id = resources.getIdentifier(name, "color", partnerPackageName);
        return (id != 0) ? resources.getColor(id) : def;
    }

    /**
     * A missing name yields "" rather than null, so callers cannot tell a missing string from one
     * defined as empty. Use the overload with a default to tell them apart.
     */
    public static String getString(Context context, String name) {
        if (resources == null) {
            loadPartnerResources(context);
        }
        int id = resources.getIdentifier(name, "string", partnerPackageName);
        return (id != 0) ? resources.getString(id) : "";
    }

    public static String getString(Context context, String name, String def) {
        if (resources == null) {
            loadPartnerResources(context);
        }
        int id = resources.getIdentifier(name, "string", partnerPackageName);
        return (id != 0) ? resources.getString(id) : def;
    }

    /**
     * The result is in dp, not pixels. The dimen is read as a pixel size and converted back with
     * DisplayUtil.px2dip. For example, 48dp on a density-3.0 screen gives 144px, which converts
     * back to about 48, subject to the rounding in both conversions. A missing dimen passes 0 px
     * into the conversion.
     */
    public static int getDimensionDpSize(Context context, String name) {
        if (resources == null) {
            loadPartnerResources(context);
        }
        int id = resources.getIdentifier(name, "dimen", partnerPackageName);
        int dimen = id != 0 ? resources.getDimensionPixelSize(id) : 0;
        return DisplayUtil.px2dip(context, dimen);
    }

    /**
     * Unlike getString, a missing array yields null, so callers of this overload must null-check
     * the result.
     */
    public static String[] getStringArray(Context context, String name) {
        if (resources == null) {
            loadPartnerResources(context);
        }
        int id = resources.getIdentifier(name, "array", partnerPackageName);
        return (id != 0) ? resources.getStringArray(id) : null;
    }

    public static String[] getStringArray(Context context, String name, String[] def) {
        if (resources == null) {
            loadPartnerResources(context);
        }
        int id = resources.getIdentifier(name, "array", partnerPackageName);
        return (id != 0) ? resources.getStringArray(id) : def;
    }

    /**
     * Returns the raw id, 0 when absent. The id belongs to the partner Resources, so the XML must
     * be opened through getResources(context), not the host context's resources.
     */
    public static int getXmlResId(Context context, String name) {
        if (resources == null) {
            loadPartnerResources(context);
        }
        return resources.getIdentifier(name, "xml", partnerPackageName);
    }

    /**
     * Independent of the resources cache. It tries TEST_PACKAGE first and then the ".custom"
     * package, and CONTEXT_IGNORE_SECURITY lets either be opened regardless of the platform's
     * security restrictions. Only a success is cached: while both packages are missing it returns
     * null and retries both on every call.
     */
    public static Context getPartnerContext(Context context) {
        if (partnerContext == null) {
            try {
                // A missing package is expected here, so the exception is swallowed and the next
                // candidate is tried. When both packages are installed, the test package wins.
                partnerContext = context.createPackageContext(TEST_PACKAGE, Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (partnerContext == null) {
                try {
                    partnerContext = context.createPackageContext(context.getPackageName() + CUSTOM_PACKAGE_SUFFIX, Context.CONTEXT_IGNORE_SECURITY);
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
        }
        return partnerContext;
    }

    /**
     * Tri-state cache: -1 means not read yet, 1 means true, 0 means false. After the first call
     * the answer stays fixed even if partner resources change.
     */
    public static int isSwipeVideoGet = -1;

    public static boolean getSwipeVideoSwitch(Context context) {
        if (isSwipeVideoGet == -1) {
            // Defaults to showing when the partner package has no def_swipe_video_show bool.
            isSwipeVideoGet = getBoolean(context, DEF_SWIPE_VIDEO_SHOW, true) ? 1 : 0;
        }
        return isSwipeVideoGet == 1;
    }

    /**
     * Cached like the boolean switches, but -1 is also a storable integer. A partner value of -1
     * is therefore re-read on every call, though it still returns -1.
     */
    public static int SwipeVideoTypeGet = -1;
    public static int getSwipeVideoType(Context context) {
        if (SwipeVideoTypeGet == -1) {
            // The default type depends on MigrateConfig.isOldPkg(): 0 when it is true and 3
            // otherwise. It applies only when the partner package has no def_swipe_video_show_type
            // integer.
            SwipeVideoTypeGet = getInteger(context, DEF_SWIPE_VIDEO_SHOW_TYPE, MigrateConfig.isOldPkg() ? 0 : 3);
        }
        return SwipeVideoTypeGet;
    }

    /**
     * Not cached, so each call repeats the lookup. The default comes from the host context's own
     * def_unfolder_item_enable bool, so the host value applies whenever the partner package does
     * not override it.
     */
    public static boolean isUnfolderItemShow(Context mContext) {
        return Partner.getBoolean(mContext, DEF_UNFOLDER_ITEM_ENABLE, mContext.getResources().getBoolean(R.bool.def_unfolder_item_enable));
    }

    public static int closeHotSeatHeightGet = -1;
    /**
     * Defaults to true when the partner package has no such bool, and keeps the first answer for
     * the rest of the class's life.
     */
    public static boolean getCloseHotSeatHeight(Context context) {
        if (closeHotSeatHeightGet == -1) {
            closeHotSeatHeightGet = getBoolean(context, FEATURE_CLOSE_BOTTOM_HOT_SEAT_HEIGHT, true) ? 1 : 0;
        }
        return closeHotSeatHeightGet == 1;
    }

    public static int showHotSeatTextGet = -1;
    /**
     * The one memoized switch that defaults to false, so hot-seat text is off unless the partner
     * package sets it.
     */
    public static boolean getShowHotSeatText(Context context) {
        if (showHotSeatTextGet == -1) {
            showHotSeatTextGet = getBoolean(context, FEATURE_SHOW_HOT_SEAT_TEXT, false) ? 1 : 0;
        }
        return showHotSeatTextGet == 1;
    }

    public static int isSettingFeedBackGet = -1;
    /**
     * Defaults to true, so the feedback entry shows unless the partner package defines
     * setting_feed_back_show as false.
     */
    public static boolean getSettingFeedBackSwitch(Context context) {
        if (isSettingFeedBackGet == -1) {
            isSettingFeedBackGet = getBoolean(context, Partner.SETTING_FEED_BACK_SHOW, true) ? 1 : 0;
        }
        return isSettingFeedBackGet == 1;
    }

    /**
     * Same uncached pattern as isUnfolderItemShow: the partner bool wins and the host's
     * left_news_page_support_server bool is the fallback.
     */
    public static boolean getNewspageSupportServer(Context mContext) {
        return Partner.getBoolean(mContext, LEFT_NEWS_PAGE_SUPPORT_SERVER, mContext.getResources().getBoolean(R.bool.left_news_page_support_server));
    }
}
