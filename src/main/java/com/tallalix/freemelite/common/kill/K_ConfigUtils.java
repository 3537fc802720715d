/*
 * Builds the comma-separated list of package names kept out of screen-off cleanup, and reads
 * related device configuration. getWhitePkgName merges several sources in a fixed order:
 * locked-task entries from a settings key, or a built-in default list when those give nothing;
 * then a framework string-array resource, user-chosen packages from CommonPreferences, and two
 * fixed packages. setWhitePkgName writes back to the same settings key, using colons as
 * separators. A lazily created singleton holds the application context that the instance methods
 * use. Static helpers read and decode a config file under /system/etc, and reloadButtons lists the
 * package names of recent tasks.
 */
package com.tallalix.freemelite.common.kill;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.freemelite.common.util.DeviceInfoUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class K_ConfigUtils {
    /**
     * Set once by getInstance and never cleared, so every later caller shares this object.
     */
    public static K_ConfigUtils instance;
    /**
     * Used by getWhitePkgName only when the settings key yields an empty string.
     */
    public String defaultWhitePkgName = "com.tencent.mobileqq,com.tencent.mm,com.tencen1.mm,com.netease.cloudmusic,com.tencent.qqmusic,fm.xiami.main,com.kugou.android,cn.kuwo.player,com.sds.android.ttpod,com.duomi.android,com.ting.mp3.android,fm.qingting.qtradio,com.ximalaya.ting.android,cmccwm.mobilemusic,bubei.tingshu,jp.naver.line.android,com.immomo.momo,com.yx,com.alibaba.mobileim,com.whatsapp,com.google.android.googlequicksearchbox";

    public static final String K_SERVER_VERSION = "k_security_server_version";
    public static final String K_SERVER_LAST_TIME = "k_security_server_last_time";
    public static final String K_SERVER_CHANNEL = "k_security_server_channel";
    public static final String K_SERVER_RESPONSE = "k_server_response_data";
    // Context
    public Context context = null;

    public K_ConfigUtils(Context context) {
        // Keeps the application context rather than the caller's context, which the static
        // singleton would otherwise hold for the life of the process.
        this.context = context.getApplicationContext();
        initSharedPreferences();
    }

    /**
     * Synchronized so that concurrent first calls create one instance; once it exists, the context
     * argument is ignored.
     */
    public static synchronized K_ConfigUtils getInstance(Context context) {
        if (instance == null) {
            instance = new K_ConfigUtils(context);
        }
        return instance;
    }
    public void initSharedPreferences() {
    }
    public static final String Project_config_path = "/system/etc/";

    /**
     * Returns the decoded file contents, or null when the file does not exist, so callers can tell
     * "no file" from a file that failed to decode.
     */
    public static String readConfigFromProject(){
        File file = new File("/system/etc/default_local_config");
        if (file.exists()) {
            return readStringData(file);
        }
        return null;
    }

    /**
     * Returns null when the file is null or missing, an empty string when reading or decoding
     * throws, and otherwise the decoded text.
     */
    public static String readStringData(File file) {
        String content = "";
        if (file != null && file.exists()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(
                        new FileInputStream(file), "utf-8"));
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    // Lines are joined with no separator, so content split over several lines
                    // reaches the decoder as one string.
                    content += line;
                }
                DebugUtil.debugLaunch(K_Screen_Off_Kill.tag,"readStringData PJ before:"+content);
                // The whole concatenated content is passed to K_AESUtil_ForProject.decode with a
                // fixed key, and whatever it returns replaces the raw text.
                content = K_AESUtil_ForProject.decode("CONFIG_KEY_PLACEHOLDER",content);
                DebugUtil.debugLaunch(K_Screen_Off_Kill.tag,"readStringData PJ  after:"+content);
            } catch (Exception e) {
                e.printStackTrace();
                content = "";
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }else{
            content = null;
        }
        return content;
    }

    public final boolean isScreenOffListSupported(){
        // The property defaults to "0" when unset, so the feature counts as supported only when it
        // reads exactly "1".
        String screenOffList = DeviceInfoUtil.getSystemProperty("ro.tallalix.sync.screenofflist","0");
        DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "isSupportNewFeature screenOffList:" + screenOffList);
        return "1".equals(screenOffList);
    }

    public String[] getProjectConfigWhitePkgName() {
            try {
                Resources res = context.getResources();
                // getIdentifier returns 0 when no such array exists in the framework package,
                // which takes the null branch.
                int resId = res.getIdentifier("preset_screenOffClean_whitelist", "array", "android");
                if (resId > 0) {
                    String[] projectPkgNames = res.getStringArray(resId);
                    // An empty array is reported as null too, so a non-null result always holds at
                    // least one entry.
                    if (projectPkgNames != null && projectPkgNames.length > 0) {
                        return projectPkgNames;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
                DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "getProjectConfigWhitePkgName:" + e.toString());
                return null;
            }
    }
    /**
     *
     * @param key   属性值的key
     * @param def   如果没有该param，返回的默认值
     * @throws IllegalArgumentException
     */
    public String getValue(String key,String def) throws IllegalArgumentException{
        Class<?> clazz;
        try {
            // Reflection reaches SystemProperties.get(key, def); any exception along the way is
            // swallowed and def is returned instead.
            clazz = context.getClassLoader().loadClass("android.os.SystemProperties");
            Method method = clazz.getMethod("get",new Class[]{String.class,String.class});
            return (String)method.invoke(clazz,new Object[]{new String(key),new String(def)});
        } catch (Exception e) {
        }
        return def;
    }
    public String getWhitePkgName() {
        String data = "";
        String lockList;
        // From Android R the key is read from Settings.Secure, and before that from
        // Settings.System; setWhitePkgName uses the same split, so reads and writes hit the same
        // store.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            lockList = Settings.Secure.getString(context.getContentResolver(), "tallalix_sysui_recent_locked_tasks");
        } else {
            lockList = Settings.System.getString(context.getContentResolver(), "tallalix_sysui_recent_locked_tasks");
        }
        DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "CT_ConfigUtils SDK_INT >= 27 getWhitePkgName lockList = " + lockList);
        if (!TextUtils.isEmpty(lockList)) {
            // Entries are colon-separated and may carry a suffix after an underscore. For
            // "pkg.a_3:pkg.b", "pkg.a_3" splits into ["pkg.a","3"] and becomes "pkg.a", while
            // "pkg.b" has no underscore and stays as it is, which gives "pkg.a,pkg.b".
            String[] pkgs = TextUtils.split(lockList, ":");
            if (pkgs != null && pkgs.length > 0) {
                for (int i = 0; i < pkgs.length; i++) {
                    if (!TextUtils.isEmpty(pkgs[i])) {
                        String[] packageNameStr = TextUtils.split(pkgs[i], "_");
                        DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "CT_ConfigUtils " + pkgs[i] + ": " + packageNameStr[0]);
                        if (packageNameStr.length > 1){
                            pkgs[i] = packageNameStr[0];
                        }
                    }
                }
               data = TextUtils.join(",", pkgs);
            }
        }
        DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "CT_ConfigUtils getWhitePkgName data = " + data);
        // This branch runs when the settings value is null or empty.
        if (TextUtils.isEmpty(data)) {
                String pkgDefString = defaultWhitePkgName;
                DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "CT_ConfigUtils getWhitePkgName can't get data will get pkgDefString:" + pkgDefString);
                data = pkgDefString;
        }

        try {
            String[] strings = getProjectConfigWhitePkgName();
            if (strings != null){
                String result = "";
                if (strings.length > 0){
                    result = TextUtils.join(",",strings);
                }
                // The check avoids a doubled comma when the data already ends with a separator.
                if (data.endsWith(",")){
                    data += result;
                }else{
                    data += "," + result;
                }
                DebugUtil.debugLaunch(K_Screen_Off_Kill.tag,"getProjectConfigWhitePkgName result pkgs  : " + result );
                DebugUtil.debugLaunch(K_Screen_Off_Kill.tag,"getProjectConfigWhitePkgName result data  : " + data );
            }
        } catch (Exception e) {
            DebugUtil.debugLaunch(K_Screen_Off_Kill.tag,"getProjectConfigWhitePkgName result handle:" + e.toString());
        }

        // User-chosen packages are appended verbatim after a comma, so the result can contain
        // duplicates of earlier entries.
        String userDate = CommonPreferences.get().getString("kill_white_packages","");
        if (!TextUtils.isEmpty(userDate)){
            data += "," + userDate;
        }
        // These two packages are always appended, so the returned string is never empty.
        data += ",com.google.android.gms";
        data += ",com.google.android.deskclock";
        DebugUtil.debugLaunch(K_Screen_Off_Kill.tag,"getWhitePkgName:" + data);
        return data;
    }

    public void setWhitePkgName(String pkgName) {
        // Commas are turned into colons so the stored value matches the format getWhitePkgName
        // splits on. Underscore suffixes are not added back, and a null or empty name is stored
        // unchanged.
        int sdk = Build.VERSION.SDK_INT;
        if (!TextUtils.isEmpty(pkgName)) {
            if (pkgName.contains(",")) {
                pkgName = pkgName.replace(",", ":");
            }
        }
        DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "CT_ConfigUtils SDK_INT >= 27 setWhitePkgName pkgName=" + pkgName);

        try {
            if (sdk >= Build.VERSION_CODES.R) {
                Settings.Secure.putString(context.getContentResolver(), "tallalix_sysui_recent_locked_tasks", pkgName);
            } else {
                Settings.System.putString(context.getContentResolver(),  "tallalix_sysui_recent_locked_tasks", pkgName);
            }
        } catch (Exception e) {
            // A failed write is only logged, so callers get no signal that the setting was not
            // saved.
            DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "setWhitePkgName err:" + e);
        }

    }

    /**
     * Walks up to 10 recent tasks and collects the package names of up to num resolvable tasks
     * that are neither the home activity nor com.android.systemui. With hasLauncher and num equal
     * to 1, the first accepted app raises num to 2. For tasks [A, B, C], A gives [A] with num 2,
     * then B gives [A, B] and the loop stops.
     */
    public List<String> reloadButtons(int num, boolean hasLauncher) {
        String packageName = context.getPackageName();
        List<String> recentList = new ArrayList<>();

        PackageManager packageManager = context.getPackageManager();
        ActivityManager am =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RecentTaskInfo> recentTasks =
                am.getRecentTasks(10, ActivityManager.RECENT_IGNORE_UNAVAILABLE);
        ActivityInfo homeInfo =
                new Intent(Intent.ACTION_MAIN).addCategory(
                        Intent.CATEGORY_HOME).resolveActivityInfo(packageManager, 0);

        int numTasks = recentTasks.size();
        for (int i = 0; i < numTasks; ++i) {
            final ActivityManager.RecentTaskInfo recentInfo = recentTasks.get(i);

            // The base intent is copied, and origActivity replaces the component when present, so
            // the home comparison and resolution use the activity that actually started the task.
            Intent intent = new Intent(recentInfo.baseIntent);
            if (recentInfo.origActivity != null) {
                intent.setComponent(recentInfo.origActivity);
            }
            if ((null != homeInfo) && (homeInfo.packageName.equals(
                    intent.getComponent().getPackageName())) && (homeInfo.name.equals(
                    intent.getComponent().getClassName()))) {
                // When num is 1, reaching the home task ends the scan; for other values the home
                // task is simply skipped.
                if (num == 1) {
                    DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "reloadButtons() Top app is launcher.");
                    break;
                }
            } else {
                // The flags are adjusted so the intent is resolved as a new-task launch without a
                // reset; tasks whose intent no longer resolves are skipped.
                intent.setFlags(
                        (intent.getFlags() & ~Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
                if (resolveInfo != null) {
                    String appPackageName = resolveInfo.activityInfo.packageName;
                    if (!appPackageName.equals("com.android.systemui")) {
                        if (hasLauncher && num == 1) {
                            num++;
                        }
                        recentList.add(appPackageName);
                    }
                }
                // The size check sits only in the non-home branch, so a skipped home task never
                // ends the loop by count.
                if (recentList.size() >= num) {
                    break;
                }
            }
        }
        DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "reloadButtons() pkgTop: " + recentList.toString());
        return recentList;
    }


}
