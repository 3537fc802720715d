/*
 * Reads and writes typed settings through ContentResolver.call requests to the provider at
 * SettingProvider.getContentUri(). The method string picks the type and direction, the key goes as
 * the call argument, and values travel in a Bundle. Getters send their default under
 * DEFAULT_VALUE_KEY and read the answer from VALUE_KEY, while setters send the value under
 * VALUE_KEY and ignore the reply. Launcher protocol consent is tracked in static flags that are
 * mirrored into CommonPreferences, and setting key strings are grouped in nested NameValueTable
 * classes.
 */
package com.tallalix.freemelite.common.setting;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;

import com.tallalix.freemelite.common.util.CommonPreferences;

public class TallalixSettings {

    /**
     * In-memory flags: clicked starts false and agreed starts true until setProtoClicked or
     * setProtocolResult changes them.
     */
    public static boolean isLauncherProtocolClicked = false;
    public static boolean isLauncherProtocolAgreed = true;
    public static final int LAUNCHER_PROTOCOL_AGREE = 1;
    /**
     * Evaluates to 2; setProtocolResult treats only 1 as agreement, so 2 or any other value counts
     * as not agreed.
     */
    public static final int LAUNCHER_PROTOCOL_CANCEL = LAUNCHER_PROTOCOL_AGREE + 1;

    public static final String TAG = "TallalixSettings";

    public static final String GET_BOOLEAN_KEY = "get_boolean_setting";
    public static final String SET_BOOLEAN_KEY = "set_boolean_setting";
    public static final String GET_STRING_KEY = "get_string_setting";
    public static final String SET_STRING_KEY = "set_string_setting";
    public static final String GET_INTEGER_KEY = "get_integer_setting";
    public static final String SET_INTEGER_KEY = "set_integer_setting";
    public static final String GET_FLOAT_KEY = "get_float_setting";
    public static final String SET_FLOAT_KEY = "set_float_setting";

    public static final String VALUE_KEY = "value";
    public static final String DEFAULT_VALUE_KEY = "default_value";

    public static boolean getBoolean(ContentResolver cr, String name, boolean value) {
        Bundle args = new Bundle();
        // The default also travels with the request under DEFAULT_VALUE_KEY; when the reply is
        // null, it is returned here instead.
        args.putBoolean(DEFAULT_VALUE_KEY, value);
        Bundle bundle = cr.call(SettingProvider.getContentUri(),GET_BOOLEAN_KEY, name, args);
        if (bundle == null) {
            return value;
        }
        // If a reply comes back without VALUE_KEY, Bundle.getBoolean yields false rather than the
        // caller's default; the float, int and string getters likewise yield 0f, 0 and null.
        return bundle.getBoolean(VALUE_KEY);
    }
    public static float getFloat(ContentResolver cr, String name, float value) {
        Bundle args = new Bundle();
        args.putFloat(DEFAULT_VALUE_KEY, value);
        Bundle bundle = cr.call(SettingProvider.getContentUri(),GET_FLOAT_KEY, name, args);
        if (bundle == null) {
            return value;
        }
        return bundle.getFloat(VALUE_KEY);
    }

    /**
     * Like the other getters, this one returns the passed default when the reply is null.
     */
    public static int getInt(ContentResolver cr, String name, int value) {
        Bundle args = new Bundle();
        args.putInt(DEFAULT_VALUE_KEY, value);
        Bundle bundle = cr.call(SettingProvider.getContentUri(),GET_INTEGER_KEY, name, args);
        if (bundle == null) {
            return value;
        }
        return bundle.getInt(VALUE_KEY);
    }

    public static String getString(ContentResolver cr, String name, String value) {
        Bundle args = new Bundle();

        args.putString(DEFAULT_VALUE_KEY, value);
        Bundle bundle = cr.call(SettingProvider.getContentUri(),GET_STRING_KEY, name, args);
        if (bundle == null) {
            return value;
        }
        return bundle.getString(VALUE_KEY);
    }

    public static boolean getBoolean(ContentResolver cr, String name) {
        return getBoolean(cr, name, false);
    }

    public static float getFloat(ContentResolver cr, String name) {
        return getFloat(cr, name, 0f);
    }

    public static int getInt(ContentResolver cr, String name) {
        // Unlike the other one-argument getters, which fall back to false, 0f and the empty
        // string, the int default here is -1.
        return getInt(cr, name, -1);
    }

