/*
 * Handles the status broadcast of a PackageInstaller session. Success is only logged. On any other
 * status, the receiver reads the APK path that the sender put in the intent and, if that file
 * still exists, starts a new install through AppUtils.appInstall. Errors during that retry are
 * logged and swallowed.
 */
package com.tallalix.freemelite.themeclub.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.text.TextUtils;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.common.util.AppUtils;

import java.io.File;

public class InstallThemeReceiver extends BroadcastReceiver {
    public static final String TAG = "InstallThemeReceiver";
    public static final String KEY_APK_PATH = "apkPath";

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugUtil.debugLaunch(TAG, ">>>>>>>>>>>onReceive intent = " + intent);
        if (intent != null) {
            // An intent with no status extra defaults to STATUS_FAILURE, so it takes the retry
            // path.
            int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
            if (status == PackageInstaller.STATUS_SUCCESS) {
                DebugUtil.debugLaunch(TAG, "APP Install Success!");
            } else {
                String statusMassage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
                try {
                    String apkPath = intent.getStringExtra(KEY_APK_PATH);
                    DebugUtil.e(TAG, "Install FAILURE status_massage" + statusMassage + ",apkPath:" + apkPath);
                    if (!TextUtils.isEmpty(apkPath)) {
                        File apkFile = new File(apkPath);
                        // A deleted file ends handling here. An empty or missing path skips the
                        // install without logging this message.
                        if (!apkFile.exists()) {
                            DebugUtil.debugLaunchE(TAG, "apkPath not exist will return:" + apkPath);
                            return;
                        }
                        AppUtils.appInstall(context, apkFile);
                    }
                } catch (Exception exception) {
                    DebugUtil.debugLaunchE(TAG, "installApkFile apk file Exception: " + exception);
                }
            }
        }
    }
}
