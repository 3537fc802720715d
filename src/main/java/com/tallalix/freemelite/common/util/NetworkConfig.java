/*
 * Holds string keys as public constants for other classes; there are no methods or state. Every
 * value except DESKTOP_APP_HIDE is a compile-time constant, which the Java compiler copies into
 * calling classes. DESKTOP_APP_HIDE is chosen once, when the class is initialized, from
 * MigrateConfig.isOldPkg(): it is desk_app_hide when that returns true and new_desk_app_hide
 * otherwise. Because it is not a compile-time constant, it is read at run time.
 */
package com.tallalix.freemelite.common.util;

import com.tallalix.freemelite.MigrateConfig;

public class NetworkConfig {

    public static final String SWIPEDOWN_LIKEAPP_AD_COUNT = "swipedown_likeapp_ad_count";

    /**
     * 搜索栏配置
     **/
    public static final String DESK_RECOMMEND_SEARCHBOX = "desk_recommend_searchbox";

    /**
     * The constant name and its value differ: lookups use the string newspage_switch.
     */
    public static final String NEWSPAGE_SOURCE =
            "newspage_switch";

    public static final String NEWSPAGE_WEBSITE_ADROI =
            "newspage_website_adroi";

    public static final String DESK_SEARCH_LIKE_APP_ADROI = "desk_search_like_app_adroi";

    /**
     *隐藏桌面上的应用
     **/
    public static final String DESKTOP_APP_HIDE = MigrateConfig.isOldPkg() ? "desk_app_hide" : "new_desk_app_hide";

    public static final String RIGHT_AD_CONFIG = "right_ad_config";

    public static final String DESK_INSTALL_CALENDAR_1 = "desk_install_calendar";

    /**
     * 抽奖
     **/
    public static final String DESK_LAUNCHER_LOTTERY = "launcher_lottery";


    /**
     * Both constants are key strings like the rest; they carry no time value themselves.
     */
    public static final String LAST_LOAD_BOUTIQUE_DATA_TIME = "last_load_boutique_data";

    public static final String LAST_LOAD_NECESSARY_DATA_TIME = "last_load_necessary_data";

    /**
     * folder config
     */
    public static final String FOLDER_BANNER_SWITCH = "folder_banner_switch";
    public static final String FOLDER_COMMON_APP = "folder_common_app";
    public static final String FOLDER_FEATURE_COMMON_APP = "folder_feature_common_app";
    public static final String FOLDER_FEATURE_BOUTIQUE_APP = "folder_feature_boutique_app";
    public static final String FOLDER_FEATURE_NECESSARY_APP = "folder_feature_necessary_app";
    public static final String FOLDER_BOUTIQUE_APP = "folder_boutique_app";

    public static final String FOLDER_NECESSARY_APP = "folder_necessary_app";
    public static final String FOLDER_FEATURE_COMMON_APP_1 = "folder_feature_common_app_1";

    /**
     * This value ends in 1.0, while the count, time, filter switch and resource keys below share
     * the prefix folder_common_app_1_, so none of these strings collide.
     */
    public static final String FOLDER_COMMON_APP_1 = "folder_common_app_1.0";
    public static final String FOLDER_COMMON_APP_COUNT = "folder_common_app_1_count";
    public static final String FOLDER_COMMON_APP_TIME = "folder_common_app_1_time";
    public static final String FOLDER_COMMON_APP_FILTER_SWITCH = "folder_common_app_1_filter_switch";

    public static final String FOLDER_COMMON_APP_RESOURCE = "folder_common_app_1_resource";
    public static final String FOLDER_DISCOVERY_APP_RESOURCE = "folder_discovery_app_1_resource";

}
