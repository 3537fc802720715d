/*
 * Shared constants grouped by purpose in nested holder classes: failure, refresh, loading and
 * download tags, fragment and source tags, request codes, server message codes, preference keys,
 * cache keys and author tabs. DownloadTaskId is the only mutable member, a static map that all
 * callers share.
 */
package com.tallalix.freemelite.themeclub.common;

import com.tallalix.freemelite.common.util.CommonFileProvider;

import java.util.HashMap;
import java.util.Map;

public class ThemeClubConfig {

    /**
     * Values 1 to 3 repeat those in ThemeTag, so the receiver of a tag must already know which set
     * it belongs to.
     */
    public class WallpaperTag {
        public static final int MAIN_WALLPAPER_FAILURE      = 0x1;
        public static final int SUBJECT_WALLPAPER_FAILURE   = 0x2;
        public static final int SAME_SUBJECT_WALLPAPER_FAILURE   = 0x3;
    }

    public class ThemeTag {
        public static final int MAIN_THEME_FAILURE = 0x1;
        public static final int SUBJECT_THEME_FAILURE = 0x2;
        public static final int SAME_SUBJECT_THEME_FAILURE   = 0x3;
        public static final int THEME_DETAIL_PACKAGE = 0x4;
    }

    public class RefreshTag {
        public static final int REFRESH_SUCCESS = 0x1;
        public static final int REFRESH_NO_DATA = 0x2;
        public static final int REFRESH_FAILURE = 0x3;
        public static final int REFRESH_CAN_NOT_LOADMORE = 0x4;
    }

    public class PermissionCode {
        /**
         * The request code passed to RuntimePermissionRequest.checkPermission, which comes back in
         * onRequestPermissionsResult to identify this request.
         */
        public static final int STORAGE_REQUEST_CODE = 0x3f2;
    }

    public class MineSourceTag{
        public static final int SYSTEM_SOURCE = 0x0;
        public static final int DOWNLOAD_SOURCE = 0x1;
    }

    /**
     * Top-level tabs use 0 to 3 and sub-pages use 10 to 14, so the two ranges never collide.
     */
    public class FragmentTag {
        public static final String FRAGMENT_TAG_KEY = "fragmentTagKey";
        public static final int THEME_FRAGMENT = 0x0;
        public static final int WALLPAPER_FRAGMENT = 0x1;
        public static final int LOCKSCREEN_FRAGMENT = 0x2;
        public static final int MINE_FRAGMENT = 0x3;

        public static final int MINE_THEME_FRAGMENT = 10;
        public static final int MINE_WALLPAPER_FRAGMENT = 11;
        public static final int MIN_LOCKSCREEN_FRAGMENT = 12;
        public static final int AUTHOR_THEME_FRAGMENT = 13;
        public static final int AUTHOR_WALLPAPER_FRAGMENT = 14;

    }

    public class ThemeDetailType {
        public static final String IS_MINE_THEME_DETAIL = "mineTheme";
        public static final String IS_MAIN_THEME_DETAIL = "mainTheme";
    }

    public class LoadingTag {
        public static final int DATA_LOADINGING = 0x1;
        public static final int DATA_LOADING_ERROR = 0x2;
        public static final int DATA_LOADING_NETWORK_ERROT = 0x3;
        public static final int NO_NETWORK_TIP = 0x4;
    }

    public class DownloadTag {
        public static final int DOWNLOAD_START = 0x1;
        public static final int DOWNLOAD_COMPELTED = 0x2;
        public static final int DOWNLOAD_RESET = 0x3;
    }

    /**
     * Must be a static nested class because APK_FILE_PATH_AUTHOITY comes from a method call. An
     * inner (non-static) class may only declare compile-time constant static fields.
     */
    public static class ApkInstallTag {


