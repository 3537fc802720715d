/*
 * Installs an APK file through a PackageInstaller session and sends the outcome to a broadcast
 * receiver. install28 runs the steps in order: createSession opens a full-install session sized to
 * the file, copyApkToSession streams the file into it, and commitSession reopens the same session
 * id and commits it. The commit uses a PendingIntent aimed at InstallResultReceiver28, and that
 * intent carries the APK path. The session id is the only state passed between the steps, and each
 * step opens and closes its own Session handle. On any status other than success, the receiver
 * passes the same file to PackageUtil.foregroundInstallApkFor28.
 */
package com.tallalix.freemelite.common.util;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.tallalix.freemelite.common.debug.DebugUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ApkInstall28 {
    public static final String TAG = ApkInstall28.class.getName();

    /**
     * 安卓9.0 拷贝apk到apk对应的session
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean copyApkToSession(PackageInstaller packageInstaller, int sessionId, String apkPath) {
        // These start as null so the finally block closes only the streams and session that were
        // actually opened before a failure.
        InputStream in = null;
        OutputStream out = null;
        PackageInstaller.Session session = null;
        boolean success = false;
        try {
            File file = new File(apkPath);
            session = packageInstaller.openSession(sessionId);
            // The whole file is written as one entry named base.apk, starting at offset 0, with
            // its full length declared up front.
            out = session.openWrite("base.apk", 0, file.length());
            in = new FileInputStream(file);
            int total = 0, c;
            // The copy runs in 64 KiB chunks. The running total is used only for the log line
            // below.
            byte[] buffer = new byte[65536];
            while ((c = in.read(buffer)) != -1) {
                total += c;
                out.write(buffer, 0, c);
            }
            // fsync persists the streamed bytes before this handle is closed, because
            // commitSession later reopens the session and commits what was written here.
            session.fsync(out);
            DebugUtil.debugRecommendE(TAG, "streamed " + total + " bytes");
            // The method reports true only after both the copy and fsync finish; any IOException
            // leaves it false.
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
            // Closing the handle does not abandon the session, so its id stays valid for
            // commitSession.
            if (session != null) {
                session.close();
            }
        }
        return success;
    }

    /**
     * 安卓9.0 创建一个session
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int createSession(PackageInstaller packageInstaller,
                                     PackageInstaller.SessionParams sessionParams) {
        // -1 is the failure sentinel that install28 checks before going on.
        int sessionId = -1;
        try {
            sessionId = packageInstaller.createSession(sessionParams);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sessionId;
    }

    /**
     * 安卓9.0 提交session到系统
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void commitSession(Context context, PackageInstaller packageInstaller,
                                      int sessionId, String apkPath, Class<InstallResultReceiver28> clazz) {
        PackageInstaller.Session session = null;
        try {
            session = packageInstaller.openSession(sessionId);

            // The APK path travels in the result intent so the receiver can retry with a
            // foreground install if the session install fails.
            Intent intent = new Intent(context, clazz);
            intent.putExtra(InstallResultReceiver28.KEY_INSTALL_APK_PATH, apkPath);
            // Request code 1 with FLAG_UPDATE_CURRENT reuses a single PendingIntent across
            // commits, and its path extra is replaced by the newest one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Commit is asynchronous; the install result arrives later as a broadcast to the
            // receiver class.
            session.commit(pendingIntent.getIntentSender());
            DebugUtil.debugRecommendE(TAG, "begin session");
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the session is abandoned before rethrowing, so no half-committed
            // session is left; install28 catches the RuntimeException and returns false.
            packageInstaller.abandonSession(sessionId);
            throw new RuntimeException(e);
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * 安装apk，仅适用与安卓9.0
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean install28(Context context, String apkPath) {
        DebugUtil.debugRecommendE(TAG, "install28 path=" + apkPath);
        boolean bSuccess = false;
        try {
            File file = new File(apkPath);
            PackageManager manager = context.getPackageManager();
            PackageInstaller packageInstaller = manager.getPackageInstaller();
            PackageInstaller.SessionParams sessionParams =
                    new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);

            // The declared size comes from the file length, which is 0 if the file does not exist.
            sessionParams.setSize(file.length());
            int sessionId = createSession(packageInstaller, sessionParams);
            DebugUtil.debugRecommendE(TAG, "install28  sessionId=" + sessionId);
            // Copy only into a session that was really created. A failed copy abandons the session
            // so it does not linger with partial data.
            if (sessionId != -1) {
                boolean copySuccess = copyApkToSession(packageInstaller, sessionId, apkPath);
                DebugUtil.debugRecommendE(TAG, "install28  copySuccess=" + copySuccess);
                if (copySuccess) {
                    commitSession(context, packageInstaller, sessionId, file.getPath(), InstallResultReceiver28.class);
                    // True means the commit was submitted, not that the install succeeded; only
                    // the receiver learns the outcome.
                    bSuccess = true;
                } else {
                    packageInstaller.abandonSession(sessionId);
                }
            }
        } catch (Exception e) {
            DebugUtil.debugRecommendE(TAG, "install28 err:" + e);
            bSuccess = false;
        }
        return bSuccess;

    }

    public static String getTag() {
        return TAG;
    }

    /**
     * 安装结果接收
     */
    public static class InstallResultReceiver28 extends BroadcastReceiver {
        /**
         * Extra key shared by commitSession, which writes the path, and onReceive, which reads it.
         */
        public static final String KEY_INSTALL_APK_PATH = "apkPath";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // An intent without a status extra is treated as STATUS_FAILURE, so it takes the
            // fallback path.
            int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS,
                    PackageInstaller.STATUS_FAILURE);
            String packageName = null;
            try {
                // The package name comes from the data URI's scheme-specific part and is used only
                // in log text; if reading it throws, it stays null.
                if (null != intent.getData()) {
                    packageName = intent.getData().getSchemeSpecificPart();
                }
            } catch (Exception e) {

            }
            DebugUtil.debugRecommendE(TAG, "action=" + intent.getAction() + " ,status=" + status + "," + packageName);
            if (status == PackageInstaller.STATUS_SUCCESS) {
                DebugUtil.debugRecommendE(TAG, packageName + " install success, msg: " + intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE));
            } else {
                DebugUtil.debugRecommendE(TAG, packageName + " install filed, msg: " + intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE));
                // any non-success status falls back to a foreground install
                try {

                    String apkPath = intent.getStringExtra(KEY_INSTALL_APK_PATH);

                    DebugUtil.debugRecommendE(TAG, "Install FAILURE status_massage will foreground install apkPath:" + apkPath);
                    // The fallback runs only when the path extra is non-empty and the file still
                    // exists; otherwise it logs and does nothing more.
                    if (!TextUtils.isEmpty(apkPath)) {
                        File file = new File(apkPath);
                        if (!file.exists()) {
                            DebugUtil.debugRecommendE(TAG, "apkPath not exist will return:" + apkPath);
                            return;
                        }
                        PackageUtil.foregroundInstallApkFor28(context, file);
                    }

                } catch (Exception e) {
                    DebugUtil.debugRecommendE(TAG, "installApkFile apk file Exception: " + e);
                }
            }
        }
    }
}
