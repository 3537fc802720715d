/*
 * Opens the theme club's screens, returns to the home launcher, and applies a theme package's
 * wallpaper. launchToNewTheme resolves the new theme package's resources and decides whether to
 * reset the system wallpaper. It then calls applyThemeWallpaperInBackground, which runs
 * applyWallpaperOrReset on an IO thread and, once that finishes without throwing, opens the home
 * launcher on the main thread with the theme package name attached. ExtraDataKey holds the string
 * keys under which the start methods put their extras. Each start method builds an explicit intent
 * with FLAG_ACTIVITY_NEW_TASK and passes its payload under one of those keys.
 */
package com.tallalix.freemelite.themeclub.common;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tallalix.freemelite.common.Partner;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.DisplayUtil;
import com.tallalix.freemelite.common.util.ToastUtil;
import com.tallalix.freemelite.common.util.Utilities;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.ui.activity.AuthorDetailActivity;
import com.tallalix.freemelite.themeclub.ui.activity.MineSystemThemeDetailActivity;
import com.tallalix.freemelite.themeclub.ui.activity.SubjectThemeActivity;
import com.tallalix.freemelite.themeclub.ui.activity.SubjectWallpaperActivity;
import com.tallalix.freemelite.themeclub.ui.activity.ThemeDetailActivity;
import com.tallalix.freemelite.themeclub.ui.activity.ThemePreviewActivity;
import com.tallalix.freemelite.themeclub.ui.activity.WallpaperDetailActivity;
import com.tallalix.utils.ThemeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ThemeClubRouter {
    public static final String TAG = "ThemeClubRouter";

    /**
     * Holds only compile-time constants, so callers read them as ExtraDataKey.X without an outer
     * instance even though the class is not static. Each value is the literal key written into an
     * intent or bundle, so changing a value changes what a reader must look up.
     */
    public class ExtraDataKey{
        public static final String LAUNCH_APPLY_THEME_KEY = "launch_apply_theme";
        public static final String LAUNCH_APPLY_WALLPAPER_KEY = "launch_apply_wallpaper";
        public static final String EXIT_BIGLAUNCHER_BROADCAST_ACTION = "exit_biglauncher_broadcast_action";

        public static final String SYSTEM_SETTINGS_PACKAGE_NAME = "com.android.settings";
        public static final String SYSTEM_SETTINGS_CLASS_NAME = "com.tallalix.settings.launcherstyle.LauncherChangeReceiver";

        public static final String TO_THEME_PREVIEW_ACTIVITY_LIST_KEY = "themeList";
        public static final String TO_THEME_PREVIEW_ACTIVITY_POSITION_KEY = "themeposition";
        public static final String TO_THEME_PREVIEW_ACTIVITY_PACKAGE_KEY = "themepackage";

        public static final String TO_WALLPAPER_DETAIL_FRAGMENT_BEAN = "wallpaperFragment";

        public static final String TO_WALLPAPER_DETAIL_ACITIVTY_BUNDLE_KEY = "Wallpaperbean";
        public static final String TO_WALLPAPER_DETAIL_ACTIVITY_EXTRA_DATA_KEY = "WallpaperDetail";
        public static final String TO_WALLPAPER_DETAIL_ACTIVITY_POSITION_KEY = "wallpaperposition";
        public static final String TO_WALLPAPER_DETAIL_ACTIVITY_MINEWALLPAPER_KEY = "IsMineWallpaper";

        public static final String TO_THEME_DETAIL_ACTIVITY_BUNDLE_KEY = "ThemesBean";
        public static final String TO_THEME_DETAIL_ACTIVITY_EXTRA_DATA_KEY = "ThemeDetail";
        public static final String TO_THEME_DETAIL_ACTIVITY_TYPE_KEY = "Typekey";

        public static final String TO_AUTHOR_THEME_ACTIVITY_EXTRA_DATA_KEY = "AuthorData";
        public static final String TO_AUTHOR_THEME_ACTIVITY_BUNDLE_AUTHOR_KEY = "AuthorThem";
        public static final String TO_AUTHOR_THEME_ACTIVITY_TYPE = "authorType";

        public static final String TO_MINE_SYSYTEM_THEME_ACTIVITY_EXTRA_DATA_KEY = "MineSystemTheme";
        public static final String TO_MINE_SYSYTEM_THEME_ACTIVITY_BUNDLE_KEY = "MineSystemThemeBean";
        public static final String TO_MINE_SYSYTEM_THEME_ACTIVITY_BUNDLE_FLAG = "MineThemeFlag";

        public static final String TO_SUBJECT_THEME_ACTIVITY_EXTRA_DATA_KEY = "SubjectTheme";
        public static final String TO_SUBJEXT_THEME_ACTIVITY_BUNDLE_SUBJECT_ID_KEY = "SubjectThemeId";
        public static final String TO_SUBJEXT_THEME_ACTIVITY_BUNDLE_SUBJECT_NAME_KEY = "SubjectThemeName";
        public static final String TO_SUBJECT_THEME_ACITIVTY_BUNDLE_SUBJECT_URL_KEY = "SubjectUrl";
        public static final String TO_SUBJECT_THEME_ACITIVTY_BUNDLE_IS_OTHER = "isOtherSubject";

        public static final String TO_CLASSIC_WALLPAPER_ACTIVITY_EXTRA_DATA_KEY = "WallpaperSubject";
        public static final String TO_CLASSIC_WALLPAPER_ACTIVITY_BUNDLE_SUJECT_ID_KEY = "WallpaperSubjectId";
        public static final String TO_CLASSIC_WALLPAPER_ACTIVITY_BUNDLE_SUJECT_NAME_KEY = "WallpaperSubjectName";

        public static final String TO_MORE_MINE_SOURCE_ACTIVITY_BEAN = "moreminebean";
        public static final String TO_MORE_MINE_SOURCE_ACTIVITY_FLAG = "moremineflag";
    }

    /**
     * Delegates straight to applyWallpaperOrReset. The result is true only when a wallpaper was
     * actually set or cleared.
     */
    public static boolean applyThemeWallpaper(
            Context context,
            Resources themeResource,
            String packageName,
            boolean resetSystemWallpaper,
            boolean isCloseResetSystemWallpaper
    ) throws IOException {
        return applyWallpaperOrReset(context,
                themeResource, packageName, resetSystemWallpaper, isCloseResetSystemWallpaper);
    }

    /**
     * Must be called with the package whose resources are passed in, because that same package
     * name is later handed to the launcher. The result of the wallpaper step is ignored: the
     * launcher opens after success or a false return, but not after an exception.
     */
    public static void applyThemeWallpaperInBackground(Context context,
                                                       final Resources themeResource,
                                                       final String packageName,
                                                       final boolean resetSystemWallpaper) {
        DebugUtil.debugTheme(TAG, ">>>>>>resetSystemWallpaper = " + resetSystemWallpaper);
        // Reads the partner override for disabling wallpaper resets, passing the app's own bundled
        // boolean resource as the third argument.
        final boolean isCloseResetSystemWallpaper = Partner.getBoolean(context,
                "def_close_reset_system_wallpaper",
                context.getResources().getBoolean(R.bool.def_close_reset_system_wallpaper));
        DebugUtil.debugThemeE(TAG, ">>>>>>isCloseResetSystemWallpaper = " + isCloseResetSystemWallpaper);
        // fromCallable defers the work until subscription, so decoding, compressing and writing
        // the wallpaper run on the io scheduler rather than the caller's thread.
        Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return applyThemeWallpaper(context, themeResource, packageName, resetSystemWallpaper, isCloseResetSystemWallpaper);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean applyResult) throws Throwable {
                        // Runs on the main thread for both true and false results, so a theme
                        // without a wallpaper still returns to the launcher.
                        launchToLauncher(context, packageName);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any exception thrown while applying, such as an IOException from
                        // setStream, ends here; it is logged and the launcher is not opened.
                        DebugUtil.debugThemeE(TAG, "applyThemeWallpaper error :" + Log.getStackTraceString(throwable));
                    }
                });
    }

    /**
     * Chooses between three outcomes. With reset true and the close flag false, it clears the
     * system wallpaper. With reset true and the close flag true, it changes nothing and returns
     * false. With reset false, it sets the theme package's own default wallpaper.
     */
    public static boolean applyWallpaperOrReset(Context context,
                                                final Resources themeResource,
                                                final String packageName,
                                                boolean resetSystemWallpaper,
                                                boolean isCloseResetSystemWallpaper) throws IOException {
        if (resetSystemWallpaper) {
            if (!isCloseResetSystemWallpaper) {
                return clearSystemWallpaper(context);
            }
            return false;
        } else {
            return setDefaultWallpaper(context, themeResource, packageName);
        }
    }

    /**
     * Builds an ACTION_MAIN plus CATEGORY_HOME intent aimed at one launcher package, so it
     * resolves to that launcher instead of showing a chooser. FLAG_ACTIVITY_NEW_TASK lets it be
     * started from a non-activity context.
     */
    public static Intent getHomeIntent(Context context) {
        Intent selector = new Intent(Intent.ACTION_MAIN);
        selector.addCategory(Intent.CATEGORY_HOME);
        selector.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_FORWARD_RESULT
                | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // setPackage limits resolution to the package Utilities.getHomeLauncher returns. If that
        // package has no matching home activity, startActivity throws, which startActivitySafely
        // catches.
        selector.setPackage(Utilities.getHomeLauncher(context));
        return selector;
    }

    /**
     * Clears only when the system wallpaper has a positive id. An id of zero or below returns
     * false without touching the lock or home wallpaper.
     */
    public static boolean clearSystemWallpaper(
            Context context
    ) throws IOException {
        WallpaperManager wpm = WallpaperManager.getInstance(context.getApplicationContext());
        int id = wpm.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        DebugUtil.debugTheme(TAG, "applyThemeWallpaper SystemWallpaper id = " + id);
        if (id > 0) {
            // Clears the lock and home wallpapers together, so both go back to the system default.
            wpm.clear(WallpaperManager.FLAG_LOCK | WallpaperManager.FLAG_SYSTEM);
            return true;
        }
        return false;
    }

    /**
     * Loads the drawable named default_wallpaper from the theme package's own Resources. It
     * returns true only after the bitmap has been re-encoded and written through setStream. A null
     * bitmap, for example when nothing decodable is found, or a failed compress gives false and
     * leaves the wallpaper unchanged.
     */
    public static boolean setDefaultWallpaper(Context context,
                                               final Resources themeResource,
                                               final String packageName) throws IOException {
        int resId = themeResource.getIdentifier("default_wallpaper", "drawable", packageName);
        Bitmap bitmap = BitmapFactory.decodeResource(themeResource, resId);
        WallpaperManager wpm = WallpaperManager.getInstance(
                context.getApplicationContext());
        if (null != bitmap) {
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            // Re-encodes the decoded bitmap as JPEG at quality 100 into memory so it can be passed
            // to WallpaperManager as a stream.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs)) {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bs.toByteArray());
                BufferedInputStream bufferedInputStream = new BufferedInputStream(byteArrayInputStream);
                // Hints the wallpaper size as exactly the width and height that DisplayUtil
                // reports, which must happen before setStream for the hint to apply to this image.
                wpm.suggestDesiredDimensions(
                        DisplayUtil.getScreenWidthInPx(context),
                        DisplayUtil.getRealScreenHeightPx(context));
                DebugUtil.debugTheme(TAG, "applyThemeWallpaper LauncherWallpaper");
                // A null visible crop hint uses the whole image, true allows backup, and the flags
                // write the lock and home wallpapers in one call.
                wpm.setStream(bufferedInputStream, null, true, WallpaperManager.FLAG_LOCK | WallpaperManager.FLAG_SYSTEM);
                // Closing happens only after setStream has consumed the bytes. Both streams are
                // memory-backed, so closing them releases no system resources.
                bs.close();
                bufferedInputStream.close();
                // Frees the bitmap's pixel memory, which is safe here because the JPEG bytes have
                // already been written and the bitmap is not used again.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns to the home launcher with no extras, through startActivitySafely so a missing
     * launcher shows a toast instead of throwing.
     */
    public static void launch(Context context) {
        final Intent selector = getHomeIntent(context);
        startActivitySafely(context, selector);
    }

    /**
     * Adds the theme package extra only when packageName is non-empty, while the wallpaper extra
     * is always set to false. For example, a null or empty name sends just that false flag.
     */
    public static void launchToLauncher(Context context, String packageName) {
        final Intent selector = getHomeIntent(context);
        if (!TextUtils.isEmpty(packageName)) {
            selector.putExtra(ExtraDataKey.LAUNCH_APPLY_THEME_KEY, packageName);
        }
        selector.putExtra(ThemeClubRouter.ExtraDataKey.LAUNCH_APPLY_WALLPAPER_KEY, false);
        startActivitySafely(context, selector);
    }

    /**
     * Marks a theme apply as in progress before anything else, so the status is saved even if the
     * package lookup below fails.
     */
    public static void launchToNewTheme(Context context, String newThemePkgName) {
        DebugUtil.debugLaunch("LauncherAppState", "newThemePkgName : " + newThemePkgName);
        ThemeUtils.saveApplyThemeStatue(context, true);
        try {
            // CONTEXT_IGNORE_SECURITY lets this app load another package's resources; a package
            // that is not installed throws NameNotFoundException, which is only logged.
            Context themeContext = context.createPackageContext(newThemePkgName, Context.CONTEXT_IGNORE_SECURITY);
            ThemeUtils.setPreferResetDefaultWallpaper(context, false);
            DebugUtil.debugTheme(TAG, "applyThemePkg packageName=" + newThemePkgName + ", DefaultThemePkg:" + ThemeUtils.getDefaultThemePkg(context));
            // True only when the new package is the default theme package and the partner flag is
            // set. It is passed as resetSystemWallpaper, so the default theme clears the wallpaper
            // instead of decoding one.
            boolean useDefaultWallpaperRes = newThemePkgName.equals(ThemeUtils.getDefaultThemePkg(context)) && Partner.getBoolean(context, "def_use_system_default_wallpaper");
            applyThemeWallpaperInBackground(context,
                    themeContext.getResources(), newThemePkgName, useDefaultWallpaperRes);
        } catch (PackageManager.NameNotFoundException e) {
            DebugUtil.debugThemeE(TAG, "applyThemePkg fail, not found package : " + newThemePkgName);
        }
    }

    /**
     * Catches every Exception from startActivity, for example ActivityNotFoundException, and shows
     * a short toast instead of crashing. The intent is not retried.
     */
    public static void startActivitySafely(Context context, final Intent selector) {
        try {
            context.startActivity(selector);
        } catch (Exception e) {
            ToastUtil.show(context, R.string.error_activity_not_found, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Like the other start methods below, calls startActivity directly, so a failure throws to the
     * caller rather than showing the toast. NEW_TASK allows starting from a non-activity context.
     */
    public static void startClassAuthorDetailActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AuthorDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The whole bundle is nested under one extra, so the receiver must first read that extra
        // as a Bundle and then read its fields.
        intent.putExtra(ThemeClubRouter.ExtraDataKey.TO_AUTHOR_THEME_ACTIVITY_EXTRA_DATA_KEY, bundle);
        context.startActivity(intent);
    }

    public static void startClassWallpaperDetailActivity(Context context,int wallpaperposition,
                                                         List<WallpaperBean> wallpaperDetail,int isMineFlag) {
        Intent intent = new Intent(context, WallpaperDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ThemeClubRouter.ExtraDataKey.TO_WALLPAPER_DETAIL_ACTIVITY_POSITION_KEY, wallpaperposition);
        intent.putExtra(ThemeClubRouter.ExtraDataKey.TO_WALLPAPER_DETAIL_ACTIVITY_MINEWALLPAPER_KEY, isMineFlag);
        // The cast throws ClassCastException if the list implementation is not Serializable, and
        // each WallpaperBean must be serializable too for the intent to be written.
        intent.putExtra(ThemeClubRouter.ExtraDataKey.TO_WALLPAPER_DETAIL_ACTIVITY_EXTRA_DATA_KEY, (Serializable) wallpaperDetail);
        context.startActivity(intent);
    }

    public static void startMineSystemThemeDetailActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MineSystemThemeDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Nests the caller's bundle under the mine-system-theme key, following the same one-extra
        // pattern as the author detail route.
        intent.putExtra(ThemeClubRouter.ExtraDataKey.TO_MINE_SYSYTEM_THEME_ACTIVITY_EXTRA_DATA_KEY, bundle);
        context.startActivity(intent);
    }

    public static void startSubjectThemeActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SubjectThemeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ThemeClubRouter.ExtraDataKey.TO_SUBJECT_THEME_ACTIVITY_EXTRA_DATA_KEY, bundle);
        context.startActivity(intent);
    }

    public static void startSubjectWallpaperActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SubjectWallpaperActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ThemeClubRouter.ExtraDataKey.TO_CLASSIC_WALLPAPER_ACTIVITY_EXTRA_DATA_KEY, bundle);
        context.startActivity(intent);
    }

    public static void startThemeDetailActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ThemeDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ThemeClubRouter.ExtraDataKey.TO_THEME_DETAIL_ACTIVITY_EXTRA_DATA_KEY, bundle);
        context.startActivity(intent);
    }

    public static void startThemePreViewActivity(Context context, int themeposition, ArrayList<String> themeList,String packageName) {
        Intent intent = new Intent(context, ThemePreviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ExtraDataKey.TO_THEME_PREVIEW_ACTIVITY_POSITION_KEY, themeposition);
        // ArrayList matches the Serializable overload of putExtra, so the list is carried as a
        // serialized object rather than a string array list extra.
        intent.putExtra(ExtraDataKey.TO_THEME_PREVIEW_ACTIVITY_LIST_KEY, themeList);
        intent.putExtra(ExtraDataKey.TO_THEME_PREVIEW_ACTIVITY_PACKAGE_KEY, packageName);
        context.startActivity(intent);
    }
}
