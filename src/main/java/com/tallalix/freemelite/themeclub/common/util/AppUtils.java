/*
 * Installs theme APK files and sizes theme cover views. installTheme runs on AsyncHandler and
 * first tries a PackageInstaller session: installWithSession creates the session, transferApkFile
 * streams the file into it, and commitSession commits it with a PendingIntent aimed at
 * InstallThemeReceiver. If any of those steps reports false, appInstall opens the system installer
 * screen instead. The layout helpers write widths and heights straight into existing LayoutParams,
 * keeping a 1080 by 1920 ratio. The class also has uninstall, file delete and MD5 check helpers.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.tallalix.freemelite.MigrateConfig;
import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.common.InstallThemeReceiver;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppUtils {
    /**
     * Not final, so any caller can reassign the tag that every log call here reads; getTag returns
     * whatever value it holds at that moment.
     */
    public static String TAG                    = AppUtils.class.getSimpleName();
    /**
     * Reference portrait size; the cover helpers multiply or divide by these two values to keep a
     * 9:16 width-to-height ratio.
     */
    public static final int    DESIGN_HEIGHT = 1920;
    public static final int    DESIGN_WIDTH  = 1080;

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns at once; the work runs on AsyncHandler. An empty path or a missing file ends the
     * task after a log line. If the session install returns false, the same file goes to
     * appInstall. Exceptions inside the task are logged, not rethrown.
     */
    public static void installTheme(Context context, final String filePath) {
        AsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                DebugUtil.debugThemeE(getTag(),
                        ">>>>>>>>>>>installTheme filePath = " + filePath);
                if (TextUtils.isEmpty(filePath)) {
                    return;
                }
                try {
                    File apkFile = new File(filePath);
                    if (!apkFile.exists()) {
                        DebugUtil.debugThemeE(getTag(),
                                ">>>>>>>>>>>installTheme apkFile is null or apkFile.exists() == false");
                        return;
                    }
                    boolean installSuccess = installInBackground(context, apkFile);
                    if (!installSuccess) {
                        appInstall(context, apkFile);
                    }
                } catch (Exception e) {
                    DebugUtil.debugThemeE(getTag(), ">>>>>>>>>>>installTheme err = " + e);
                }
            }
        });
    }

    /**
     * Installs through an ACTION_VIEW intent with the APK MIME type. The file is exposed as a
     * content Uri from FileProvider, so it must lie inside the paths configured for that
     * authority; otherwise getUriForFile throws and the outer catch only logs it.
     */
    public static void appInstall(Context con, File apkFile) {
        try {
            Intent it = new Intent();
            Uri uri = FileProvider.getUriForFile(con, ThemeClubConfig.ApkInstallTag.APK_FILE_PATH_AUTHOITY, apkFile);
            try {
                // Grants the Uri to one of two fixed packages chosen by MigrateConfig.isOldPkg();
                // a failure here is logged and the install intent is still sent.
                con.grantUriPermission(MigrateConfig.isOldPkg() ? "com.zhuoyi.security.service" : "com.DDU.secureguard", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                DebugUtil.debugLaunchE(TAG, "appInstall err:" + e);
            }
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Needed because the context may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.setAction(Intent.ACTION_VIEW);
            it.putExtra("FromTydKeDouMarket", true);
            it.setDataAndType(uri, "application/vnd.android.package-archive");
            con.startActivity(it);
        } catch (Exception e) {
            DebugUtil.debugLaunchE(TAG, ">>>>>>>>>>>>>>>>>>>>>>appInstall error:" + e);
        }
    }

    /**
     * Opens the system uninstall prompt for pkg; unlike the install path, an exception from
     * startActivity is not caught here.
     */
    public static void appUinstall(Context context, String pkg) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DELETE);
        intent.setData(Uri.parse("package:" + pkg));
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * An empty path or a missing file is a no-op, and the result of delete is not reported to the
     * caller.
     */
    public static void deleteApkFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return;
            }

            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 在后台安装主题
     *
     * @param apkFile 安装包文件
     * @return 安装是否成功
     */
    public static boolean installInBackground(Context context, File apkFile) {
        return installWithSession(context, apkFile);
    }

    /**
     * 利用 PackageInstaller.Session 后台安装
     */
    public static boolean installWithSession(Context context, File apkFile) {
        // Creates a full-install session sized to the file, copies the bytes in, then commits. If
        // the copy or the commit fails, the session is abandoned. Only IOException is caught here;
        // a runtime exception such as SecurityException propagates to installTheme's outer catch,
        // and appInstall then does not run.
        try {
            PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams sessionParams = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            DebugUtil.debugTheme(TAG, ">>>>>>>>>backgroundInstall apkFile length" + apkFile.length());
            sessionParams.setSize(apkFile.length());
            int sessionId = packageInstaller.createSession(sessionParams);
            DebugUtil.debugTheme(TAG, ">>>>>>>>>>backgroundInstall sessionId = " + sessionId);
            // A session id of -1 is treated as no session, so nothing is copied or abandoned.
            if (sessionId != -1) {
                boolean copySuccess = transferApkFile(context, apkFile, sessionId);
                DebugUtil.debugTheme(TAG, ">>>>>>>>>>>backgroundInstall copySuccess = " + copySuccess);
                // Commit is only tried after a full copy; true means the commit was handed to the
                // installer, not that installation finished.
                if (copySuccess && commitSession(context, apkFile.getPath(), sessionId)) {
                    return true;
                }
                packageInstaller.abandonSession(sessionId);
            }

        } catch (IOException e) {
            DebugUtil.debugThemeE(TAG, ">>>>>>>>>>>backgroundInstall err = " + e);
            e.printStackTrace();
        }
        return false;
    }

    // Copies the apk into the install session as "base.apk"
    public static boolean transferApkFile(Context context, File apkFile, int sessionId) {
        DebugUtil.d(TAG,
                ">>>>>>>>>>>>>>transfesApkFile====");
        PackageInstaller.Session session = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
            session = packageInstaller.openSession(sessionId);
            String apkName = "base.apk";
            // Declares the whole file length at offset 0, so the session expects exactly that many
            // bytes under the name base.apk.
            out = session.openWrite(apkName, 0, apkFile.length());
            in = new FileInputStream(apkFile);
            int total = 0, c;
            // 1 MiB buffer; each pass writes only the c bytes actually read.
            byte[] buffer = new byte[1024 * 1024];
            while ((c = in.read(buffer)) != -1) {
                total += c;
                out.write(buffer, 0, c);
            }
            // Flushes the written bytes to storage before commitSession later commits the session.
            session.fsync(out);
            DebugUtil.d(TAG,
                    ">>>>>>streamed " + total + " bytes");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure returns false, which makes installWithSession abandon the session; the
            // finally block still closes the session and both streams.
            return false;
        } finally {
            if (session != null) {
                session.close();
            }
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Reopens the session by id and commits it. The install outcome arrives later at
     * InstallThemeReceiver with the apkPath extra, so true only means the commit call did not
     * throw.
     */
    public static boolean commitSession(Context context, String apkPath, int sessionId) {
        DebugUtil.debugTheme(TAG,
                ">>>>>>>>>>>installApkP===============");
        PackageInstaller.Session session = null;
        try {
            PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
            session = packageInstaller.openSession(sessionId);
            Intent i = new Intent(context, InstallThemeReceiver.class);
            i.putExtra("apkPath", apkPath);
            // The session id is the request code, so each commit has its own PendingIntent and
            // keeps its own apkPath extra. From Android 12 (S) a mutability flag
            // is mandatory; mutable lets the installer add its status extras.
            PendingIntent pi = PendingIntent.getBroadcast(context, sessionId, i, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

            session.commit(pi.getIntentSender());

        } catch (Exception e) {
            DebugUtil.debugThemeE(TAG,
                    ">>>>>>>>>>>installApkP===============" + " err:" + e);
            e.printStackTrace();
            return false;
        } finally {
            if (session != null) {
                session.close();
            }
        }
        return true;
    }

    /**
     * Width is the screen width minus padding, split evenly over numColumn columns, and height
     * keeps the 1920/1080 ratio. Example: a 1080 px screen, padding 60 and 3 columns give w = 340
     * and h = 340*1920/1080 = 604 after integer division. The view must already have LayoutParams,
     * and numColumn 0 throws ArithmeticException.
     */
    public static void calculateImageView(Context context, ImageView mCover, int padding, int numColumn) {
        ViewGroup.LayoutParams coverLayoutParams = mCover.getLayoutParams();
        int w = (DisplayUtil.getScreenWidthInPx(context) - padding) / numColumn;
        int h = (w * DESIGN_HEIGHT) / DESIGN_WIDTH;
        coverLayoutParams.width = w;
        coverLayoutParams.height = h;
    }

    /**
     * Uses the same sizing as above and gives the background frame the identical width and height.
     */
    public static void calculateImageView(Context context, ImageView mCover, FrameLayout mCoverBackground, int padding, int numColumn) {
        ViewGroup.LayoutParams coverLayoutParams = mCover.getLayoutParams();
        int w = (DisplayUtil.getScreenWidthInPx(context) - padding) / numColumn;
        int h = (w * DESIGN_HEIGHT) / DESIGN_WIDTH;
        coverLayoutParams.width = w;
        coverLayoutParams.height = h;
        ViewGroup.LayoutParams layoutParams = mCoverBackground.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
    }

    /**
     * Starts from a fixed height: width = height*1080/1920, so a height of 960 gives a width of
     * 540. The version label, if given, gets that width only.
     */
    public static void calculateViewHeight(View mCover, TextView versionTextView, int height) {
        ViewGroup.LayoutParams coverLayoutParams = mCover.getLayoutParams();
        int w = (height * DESIGN_WIDTH) / DESIGN_HEIGHT;
        coverLayoutParams.width = w;
        coverLayoutParams.height = height;
        if (versionTextView != null) {
            ViewGroup.LayoutParams versionLayoutParams = versionTextView.getLayoutParams();
            versionLayoutParams.width = w;
        }

    }

    /**
     * Like the first overload, but the title is set to the cover width so both share one column
     * width.
     */
    public static void calculateImageView(Context context, ImageView mCover, TextView mTitle, int padding, int numColumn) {
        ViewGroup.LayoutParams coverLayoutParams = mCover.getLayoutParams();
        int cw = (DisplayUtil.getScreenWidthInPx(context) - padding) / numColumn;
        int ch = (cw * DESIGN_HEIGHT) / DESIGN_WIDTH;
        coverLayoutParams.width = cw;
        coverLayoutParams.height = ch;

        ViewGroup.LayoutParams nameLayoutParams = mTitle.getLayoutParams();
        nameLayoutParams.width = cw;
    }

    public static void calculateImageView(Context context, ImageView mCover, TextView mTitle, int padding, int gap, int numColumn) {
        ViewGroup.LayoutParams coverLayoutParams = mCover.getLayoutParams();
        // The gap is subtracted once before dividing: 1080 - 60 - 30 = 990 over 3 columns gives
        // 330 wide and 586 tall.
        int cw = (DisplayUtil.getScreenWidthInPx(context) - padding - gap) / numColumn;
        int ch = (cw * DESIGN_HEIGHT) / DESIGN_WIDTH;
        coverLayoutParams.width = cw;
        coverLayoutParams.height = ch;

        ViewGroup.LayoutParams nameLayoutParams = mTitle.getLayoutParams();
        nameLayoutParams.width = cw;
    }

    /**
     * Compares the computed digest with md5 using case-sensitive equals, so the expected value
     * must use the same letter case as FileMD5Util's output. A null md5, or any exception while
     * hashing, gives false.
     */
    public static boolean checkIfDownSuccessByMD5(String md5, File file) {
        String fileMD5;
        try {
            fileMD5 = FileMD5Util.getFileMD5String(file);
            if (fileMD5.equals(md5)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
