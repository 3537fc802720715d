/*
 * Reads restriction switches and lists published by the com.tallalix.healthcontrol package, and
 * opens that package's screens. Switches come from Settings.System and vendor system properties.
 * Lists come from queries on the package's content provider. Screens are opened with action
 * intents bound to the package through setPackage. Boolean checks are built on getSettingInt,
 * which turns a missing setting into 0, so each allow check below is true on a device that never
 * wrote the setting. Observers registered per DataType are tracked in contentObservers, so
 * unRegisterContentObserver only undoes registrations made through this manager.
 */
package com.tallalix.healthcontrol.external;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;

import com.tallalix.healthcontrol.external.mode.BRAccessStatus;
import com.tallalix.healthcontrol.external.mode.DataType;

import java.util.ArrayList;
import java.util.List;

public class HCManager {
    /**
     * Eagerly created shared instance; getInstance returns it, so every caller shares the same
     * contentObservers list.
     */
    public static final HCManager INSTANCE = new HCManager();
    /**
     * Holds each observer passed to registerContentObserver until unRegisterContentObserver
     * removes it. The contains checks on it reject registering the same observer twice.
     */
    public final List<ContentObserver> contentObservers = new ArrayList<>();

    public static HCManager getInstance() {
        return INSTANCE;
    }

    /**
     * The allow-list switch is checked first, so it wins when both switches are 1. For example,
     * white 1 and black 1 gives WHITE_LIST, and white 0 and black 1 gives BLACK_LIST. Both
     * switches read as 0 when unset, which gives UNKNOW.
     */
    public final BRAccessStatus getBrowserAccessStatus(Context context) {
        int whiteEnable = Settings.System.getInt(context.getContentResolver(),
                "tallalix_health_control_content_browser_allow_access_enabled", 0);
        int blackEnable = Settings.System.getInt(context.getContentResolver(),
                "tallalix_health_control_content_browser_no_access_enabled", 0);
        if (whiteEnable == 1) {
            return BRAccessStatus.WHITE_LIST;
        }
        if (blackEnable == 1) {
            return BRAccessStatus.BLACK_LIST;
        }
        return BRAccessStatus.UNKNOW;
    }

    /**
     * Returns 0 when the setting is absent. isTeenEnable needs this value to be exactly 2.
     */
    public final int getHealthControlState(Context context) {
        return Settings.System.getInt(context.getContentResolver(), "tallalix_health_control_state", 0);
    }

    /**
     * A read-only vendor property read with a -1 default, so an absent property never matches the
     * 1 or 2 tested by the support checks.
     */
    public final int getSystemPropertyInt(String key) {
        return SystemProperties.getInt(key, -1);
    }

    public final boolean isPhoneUsageRestrictionsEnabled(Context context) {
        return getSettingInt(context, "tallalix_health_control_phone_usage_restrictions_enabled") == 1;
    }

    /**
     * Packs only the arguments that carry a value into a nested Bundle under
     * key_request_data_bundle. A null type, empty strings, a zero versionCode and a null uriPath
     * are all left out. Returns true whenever no exception is thrown, including the case where
     * activity is null and nothing is started. A failed launch, such as no matching activity, is
     * printed and reported as false.
     */
    public final boolean sendRequestUi(Activity activity, DataType type, String appName, String pkgName, long versionCode, String appInfo, Uri uriPath) {
        boolean isStartActivityPermitted;
        try {
            Intent request = new Intent("com.tallalix.intent.action.SHOW_REQUEST_UI");
            Bundle bundle = new Bundle();
            if (type != null) {
                bundle.putInt("key_request_type", type.getValue());
            }
            if (!TextUtils.isEmpty(appName)) {
                bundle.putString("key_request_appName", appName);
            }
            if (!TextUtils.isEmpty(pkgName)) {
                bundle.putString("key_request_pkgName", pkgName);
            }
            if (versionCode != 0) {
                bundle.putLong("key_request_versionCode", versionCode);
            }
            if (!TextUtils.isEmpty(appInfo)) {
                bundle.putString("key_request_appInfo", appInfo);
            }
            // The Uri is stored under the same key as appInfo, so a non-null uriPath takes the
            // place of any appInfo string put just above.
            if (uriPath != null) {
                bundle.putString("key_request_appInfo", String.valueOf(uriPath));
            }
            if (activity != null) {
                // Tells the receiving screen which package made the request.
                bundle.putString("key_request_calling_pkg", activity.getPackageName());
            }
            request.putExtra("key_request_data_bundle", bundle);
            // Restricts resolution to the health control package, so only its activity can handle
            // the action.
            request.setPackage("com.tallalix.healthcontrol");
            if (activity != null) {
                activity.startActivity(request);
            }
            isStartActivityPermitted = true;
        } catch (Exception e) {
            isStartActivityPermitted = false;
            e.printStackTrace();
        }
        return isStartActivityPermitted;
    }