    public static String getString(ContentResolver cr, String name) {
        return getString(cr, name, "");
    }

    /**
     * Builds one URI per key by appending the name as the final path segment, e.g. the content URI
     * followed by /launcher.theme_package.
     */
    public static Uri getUriFor(String name) {
        return Uri.withAppendedPath(SettingProvider.getContentUri(), name);
    }

    public static void putBoolean(ContentResolver cr, String name, boolean value) {
        Bundle args = new Bundle();
        args.putBoolean(VALUE_KEY, value);
        // The Bundle returned by call is discarded, so a setter gives no sign of whether the write
        // took effect.
        cr.call(SettingProvider.getContentUri(), SET_BOOLEAN_KEY, name, args);
    }

    public static void putFloat(ContentResolver cr, String name, float value) {
        Bundle args = new Bundle();
        args.putFloat(VALUE_KEY, value);
        cr.call(SettingProvider.getContentUri(), SET_FLOAT_KEY, name, args);
    }

    public static void putInt(ContentResolver cr, String name, int value) {
        Bundle args = new Bundle();
        args.putInt(VALUE_KEY, value);
        cr.call(SettingProvider.getContentUri(), SET_INTEGER_KEY, name, args);
    }

    public static void putString(ContentResolver cr, String name, String value) {
        Bundle args = new Bundle();
        args.putString(VALUE_KEY, value);
        cr.call(SettingProvider.getContentUri(), SET_STRING_KEY, name, args);
    }

    public static void setProtoClicked(boolean clicked) {
        isLauncherProtocolClicked = clicked;
        // Updates the static flag first, then persists it under launcher_protocol_clicked.
        CommonPreferences.get().put("launcher_protocol_clicked", isLauncherProtocolClicked);
    }

    /**
     * Example: result 1 sets agreed to true and result 2 sets it to false. The raw int is stored
     * under launcher_protocol_result, and the final setProtoClicked(true) marks the protocol as
     * answered either way.
     */
    public static void setProtocolResult(int result) {
        isLauncherProtocolAgreed = (result == LAUNCHER_PROTOCOL_AGREE);
        CommonPreferences.get().put("launcher_protocol_result", result);
        setProtoClicked(true);
    }

    /**
     * Each nested class holds key strings for one area, mostly prefixed with that area's name, and
     * inherits NAME plus the BaseColumns constants _ID and _COUNT from NameValueTable.
     */
    public static final class Global extends NameValueTable {
        public static final String SUSPENDED_BALL_ENABLED =
                                        "global.suspended_ball_enable";
    }

    public static final class Launcher extends NameValueTable {
        /** launcher first run app */
        public static final String FIRST_RUN_APP = "launcher.first_run_app";

        public static final String LAUNCHER_APP_ICON_SIZE_PX = "launcher.app_icon_size_px";
        public static final String LAUNCHER_APP_LABEL_SIZE_PX = "launcher.app_label_size_px";
        public static final String LAUNCHER_APP_ICON_LABEL_PADDING_PX = "launcher.app_label_padding_px";
        public static final String LAUNCHER_WALLPAPER_SCROLL_ENABLE = "launcher_wallpaper_scroll_enabled";

        public static final String LAUNCHER_APLAY_THEME_STATUE = "launcher.aplay.theme_statue";
        public static final String LAUNCHER_THEME_PACKAGE = "launcher.theme_package";
        public static final String LAUNCHER_WORKSPACE_ICON_LABEL_COLOR = "launcher.workspace_label_color";
    }

    public static final class Notify extends NameValueTable {
        public static final String NOTIFY_NEW_THEME  = "notify.new_theme";
        public static final String NOTIFY_NEW_WALLPAPER = "notify.new_wallpaper";
        public static final String NOTIFY_LOW_BATTERY = "notify.low_battery";
        public static final String NOTIFY_LOW_MEMORY = "notify.low_memory";
        public static final String NOTIFY_DEFAULT_HOME = "notify.def_home";
    }

    public static final class Advertise extends NameValueTable {
        public static final String AD_TEST_MODE      = "ad.test_mode";
        public static final String AD_OFFLINE_MODE   = "ad.offline_mode";
        public static final String AD_GLOBAL_SWITCH  = "ad.global_switch";
    }

    public static class NameValueTable implements BaseColumns {
        public static final String NAME = "name";
    }
}
