/*
 * Keeps the local theme table in step with theme package installs and removals. onReceive ignores
 * any broadcast whose data is not a package whose name starts with the theme prefix, stores the
 * package name, context and DAO in fields, and posts one of two Runnables to AsyncHandler, which
 * read those fields when they run. On install, updateDbTask marks the package's row installed, or,
 * if no row matched, builds a new entity from the installed package's info and inserts it; the
 * downloaded APK whose path is kept in preferences is then deleted if it still exists. On removal,
 * deleteDbTask deletes the row, and in both cases ApkInstallSubject is told the package name, with
 * true for an install and false for a removal.
 */
package com.tallalix.freemelite.themeclub.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.themeclub.common.util.PreferencesUtils;
import com.tallalix.freemelite.themeclub.common.util.ThemeInitUtils;
import com.tallalix.freemelite.themeclub.db.ThemeClubDatabase;
import com.tallalix.freemelite.themeclub.db.dao.ThemeDao;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.freemelite.themeclub.subject.ApkInstallSubject;

import java.io.File;

/**
 * apk install and uninstall broadcast (install and uninstall)
 */
public class ApkInstallReceiver extends BroadcastReceiver {
    public static final String TAG = "ApkInstallReceiver";

    public static final String PACKAGE_PREFIX = "package:";

    public String packageName;

    public ThemeDao themeDao;

    public Context context;

    /**
     * Reads packageName, context and themeDao at run time rather than when posted, so onReceive
     * must set them before it posts the task.
     */
    public Runnable updateDbTask = new Runnable() {
        @Override
        public void run() {
            int updatedRows = themeDao.updataIsInstallBypg(packageName, 1);
            DebugUtil.debugTheme(TAG, ">>>>>>>ApkInstallReceiver mUpdateDb flag = " + updatedRows);
            if (updatedRows == 0) {// If the update fails Manually added to the database
                try {
                    // If the package is gone by the time this runs, the NameNotFoundException is
                    // only logged and no row is inserted.
                    PackageInfo packInfo = context.getPackageManager().
                            getPackageInfo(packageName, 0);
                    ThemeEntity info = ThemeInitUtils.
                            getThemeInfo(context, packInfo, 2);
                    themeDao.inster(info);
                } catch (PackageManager.NameNotFoundException e) {
                    DebugUtil.debugThemeE(TAG, ">>>>>>>ApkInstallReceiver NameNotFoundException = " + e);
                    e.printStackTrace();
                }
            }
        }
    };

    public Runnable deleteDbTask = new Runnable() {
        @Override
        public void run() {
            // Returns the number of rows removed; zero means the package had no row, and that
            // result is only logged.
            int deletedRows = themeDao.deleteTheme(packageName);
            DebugUtil.debugTheme(TAG, ">>>>>>>ApkInstallReceiver mDeleteDB flag =" + (deletedRows));
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        ApkInstallSubject apkInstallSubject = new ApkInstallSubject();
        // Expected data looks like package:<name>; a null intent, null data or any other scheme is
        // dropped before any field is changed.
        if (intent == null || null == intent.getDataString() || !intent.getDataString().startsWith(PACKAGE_PREFIX)) {
            return;
        }
        // Splitting on the prefix leaves an empty first element, so package:abc gives the array
        // ["", "abc"] and index 1 is the name.
        packageName = intent.getDataString().split(PACKAGE_PREFIX)[1];
        DebugUtil.debugTheme(TAG, ">>>>>>>ApkInstallReceiver mPackageName = " + packageName);
        // Installs and removals of apps outside the theme prefix are ignored.
        if (packageName == null || !packageName.startsWith(ThemeInitUtils.PREFIX_OF_THEME_NAME)) {
            return;
        }

        try {
            themeDao = ThemeClubDatabase.getInstance(context).themeDao();
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                DebugUtil.debugTheme(TAG, ">>>>>>>ApkInstallReceiver onReceive=================== ");
                AsyncHandler.removeTask(updateDbTask);
                AsyncHandler.post(updateDbTask);
                // Listeners are notified right after the task is posted, so they may hear of the
                // install before the database row has been updated.
                apkInstallSubject.handleApkInstallSuccess(packageName, true);
                // The key is a fixed prefix plus the package name, so each package keeps its own
                // stored APK path, and the key is removed only when the file was found and
                // deleted.
                String apkPath = PreferencesUtils.getString(ThemeClubApplication.getGlobalContext(),
                        "pre_theme_club_apk_path" + packageName);
                File file = new File(apkPath);
                if (file.exists()) {
                    file.delete();
                    PreferencesUtils.remove(ThemeClubApplication.getGlobalContext(),
                            "pre_theme_club_apk_path" + packageName);
                }
            } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                AsyncHandler.removeTask(deleteDbTask);
                AsyncHandler.post(deleteDbTask);
                apkInstallSubject.handleApkInstallSuccess(packageName, false);
            }
        } catch (Exception e) {
            // Any failure in the branch, such as a missing action or a missing stored path, is
            // only logged and the broadcast is otherwise dropped.
            DebugUtil.debugThemeE(TAG, ">>>>>>>ApkInstallReceiver e =" + e);
            e.printStackTrace();
        }
    }
}