    /**
     * Any absent setting reads as 0, and the boolean checks below depend on that default.
     */
    public final int getSettingInt(Context context, String settingName) {
        return Settings.System.getInt(context.getContentResolver(), settingName, 0);
    }

    /**
     * Defaults to 100 when unset, which isAllowMarketInstallApk treats as allowed.
     */
    public int getAllowMarketInstallAppsLevel(Context context) {
        return Settings.System.getInt(context.getContentResolver(),
                "tallalix_health_control_content_market_allow_level",
                100);

    }

    /**
     * Fetches only the URLs for the list that is currently active. The where argument is the
     * numeric value of getBrowserAccessStatus. When both switches are off, the query uses UNKNOW's
     * value.
     */
    public List<String> getBrowserUrlList(Context context) {
        List<String> urlList = new ArrayList<>();
        int type = getBrowserAccessStatus(context).getValue();
        Uri uriAll_Data = Uri.parse("content://com.tallalix.healthcontrol/web_url_filter");
        String uriTypeQuery = "type=?";
        String[] mWhereArgsData = new String[]{String.valueOf(type)};

        // try-with-resources closes the cursor. A null cursor or a failed query is caught below,
        // and the list gathered so far is returned.
        try (Cursor cursor = context.getContentResolver().query(uriAll_Data, null,
                uriTypeQuery, mWhereArgsData, null)) {
            while (cursor.moveToNext()) {
                int columnIndexUri = cursor.getColumnIndex("web_url");
                int columnIndexType = cursor.getColumnIndex("type");
                // Rows are only read when both columns exist. Otherwise nothing is added and the
                // loop moves on.
                if (columnIndexUri >= 0 && columnIndexType >= 0) {
                    String uri = cursor.getString(columnIndexUri);
                    urlList.add(uri);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlList;
    }

    public int getContactCommunicationState( Context context) {
        return getSettingInt(context, "tallalix_health_control_communication_contacts_allowed");
    }

    /**
     * Reads every row of the contact filter without a selection and collects its phone_number
     * column. An exception, including one from a null cursor, is printed and leaves the list as
     * far as it got.
     */
    public List<String> getContactsWhiteList(Context context) {
        List<String> whiteContactLists = new ArrayList<>();
        Uri uriAll_Data = Uri.parse("content://com.tallalix.healthcontrol/contact_filter");
        try (Cursor cursor = context.getContentResolver().query(uriAll_Data, null,
                null, null, null)) {
            while (cursor.moveToNext()) {
                String phoneNUM = cursor.getString(cursor.getColumnIndex("phone_number"));
                whiteContactLists.add(phoneNUM);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return whiteContactLists;
    }

    /**
     * Only app_time rows whose status column equals "-1" are returned. The selection passes the
     * value as a bound argument.
     */
    public List<String> getForbidAppList(Context context) {
        List<String> forbidAppList = new ArrayList<>();
        Uri uriAll_Data_FORBIDDEN = Uri.parse("content://com.tallalix.healthcontrol/app_time");
        String value = "-1";
        String uriType = "status=?";
        String[] mWhereArgsData = new String[]{value};
        try (Cursor cursor = context.getContentResolver().query(uriAll_Data_FORBIDDEN, null,
                uriType, mWhereArgsData, null)) {
            while (cursor.moveToNext()) {
                String pkgName = cursor.getString(cursor.getColumnIndex("package_name"));
                forbidAppList.add(pkgName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return forbidAppList;
    }

    public int getGenderOfTeen(Context context) {
        return getSettingInt(context, "tallalix_health_control_baby_portrait_gender");
    }

    /**
     * Returns the package_name of every timeout_usage_app row, with no filter. Failures yield the
     * list built up to that point.
     */
    public List<String> getTimeOutAppList(Context context) {
        List<String> timeoutAppLists = new ArrayList<>();
        Uri uriAll_Data = Uri.parse("content://com.tallalix.healthcontrol/timeout_usage_app");
        try (Cursor cursor = context.getContentResolver().query(uriAll_Data, null,
                null, null, null)) {
            while (cursor.moveToNext()) {
                String pkgName = cursor.getString(cursor.getColumnIndex("package_name"));
                timeoutAppLists.add(pkgName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeoutAppLists;
    }

    /**
     * Same pattern as the other list readers, over white_list_app with no selection.
     */
    public List<String> getWhiteListApps(Context context) {
        List<String> list = new ArrayList<>();
        Uri uriAll_Data = Uri.parse("content://com.tallalix.healthcontrol/white_list_app");
        try (Cursor cursor = context.getContentResolver().query(uriAll_Data, null,
                null, null, null)) {
            while (cursor.moveToNext()) {
                String pkg = cursor.getString(cursor.getColumnIndex("package_name"));
                list.add(pkg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public boolean isAllowAccessUrl(Context context) {
        return getSettingInt(context, "tallalix_health_control_content_browser_allow_access_enabled") == 1;
    }

    /**
     * Allowed when the setting reads 0, so an unset value also allows edits. Any non-zero value
     * blocks them.
     */
    public boolean isAllowEditContact(Context context) {
        return getSettingInt(context, "tallalix_health_control_communication_allow_edit_contacts_enabled") == 0;
    }

    public boolean isAllowEnterNegativeScreen(Context context) {
        return getSettingInt(context, "tallalix_health_control_system_assistant_enabled") == 0;
    }

    public boolean isAllowGlobalSearch(Context context) {
        return getSettingInt(context, "tallalix_health_control_system_global_search_enabled") == 0;
    }

    public boolean isAllowInstallApps(Context context) {
        return getSettingInt(context, "tallalix_health_control_system_app_install_enabled") == 0;
    }

    /**
     * True only for level 100, which is also the unset default. Any other level, for example 50,
     * returns false.
     */
    public boolean isAllowMarketInstallApk(Context context) {
        return getAllowMarketInstallAppsLevel(context) == 100;
    }

    public boolean isAllowOpenDataConnect(Context context) {
        return getSettingInt(context, "tallalix_health_control_system_mobile_data_enabled") == 0;
    }

    public boolean isAllowUnInstallApps(Context context) {
        return getSettingInt(context, "tallalix_health_control_system_app_uninstall_enabled") == 0;
    }

    public boolean isBlockAccessUrl(Context context) {
        return getSettingInt(context, "tallalix_health_control_content_browser_no_access_enabled") == 1;
    }

    public boolean isDeviceBound(Context context) {
        return getSettingInt(context, "tallalix_health_control_is_device_bound") == 1;
    }

    public boolean isNeedCallVerification( Context context) {
        return getSettingInt(context, "tallalix_health_control_call_verification_enabled") == 1;
    }

    /**
     * Requires all three conditions. For example, property 1, state 2 and restrictions 1 gives
     * true, while state 1 gives false even with restrictions on.
     */
    public boolean isTeenEnable(Context context) {
        return isTeenModeSupport() && getHealthControlState(context) == 2 && isPhoneUsageRestrictionsEnabled(context);
    }

    /**
     * The property value 1 selects this mode and 2 selects the phone mode checked below. A device
     * can report at most one of them.
     */
    public boolean isTeenModeSupport() {
        return getSystemPropertyInt("ro.vendor.tallalix.teen_type") == 1;
    }

    /**
     * Unlike isTeenEnable, this check does not consult getHealthControlState.
     */
    public boolean isTeenPhEnable(Context context) {
        return isTeenPhoneSupport() && isPhoneUsageRestrictionsEnabled(context);
    }

    public boolean isTeenPhoneSupport() {
        return getSystemPropertyInt("ro.vendor.tallalix.teen_type") == 2;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work from a Context that is not an Activity.
     * Without it, such a launch throws, and that would be reported as false here.
     */
    public boolean openMarketRestrictionUI( Context context) {
        boolean isStartActivityPermitted;
        try {
            Intent intent = new Intent("com.tallalix.intent.action.SHOW_MARKET_RESTRICTION_UI");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.tallalix.healthcontrol");
            intent.putExtra("is_third_party", true);
            context.startActivity(intent);
            isStartActivityPermitted = true;
        } catch (Exception e) {
            isStartActivityPermitted = false;
            e.printStackTrace();
        }
        return isStartActivityPermitted;
    }

    /**
     * Delegates with no extras bundle.
     */
    public boolean openPasswordVerifyUI( Activity activity, int requestCode) {
        return openPasswordVerifyUI(activity, requestCode, null);
    }

    /**
     * Returns false if activity is null or the launch fails, since the resulting exception is
     * caught.
     */
    public boolean openPreBindingUi( Activity activity) {
        boolean isStartActivityPermitted;
        try {
            Intent intent = new Intent("com.tallalix.intent.action.SHOW_PRE_BINDING_UI");
            intent.setPackage("com.tallalix.healthcontrol");
            activity.startActivity(intent);
            isStartActivityPermitted = true;
        } catch (Exception e) {
            isStartActivityPermitted = false;
            e.printStackTrace();
        }
        return isStartActivityPermitted;
    }

    /**
     * Passes a null Uri, so the appInfo string stays under its key.
     */
    public boolean openRequestUI( Activity activity, DataType type, String appName,
                                  String pkgName, long versionCode, String appInfo) {
        return sendRequestUi(activity, type, appName, pkgName, versionCode, appInfo, null);
    }

    /**
     * Returns false for a null context, a null observer, a code that DataType.getByCode does not
     * resolve, or an observer already tracked. A DataType with no case below leaves both targets
     * null. In that case the observer is still added to contentObservers, but the method returns
     * false without registering anything.
     */
    public boolean registerContentObserver( Context context,
                                            DataType type, ContentObserver contentObserver) {
        if (context == null) {
            return false;
        }
        if (contentObserver == null) {
            return false;
        }
        DataType cur = DataType.getByCode(type.getValue());
        if (cur == null) {
            return false;
        }

        // List types are watched through the provider URI, switches through their setting URI
        String uri = null;
        String settingName = null;
        switch (cur) {
            case TYPE_FORBIND_APP:
                uri = "content://com.tallalix.healthcontrol/app_time";
                break;
            case TYPE_NEGATIVE_SCREEN:
                settingName = "tallalix_health_control_system_assistant_enabled";
                break;
            case TYPE_TIMEOUT_APP:
                uri = "content://com.tallalix.healthcontrol/timeout_usage_app";
                break;
            case TYPE_WEB_URI:
                uri = "content://com.tallalix.healthcontrol/web_url_filter";
                break;
            case TYPE_WHITELIST_APP:
                uri = "content://com.tallalix.healthcontrol/white_list_app";
                break;
            case TYPE_CONTACT:
                uri = "content://com.tallalix.healthcontrol/contact_filter";
                break;
            case TYPE_DEVICE_BOUND:
                settingName = "tallalix_health_control_is_device_bound";
                break;
            case TYPE_GLOBAL_SEARCH:
                settingName = "tallalix_health_control_system_global_search_enabled";
                break;
            case TYPE_INSTALL_APP:
                settingName = "tallalix_health_control_system_app_install_enabled";
                break;
            case TYPE_TEEN_MODE:
                settingName = "tallalix_health_control_phone_usage_restrictions_enabled";
                break;
            case TYPE_UNINSTALL_APP:
                settingName = "tallalix_health_control_system_app_uninstall_enabled";
                break;
        }
        Uri uriSetting = null;
        // Each case sets only one of the two names. Setting switches are watched through their
        // Settings.System URI, and provider lists are watched through the parsed content URI.
        if (settingName != null) {
            uriSetting = Settings.System.getUriFor(settingName);
        } else {
            if (uri != null) {
                uriSetting = Uri.parse(uri);
            }
        }
        if (!contentObservers.contains(contentObserver)) {
            contentObservers.add(contentObserver);
            if (uriSetting != null) {
                // notifyForDescendants is true, so changes to child URIs under a provider path
                // also reach the observer.
                context.getContentResolver().registerContentObserver(uriSetting, true, contentObserver);
                return true;
            }
        }
        return false;
    }

    /**
     * Only observers recorded in contentObservers are unregistered. An observer registered with
     * the resolver by other means is left alone, and the method returns false for it.
     */
    public boolean unRegisterContentObserver( Context context, ContentObserver contentObserver) {
        if (null != context) {
            if (contentObserver != null && contentObservers.contains(contentObserver)) {
                contentObservers.remove(contentObserver);
                context.getContentResolver().unregisterContentObserver(contentObserver);
                return true;
            }
        }
        return false;
    }

    /**
     * The result comes back to the activity's onActivityResult with this requestCode. The extras
     * in bundle are copied into the intent when present.
     */
    public boolean openPasswordVerifyUI( Activity activity, int requestCode, Bundle bundle) {
        boolean isStartActivityPermitted;
        try {
            Intent intent = new Intent("com.tallalix.intent.action.SHOW_PASSWORD_UI");
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.setPackage("com.tallalix.healthcontrol");
            activity.startActivityForResult(intent, requestCode);
            isStartActivityPermitted = true;
        } catch (Exception e) {
            isStartActivityPermitted = false;
            e.printStackTrace();
        }
        return isStartActivityPermitted;
    }

    public boolean openRequestUI( Activity activity, DataType type, String appName,
                                  String pkgName, Uri appInfo) {
        // Passes versionCode 0 and a null appInfo string, so neither is put into the request
        // bundle and only the Uri fills the appInfo key.
        return sendRequestUi(activity, type, appName, pkgName, 0, null, appInfo);
    }

    /**
     * Same launch as the Activity variant, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public boolean openPasswordVerifyUI( Fragment fragment, int requestCode, Bundle bundle) {
        boolean isStartActivityPermitted;
        try {
            Intent intent = new Intent("com.tallalix.intent.action.SHOW_PASSWORD_UI");
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.setPackage("com.tallalix.healthcontrol");
            fragment.startActivityForResult(intent, requestCode);
            isStartActivityPermitted = true;
        } catch (Exception e) {
            isStartActivityPermitted = false;
            e.printStackTrace();
        }
        return isStartActivityPermitted;
    }
}
