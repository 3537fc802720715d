/*
 * Installs APK files and answers questions about installed packages through PackageManager. An
 * install first runs a "pm install" shell command and reads its output. If that output lacks
 * "Success", it opens the platform package installer through an ACTION_VIEW intent carrying a
 * FileProvider URI. AppInstall and AppInstallForDownload differ only in how they turn the path
 * into a file, and asynchronousAppInstall runs the latter on a shared thread pool. The query
 * helpers report version, enabled state, system flag and label, and they turn lookup failures into
 * default values rather than exceptions.
 */
package com.tallalix.freemelite.common.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.tallalix.freemelite.common.debug.DebugUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackageUtil {
    public static final String TAG = "PackageUtil";
    public static final int INSTALL_REQUEST_CODE = 2019;
    public static final String GOOGLE_PACKAGE_PREFIX = "com.google.android";
    public static final String APK_MIME_TYPE = "application/vnd.android.package-archive";
    public static final String SECURITY_SERVICE_PACKAGE = "com.zhuoyi.security.service";
    public static final String INSTALL_TYPE_KEY = "installType";
    public static final String SILENT_INSTALL_VALUE = "silent";
    public static final String VISIBLE_INSTALL_VALUE = "visible";
    /**
     * Package names that isGoogleApp accepts by exact match, on top of any name starting with
     * GOOGLE_PACKAGE_PREFIX; since the prefix itself is in the list, a package named exactly that
     * passes both tests.
     */
    public static final List<String> TRUSTED_INSTALLER_PACKAGES = Arrays.asList(
            "com.android.vending",
            GOOGLE_PACKAGE_PREFIX,
            "com.android.chrome");

    /**
     * Resolves filePath against the external storage root, so "Download/a.apk" becomes
     * <root>/Download/a.apk. It returns false for an empty path or a missing file. Otherwise it
     * tries the background install and falls back to the foreground installer, whose true result
     * only means the install screen was launched.
     */
    public static boolean AppInstall(String filePath, Context mContext, String targetPkg, long DownloadId) {
        DebugUtil.debugRecommend(TAG, "AppInstall filePath=" + filePath);
        File mInstallFile = null;
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        try {
            mInstallFile = new File(Environment.getExternalStorageDirectory(), filePath);
            boolean isExist = mInstallFile.exists();
            if (!isExist) {
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "===========AppInstall error:" + e);
        }
        // Background first: a false here covers both a command that ran but printed no "Success"
        // and a command that could not be run at all.
        boolean result = backgroundInstallAPK(mContext, mInstallFile, targetPkg);
        if (!result) {
            result = foregroundInstallApk(mContext, mInstallFile, targetPkg, DownloadId);
        }
        return result;
    }

    /**
     * Same flow as AppInstall, but filePath is used as given (absolute, or relative to the process
     * working directory) instead of being joined to the external storage root.
     */
    public static boolean AppInstallForDownload(String filePath, Context mContext, String targetPkg, long downloadId) {
        DebugUtil.debugRecommend(TAG, "AppInstallForDownload filePath=" + filePath);
        File mInstallFile = null;
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        try {
            mInstallFile = new File(filePath);
            boolean isExist = mInstallFile.exists();
            if (!isExist) {
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "===========AppInstallForDownload error:" + e);
        }
        boolean result = backgroundInstallAPK(mContext, mInstallFile, targetPkg);
        if (!result) {
            result = foregroundInstallApk(mContext, mInstallFile, targetPkg, downloadId);
        }
        return result;

    }

    /**
     * Returns null instead of throwing when the lookup fails; GET_CONFIGURATIONS also fills in the
     * package's declared configuration requirements.
     */
    public static PackageInfo getSelfPackageInfo(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pInfo;
    }

    /**
     * Returns at once and drops the install result, so the caller gets no success signal;
     * downloadId can be captured by the anonymous Runnable because it is effectively final.
     */
    public static void asynchronousAppInstall(final String filePath, final Context context, final String targetPkg, long downloadId) {
        ThreadManager.getThreadManager().getFixedThreadPool().submit(new Runnable() {

            @Override
            public void run() {
                PackageUtil.AppInstallForDownload(filePath, context, targetPkg, downloadId);
            }
        });
    }

    /**
     * Returns false on every call, since result is never changed before the return.
     */
    public static boolean isPrivatePermissionOk(Context mContext) {
        boolean result = false;
        DebugUtil.debugRecommendE(TAG, "getPrivatePermissionIsOk result:" + result);
        return result;
    }

    /**
     * Tries the pm shell install; only when that fails and isPrivatePermissionOk returns true is
     * the path handed to ApkInstall28.install28.
     */
    public static boolean backgroundInstallAPK(Context mContext, File installFile, String targetPkg) {
        boolean result = backgroundInstallAPKAdapter(mContext, installFile, targetPkg);
        if (!result && isPrivatePermissionOk(mContext)) {
            result = ApkInstall28.install28(mContext, installFile.getPath());
        }
        return result;
    }

    /**
     * Builds and runs a pm install command, then decides success by whether its stdout contains
     * "Success". The archive parse below only feeds the log: it runs only when mContext is
     * non-null, and targetPkg is read later only when mContext is null.
     */
    public static boolean backgroundInstallAPKAdapter(Context mContext, File installFile, String targetPkg) {
        DebugUtil.debugRecommendE(TAG, "install apk background, file:" + installFile.getPath());
        if (null != mContext) {
            PackageManager pm = mContext.getPackageManager();
            if (null != pm) {
                PackageInfo info = pm.getPackageArchiveInfo(installFile.getPath(), 0);
                if (info != null) {
                    targetPkg = info.packageName;
                    DebugUtil.debugRecommendE(TAG, "backgroundInstallAPK packageName=" + info.packageName + ", versionCode=" + info.versionCode + ", versionName=" + info.versionName);
                }
            }
        }

        // pm install -r -i <installer> -S <fileSize> --user 0 <path>
        // The -S flag represents the total number of bytes that will be written to the session.
        String installerPkg = null != mContext ? mContext.getPackageName() : targetPkg;
        // -r replaces an installed copy, -i names the installer recorded for the package, -S gives
        // the size in bytes (a 5,242,880-byte file yields "-S 5242880") and --user 0 targets the
        // primary user.
        String[] args = {"pm", "install", "-r", "-i", installerPkg, "-S", "" + installFile.length(), "--user", "0", installFile.getPath()};
        ProcessBuilder processBuilder = new ProcessBuilder(args);
        InputStream errorStream = null;
        InputStream inputStream = null;
        Process process = null;
        String installResult = null;
        try {
            ByteArrayOutputStream er = new ByteArrayOutputStream();
            ByteArrayOutputStream stdoutStream = new ByteArrayOutputStream();
            process = processBuilder.start();
            errorStream = process.getErrorStream();
            int read = -1;
            // Reads stderr byte by byte until the process closes it, then appends a newline
            // separator. er gathers both streams, but only stdoutStream decides the result.
            while ((read = errorStream.read()) != -1) {
                er.write(read);
            }
            er.write('\n');
            inputStream = process.getInputStream();
            while ((read = inputStream.read()) != -1) {
                stdoutStream.write(read);
                er.write(read);
            }
            byte[] data = stdoutStream.toByteArray();
            // Decodes with the platform default charset; only whether "Success" appears matters
            // below.
            installResult = new String(data);
            DebugUtil.debugRecommendE(TAG, "backgroundInstallAPK() result:" + installResult);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (errorStream != null) {
                    errorStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // destroy is called after the streams are closed, whether the reads succeeded or
            // threw.
            if (process != null) {
                process.destroy();
            }
        }
        // A null result means the process could not start or reading its output threw, and it
        // counts as failure. The check is a substring test, so any stdout containing "Success"
        // anywhere counts as success.
        if (installResult == null || !installResult.contains("Success")) {
            DebugUtil.debugRecommendE(TAG, "backgroundInstallAPK() install failed");
            return false;
        } else {
            DebugUtil.debugRecommendE(TAG, "backgroundInstallAPK() install success : " + installResult);
            return true;
        }
    }

    /**
     * Launches the system installer UI for installFile and returns true once startActivity
     * returns, not when installation finishes. Any exception yields false, for example
     * getUriForFile throwing IllegalArgumentException for a file outside the FileProvider's
     * configured paths.
     */
    public static boolean foregroundInstallApk(Context mContext, File installFile, String targetPkg, Long DownloadId) {
        boolean result = true;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // These extras pass a sender marker, the expected package and the download id to
            // whichever activity handles the intent.
            intent.putExtra("TallaLix", "TallaLix");
            intent.putExtra("pkg", targetPkg);
            intent.putExtra("DownloadId", DownloadId);
            Uri uri = FileProvider.getUriForFile(mContext, CommonFileProvider.getAuthority(), installFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // FLAG_GRANT_READ_URI_PERMISSION on the intent reaches only the receiving
                // activity, so read and write access on the URI is granted to
                // SECURITY_SERVICE_PACKAGE directly. A failed grant is logged and the launch goes
                // on.
                mContext.grantUriPermission(SECURITY_SERVICE_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                DebugUtil.debugLaunchE(TAG, "installApkFile grantUriPermission : " + e);
            }
            intent.setDataAndType(uri, APK_MIME_TYPE);
            DebugUtil.debugRecommend(TAG, "foregroundInstallApk mContext.getPackageName() : " + mContext.getPackageName() + ", " + uri.toString());
            mContext.startActivity(intent);
        } catch (Exception e) {
            DebugUtil.debugRecommendE(TAG, "foregroundInstallApk err: " + e.toString());
            result = false;
        }
        return result;
    }

    /**
     * Same launch as foregroundInstallApk, but without the package, download id and marker extras.
     */
    public static boolean foregroundInstallApkFor28(Context mContext, File installFile) {
        boolean result = true;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = FileProvider.getUriForFile(mContext, CommonFileProvider.getAuthority(), installFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                mContext.grantUriPermission(SECURITY_SERVICE_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            } catch (Exception e) {
                DebugUtil.debugLaunchE(TAG, "installApkFile grantUriPermission : " + e);
            }
            intent.setDataAndType(uri, APK_MIME_TYPE);
            DebugUtil.debugRecommend(TAG, "foregroundInstallApk mContext.getPackageName() : " + mContext.getPackageName() + ", " + uri.toString());
            mContext.startActivity(intent);
        } catch (Exception e) {
            DebugUtil.debugRecommendE(TAG, "foregroundInstallApk err: " + e.toString());
            result = false;
        }
        return result;
    }

    /**
     * Returns the user-visible label, or null when packageName is not installed.
     */
    public static String getAppName(Context context, String packageName) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(packageName,
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, ">>>>>>>>>>>>>>>>>>>>>getAppName error:" + e);
            applicationInfo = null;
        }
        String applicationName = null;
        if (applicationInfo != null) {
            applicationName = packageManager.getApplicationLabel(applicationInfo).toString();
        }
        return applicationName;
    }

    /**
     * 获取软件版本信息：versionCode#enabled#versionName#签名MD5
     */
    public static synchronized String getAppNameAndVersionAndSignForMcp(Context context, String packageName) {
        // Fallback returned when the package is missing or any step throws. A hit yields, for
        // example, "120#true#1.2.0#<md5>": versionCode, enabled flag, versionName, then the
        // signature MD5 from AppUtils.
        String retVersion = "ISNULL#false#ISNULL#NULL";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (null != pInfo) {
                String signMd5Str = AppUtils.getSignMd5Str(pInfo);
                retVersion = pInfo.versionCode + "#" + pInfo.applicationInfo.enabled + "#" + pInfo.versionName + "#" + signMd5Str;
            }
        } catch (Exception e) {
            DebugUtil.debugPullAppE(TAG, "getAppNameAndVersionAndSignForMcp err: " + e.toString());
        }
        return retVersion;
    }

    /**
     * Same as the signed variant minus the signature field. A disabled app gives, for example,
     * "120#false#1.2.0", and a missing one gives "ISNULL#false#ISNULL".
     */
    public static synchronized String getAppNameAndVersionForMcp(Context context, String packageName) {
        String retVersion = "ISNULL#false#ISNULL";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(packageName, 0);
            if (null != pInfo) {
                retVersion = pInfo.versionCode + "#" + pInfo.applicationInfo.enabled + "#" + pInfo.versionName;
                DebugUtil.debugPullAppE(TAG, "getAppNameAndVersionForMcp>>: " + packageName + " is disabled");
            }
        } catch (Exception e) {
            DebugUtil.debugPullAppE(TAG, "getAppNameAndVersionForMcp err: " + e.toString());
            e.printStackTrace();
        }
        return retVersion;
    }

    /**
     * Returns versionCode only for an installed, enabled package. A missing package and a disabled
     * one both give -1, so the value alone cannot tell them apart.
     */
    public static synchronized int getAppVersion(Context context, String packageName) {
        int versionCode = -1;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(packageName, 0);
            if (null != pInfo) {
                if (pInfo.applicationInfo.enabled) {
                    versionCode = pInfo.versionCode;
                } else {
                    DebugUtil.debugPullAppE(TAG, "getAppVersion>>: " + packageName + " is disabled");
                }
            }
        } catch (Exception e) {
            DebugUtil.debugPullAppE(TAG, "getAppVersion err: " + e.toString());
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Lists names of installed packages without FLAG_SYSTEM; an exception partway through returns
     * the names gathered so far.
     */
    public static List<String> getInstallList(Context context) {
        List<String> appNameList = new ArrayList<>();
        try {
            List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
            for (PackageInfo info : packageInfo) {
                boolean isSys = (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
                if (!isSys) {
                    appNameList.add(info.packageName);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, ">>>>>>>>>>>>>>>>>>>getInstallList error");
        }
        return appNameList;
    }

    /**
     * 获取SDCard的目录路径功能
     */
    public static String getSDPath() {
        // Stays null when external storage is not mounted (for example, state MEDIA_REMOVED), so
        // callers must check it before building paths.
        String sDir = null;
        //判断sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        //获取跟目录
        if (sdCardExist) {
            sDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return sDir;
    }

    /**
     * True only for an installed, enabled package; a missing package, a disabled one and a failed
     * lookup all give false.
     */
    public static synchronized boolean isAppEnable(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(packageName, 0);
            if (null != pInfo) {
                if (pInfo.applicationInfo.enabled) {
                    return true;
                } else {
                    DebugUtil.debugPullAppE(TAG, "getAppVersion>>: " + packageName + " is disabled");
                }
            }
        } catch (Exception e) {
            DebugUtil.debugPullAppE(TAG, "getAppVersion err: " + e.toString());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * An empty name returns false without any lookup; a missing package throws
     * NameNotFoundException, which is swallowed into false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            try {
                if (context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {

            }
        }
        return false;
    }

    /**
     * Reads the enabled flag from ApplicationInfo; false covers an empty name, a missing package
     * and a disabled package alike.
     */
    public static boolean isAppInstalledEnable(Context context, String packageName) {
        boolean isAppEnable = false;

        if (!TextUtils.isEmpty(packageName)) {
            ApplicationInfo appInfo;
            try {
                appInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
                if (null != appInfo) {
                    isAppEnable = appInfo.enabled;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return isAppEnable;
    }

    /**
     * True only when the package exists and is disabled; a missing package gives false, not true.
     * Unlike its neighbours, it swallows every Exception, not just NameNotFoundException.
     */
    public static boolean isAppInstalledAndDisable(Context context, String packageName) {
        boolean isAppEnable = false;

        if (!TextUtils.isEmpty(packageName)) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
                if (null != appInfo) {
                    isAppEnable = appInfo.enabled;
                    return !isAppEnable;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Passes a name that starts with the prefix, or one equal to a list entry; a name that merely
     * begins with a non-prefix list entry does not pass.
     */
    public static boolean isGoogleApp(ComponentName componentName) {
        return componentName.getPackageName().startsWith(GOOGLE_PACKAGE_PREFIX) ||
                TRUSTED_INSTALLER_PACKAGES.contains(componentName.getPackageName());
    }

    /**
     * Both Context overloads delegate to the PackageManager version below.
     */
    public static boolean isSystemApp( Context context,ComponentName componentName){
       String packageName = componentName.getPackageName();
       return isSystemApp(context.getPackageManager(),packageName);
    }

    public static boolean isSystemApp(Context context,String packageName){
        return isSystemApp(context.getPackageManager(),packageName);
    }

    /**
     * Returns false for a null or missing package and true when FLAG_SYSTEM is set, which the
     * platform also keeps for updated system apps.
     */
    public static boolean isSystemApp( PackageManager pm,String pkg){
        boolean isSysApp = false;
        try {
            if(pkg != null) {
                PackageInfo pinfo = pm.getPackageInfo(pkg, 0);
                if (pinfo != null && pinfo.applicationInfo != null) {
                    isSysApp = (pinfo.applicationInfo.flags &
                            ApplicationInfo.FLAG_SYSTEM) != 0;
                }
            }
        } catch (PackageManager.NameNotFoundException e1) {
        }
        return isSysApp;
    }
}