        /**
         * 跳转安装第三方应用界面的requestCode
         */
        public static final int INSTALL_REQUEST_CODE = 2019;
        /**
         * 安装的类型
         */
        public static final String APK_INSTALL_TYPE = "application/vnd.android.package-archive";
        /**
         * FileProvider 的 authority
         */
        public static final String APK_FILE_PATH_AUTHOITY = CommonFileProvider.getAuthority();

        /**
         * 应用商店通过FROM安装的时候带的标签，可以不加
         */
        public static final String APK_DROI_APP_MARKET_TAG = "FromTydKeDouMarket";

    }

    /**
     * These strings are stored preference keys. Renaming one makes previously saved values
     * unreachable.
     */
    public class PreferencesTag {
        public static final String PRE_THEME_CLUB_APK_PATH = "pre_theme_club_apk_path";
        public static final String PRE_WALLPAPER_USE_PATH = "pre_wallpaper_use_path";
    }

    /**
     * A plain HashMap that any caller can modify. It is not synchronized, so concurrent writers
     * must lock on their own.
     */
    public static Map<String, Integer> DownloadTaskId = new HashMap<>();


    public class SubjectConfig {
        public static final int NO_RECOMMENDED = 0x2;
        public static final int RECOMMENDED = 0x1;
    }

    /**
     * Twenty recommended themes in two columns, with one topic item placed at position 0.
     */
    public class ThemeRecommendConfig {
        public static final int RECOMMEND_THEME_SIZE = 20;

        public static final int RECOMMNEND_THEME_TOPIC_SIZE = 1;

        public static final int RECOMMEND_THEME_COLUMN = 2;

        public static final int RECOMMEND_THEME_TOPIC_POSITION = 0;
    }

    public class HTTP {
        /**
         * 300001 to 300007 run in sequence, while 300017 and 100005 sit outside that run. A new
         * code must not repeat any of these values.
         */
        public class RequestMessageCode {

            public static final int MESSAGE_CODE_RECOMMEND_THEME = 300001;
            public static final int MESSAGE_CODE_SAME_SUBJECT_THEME = 300002;
            public static final int MESSAGE_CODE_RECOMMEND_SUBJECT = 300003;
            public static final int MESSAGE_CODE_MAIN_THEME = 300004;
            public static final int MESSAGE_CODE_MAIN_WALLPAPER = 300005;
            public static final int MESSAGE_CODE_SAME_SUBJECT_WALLPAPER = 300006;
            public static final int MESSAGE_CODE_PACKAGENAME_THEME = 300007;


            public static final int MESSAGE_CODE_DOWNLOAD_DATA = 100005;
            public static final int MESSAGE_CODE_AUTHOR_THEME = 300017;

        }
        public static final String FREEMELITE_THEME_CLUB_URL = "http://themeclub.example:3275";
        public static final String FREEMELITE_THEME_CLUB_URL_TEST = "http://192.168.0.52:3275";
        // 加密解密 key
        public static final String ENCODE_DECODE_KEY = "ENCODE_DECODE_KEY_PLACEHOLDER";

    }

    /**
     * Cache keys for stored models. Each key must stay unique, or two models would overwrite each
     * other.
     */
    public class DataCacheTyle {
        public static final String MAIN_THEME_MODLE_KEY = "main_theme_modle_key";
        public static final String SUBJECT_THEME_MODLE_KEY = "subject_theme_modle_key";
        public static final String MAIN_WALLPAPER_MODEL_KEY = "main_wallpaper_model_key";
        public static final String SUBJECT_WALLPAPER_MODLE_KEY = "subject_wallpaper_modle_key";
    }

    /**
     * Tab indices 0 and 1 have the same values as FragmentTag.THEME_FRAGMENT and
     * WALLPAPER_FRAGMENT, but they form a separate set used only on the author screen.
     */
    public class AuthorDetailTag {
        public static final String AUTHOR_DETAIL_KEY = "author";
        public static final int THEME_AUTHOR_FRAGMENT = 0x0;
        public static final int WALLPAPER_AUTHOR_FRAGMENT = 0x1;

    }
}
