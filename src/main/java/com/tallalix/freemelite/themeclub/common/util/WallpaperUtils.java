/*
 * Builds wallpaper lists and drives the apply flow for the theme screens. loadSystemWallpapers
 * reads the built-in folder (falling back to a second path), may add a partner folder, and sorts
 * by name; loadDownloadedWallpaper lists the download folder and sorts with WallpaperBean's own
 * comparator. applyWallpaper downloads a missing file, and otherwise crops a scrolling wallpaper
 * or passes the path to setWallpaper. setWallpaper either shows the target chooser popup or calls
 * setNewWallpaper with FLAG_SYSTEM. setNewWallpaper sets the wallpaper through
 * WallpaperSetUtils.setWallpaperTask when this app is the home launcher, and otherwise asks for
 * confirmation in a dialog first.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.tallalix.freemelite.themeclub.common.CommonDialog;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.DeviceInfoUtil;
import com.tallalix.freemelite.common.util.Utilities;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.themeclub.common.partner.Partner;
import com.tallalix.freemelite.themeclub.download.DownloadConfig;
import com.tallalix.freemelite.themeclub.download.DownloadGlobalSupporter;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.observer.ISetWallpaperProgressView;
import com.tallalix.freemelite.themeclub.ui.view.MyPopupWindow;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class WallpaperUtils {
    /**
     * Evaluated once at class load; WallpaperSetUtils uses it to choose the setStream overload
     * that takes a target flag.
     */
    public static final boolean ATLEAST_N =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    /**
     * Tried first by loadSystemWallpapers; the folder below is used only when this one does not
     * exist.
     */
    public static final String SYSTEM_WALLPAPER_FOLDER = "/system/media/wallpaper";
    public static final String SYSTEM_WALLPAPER_FOLDER_FALLBACK = "/system/media/wallpapers";

    /**
     * Holds the chooser popup opened by showWallpaperPopup, so a later call can find it and
     * dismiss it.
     */
    public static MyPopupWindow popupWindow;

    /**
     * Appends one bean per regular file directly in the folder, without entering subdirectories.
     * The name is the file name minus its last extension, and base names ending in _small are
     * skipped. Example: a.b.jpg gives the name a.b, while a_small.png is skipped.
     */
    public static void loadWallpapersFromDir(List<WallpaperBean> mWallpaperList, File wallpaperDirectory) {
        if (wallpaperDirectory == null || !wallpaperDirectory.isDirectory()) {
            return;
        }
        File[] systemWallpapers = wallpaperDirectory.listFiles();
        if (systemWallpapers == null) return;

        for (File file : systemWallpapers) {
            if (file.isFile()) {
                String nameWithoutExt = file.getName();
                String extension = "";

                // A name with no dot keeps an empty extension; a name such as .nomedia gives an
                // empty base name.
                int i = nameWithoutExt.lastIndexOf('.');
                if (i > -1) {
                    extension = nameWithoutExt.substring(i);
                    nameWithoutExt = nameWithoutExt.substring(0, i);
                }

                if (nameWithoutExt.endsWith("_small")) continue;

                // Rebuilt from the base name and extension, so this is the same file and the
                // download URL is its own absolute path.
                File bigFile = new File(wallpaperDirectory, nameWithoutExt + extension);

                WallpaperBean wallpaperBean = new WallpaperBean();
                wallpaperBean.setName(nameWithoutExt);

                WallpaperBean.BigImageBean bigImageBean = new WallpaperBean.BigImageBean();
                bigImageBean.setDownloadUrl(bigFile.getAbsolutePath());
                wallpaperBean.setBigImage(bigImageBean);
                wallpaperBean.setLastModified(bigFile.lastModified());
                mWallpaperList.add(wallpaperBean);
            }
        }
    }

    /**
     * Sets scrollFlag on each bean from its big image's width and height. The returned list is new
     * but holds the same bean objects, so the caller's beans are changed too. Each bean needs a
     * non-null big image.
     */
    public static List<WallpaperBean> addWallpaperFlag(List<WallpaperBean> wallpaperBeansList) {
        List<WallpaperBean> resultWallpaperBeanList = new ArrayList<>();
        for (WallpaperBean wallpaperBean : wallpaperBeansList) {
            if (isScrollWallpaper(wallpaperBean.getBigImage().getWidth(), wallpaperBean.getBigImage().getHeight())) {
                wallpaperBean.setScrollFlag(true);
            } else {
                wallpaperBean.setScrollFlag(false);
            }
            resultWallpaperBeanList.add(wallpaperBean);
        }

        return resultWallpaperBeanList;
    }

    /**
     * Does nothing for a null path. A missing file starts a download under the same name+id+.jpg
     * name that getWallpaperFilePath builds, instead of applying. An existing file is applied as a
     * cropped bitmap when scrollFlag is set, or by path otherwise. With scrollFlag set and no
     * cropImageView, nothing is applied.
     */
    public static void applyWallpaper(final Activity context, WallpaperBean wallpaperBean, CropImageView cropImageView,
                                      String path, ISetWallpaperProgressView view, View v) {
        if (path == null) {
            return;
        }

        File orgFile = new File(path);
        if (!orgFile.exists()) {
            DownloadGlobalSupporter.getSingleInstance()
                    .startDownload(wallpaperBean.getBigImage().getDownloadUrl(), wallpaperBean.getName() + wallpaperBean.getId() + ".jpg");
        } else {
            if (wallpaperBean.isScrollFlag()) {
                if (cropImageView != null) {
                    Bitmap bitmap = cropImageView.getCroppedImage();
                    setWallpaper(context, bitmap, null, view, v);
                }
            } else {
                setWallpaper(context, null, path, view, v);
            }
        }
    }

    /**
     * Case-sensitive, so photo.JPG is not accepted.
     */
    public static boolean isWallpaperImageFile(String fileName) {
        return fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png");
    }

    public static void showWallpaperPopup(final Activity context, final String path, final Bitmap bitmap,
                                          final ISetWallpaperProgressView iSetWallpaperProgressView, View v) {
        // Works as a toggle: when the chooser is already open, this call only closes it and sets
        // nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }

        View contentView = LayoutInflater.from(context.getApplication()).inflate(R.layout.themeclub_wallpaper_apply, null);
        popupWindow = new MyPopupWindow(context, contentView, path, bitmap, iSetWallpaperProgressView);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets PopupWindow's private mLayoutInScreen by reflection so the popup can lay out over the
     * status bar. If the field is absent, the exception is only printed and the popup keeps its
     * default layout.
     */
    public static void fitPopupWindowOverStatusBar(PopupWindow mPopupWindow, boolean needFullScreen) {
        try {
            Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
            field.setAccessible(true);
            field.set(mPopupWindow, needFullScreen);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches absolute /system paths and the relative system/ form; unlike the rest of the class
     * this is an instance method.
     */
    public final boolean isSystemWallpaperPath(String path) {
        return path.startsWith("/system") || path.startsWith("system/");
    }

    public static String getWallpaperFilePath(String name, int id) {
        return DownloadConfig.getSaveDownloadPath() + name + id + ".jpg";
    }

    /**
     * A non-zero id maps to the download folder file, for example name Sea with id 12 gives the
     * save path plus Sea12.jpg. Beans built by the loaders here set no id, so they fall back to
     * the stored URL, which is their absolute file path.
     */
    public static String getWallpaperPath(WallpaperBean bean) {
        if (bean.getId() != 0) {
            return getWallpaperFilePath(bean.getName(), bean.getId());
        } else if (bean.getBigImage() != null) {
            return bean.getBigImage().getDownloadUrl();
        }
        return null;
    }

    /**
     * Compares height/width ratios rounded to two decimals. A wallpaper counts as scrolling unless
     * its ratio equals the screen's or exceeds 1.5. Example: on a 1080x2340 screen (2.17), a
     * 2160x1920 image gives 0.89 and scrolls, while a 1080x1920 image gives 1.78 and does not.
     */
    public static boolean isScrollWallpaper(int wallpaperWidth, int wallpaperHeight) {
        int screenWidthInPx = DisplayUtil.getScreenWidthInPx(ThemeClubApplication.getGlobalContext());
        int screenHightInPx = DisplayUtil.getScreenHeightInPx(ThemeClubApplication.getGlobalContext());

        // Rounding lets screens of equal shape match despite different pixel counts: 1080x2340 and
        // 1440x3120 both give 2.17.
        float thumbnailAspectRatio = widthAndHeightDiv((float) wallpaperHeight / wallpaperWidth);
        float phoneScreenAspectRatio = widthAndHeightDiv((float) screenHightInPx / screenWidthInPx);

        return !(thumbnailAspectRatio == phoneScreenAspectRatio || thumbnailAspectRatio > 1.5f);
    }

    /**
     * Lists image files directly in the download folder; these beans get no name, and their order
     * is whatever WallpaperBean's compare defines. Returns an empty list when the path is empty or
     * the folder cannot be listed.
     */
    public static List<WallpaperBean> loadDownloadedWallpaper() {
        List<WallpaperBean> mWallpaperList = new ArrayList<>();
        String path = DownloadConfig.getSaveDownloadPath();
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (!isWallpaperImageFile(files[i].getName())) continue;
                    WallpaperBean wallpaperBean = new WallpaperBean();
                    WallpaperBean.BigImageBean bigImageBean = new WallpaperBean.BigImageBean();
                    bigImageBean.setDownloadUrl(files[i].getAbsolutePath());
                    wallpaperBean.setBigImage(bigImageBean);
                    wallpaperBean.setLastModified(files[i].lastModified());
                    mWallpaperList.add(wallpaperBean);
                }
            }
        }
        Collections.sort(mWallpaperList, new WallpaperBean());
        return mWallpaperList;
    }

    public static List<WallpaperBean> loadSystemWallpapers() {
        List<WallpaperBean> list = new ArrayList<>();
        File directory = new File(SYSTEM_WALLPAPER_FOLDER);
        if (!directory.exists()) {
            directory = new File(SYSTEM_WALLPAPER_FOLDER_FALLBACK);
        }
        loadWallpapersFromDir(list, directory);

        // Without a global context the partner folder and the name sort are both skipped, so the
        // list stays in directory order.
        if (ThemeClubApplication.getGlobalContext() == null) {
            return list;
        }
        Partner partner = Partner.get(ThemeClubApplication.getGlobalContext().getPackageManager());
        if (partner != null) {
            File partnerWallpapers = partner.getWallpaperDirectory();
            // Skips the partner folder when it is the folder already read, so its files are not
            // added twice.
            if (partnerWallpapers != null && !TextUtils.equals(partnerWallpapers.getAbsolutePath(),
                    directory.getAbsolutePath())) {
                loadWallpapersFromDir(list, partnerWallpapers);
            }
        }
        // Orders by name with a Chinese-locale Collator; a pair in which either name is empty
        // compares as equal.
        Collections.sort(list, new Comparator<WallpaperBean>() {
            @Override
            public int compare(WallpaperBean bean1, WallpaperBean bean2) {
                Collator instance = Collator.getInstance(Locale.CHINA);
                if (!TextUtils.isEmpty(bean1.getName()) && !TextUtils.isEmpty(bean2.getName())) {
                    if (instance.compare(bean1.getName(), bean2.getName()) > 0) {
                        return 1;
                    } else if (instance.compare(bean1.getName(), bean2.getName()) < 0) {
                        return -1;
                    }
                }
                return 0;
            }
        });
        return list;
    }

    @SuppressLint("StringFormatInvalid")
    public static void setNewWallpaper(final Activity context, final String path, final Bitmap bitmap,
                                       final ISetWallpaperProgressView iSetWallpaperProgressView, final int type) {
        // When another app is the home launcher, the user must confirm in a dialog before the set
        // runs; when this app is home, the set runs at once.
        String mLauncher = Utilities.getHomeLauncher(context);
        DebugUtil.debugTheme("WallpaperUtils", ">>>>>setNewWallpaper homeLauncher= " + mLauncher);
        if (!TextUtils.equals(mLauncher, context.getPackageName())) {
            String title = context.getResources().getString(R.string.themeclub_theme_dialog_title);
            String desc = context.getResources().getString(R.string.themeclub_theme_dialog_description);
            // The description is a format string that takes the wallpaper tab name as its
            // argument.
            desc = String.format(desc, context.getResources().getString(R.string.theme_club_bottom_tab_name_wallpaper));
            showWallpaperDialog(title, desc, context, iSetWallpaperProgressView, bitmap, path, type);
        } else {
            WallpaperSetUtils.setWallpaperTask(context, path, bitmap, iSetWallpaperProgressView, type);
        }
    }

    public static void setWallpaper(final Activity context, final Bitmap bitmap, final String path,
                                    final ISetWallpaperProgressView iSetWallpaperProgressView, View v) {
        // Devices below N that are not isTallalixOs can only set the home wallpaper, so the target
        // chooser is skipped. The partner flag can also turn the chooser off, and defaults to on.
        if ((!ATLEAST_N && !DeviceInfoUtil.isTallalixOs())
                || !com.tallalix.freemelite.common.Partner.getBoolean(context, "feature_wallpaper_set_selector_enable", true)) {
            setNewWallpaper(context, path, bitmap, iSetWallpaperProgressView, WallpaperManager.FLAG_SYSTEM);
            return;
        }

        showWallpaperPopup(context, path, bitmap, iSetWallpaperProgressView, v);
    }

    public static void showWallpaperDialog(final String title, String desc, final Activity context,
                                           final ISetWallpaperProgressView iSetThemeProgressView,
                                           final Bitmap bitmap, final String path, final int type) {
        // On confirm the set task starts before the broadcast is sent; whether confirmed or
        // cancelled, the dialog is dismissed.
        new CommonDialog(context, R.style.dialog, desc, new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(final Dialog dialog, final boolean confirm) {
                if (confirm) {
                    WallpaperSetUtils.setWallpaperTask(context, path, bitmap, iSetThemeProgressView, type);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {// Ask Settings to leave the big launcher mode
                        Intent intent = new Intent();
                        ComponentName componentName = new ComponentName("com.android.settings", "com.tallalix.settings.launcherstyle.LauncherChangeReceiver");
                        intent.setComponent(componentName);
                        intent.setAction("exit_biglauncher_broadcast_action");
                        context.sendBroadcast(intent);
                    }
                }
                dialog.dismiss();
            }
        }).setTitle(title).show();
    }

    /**
     * Rounds half-up to two decimals, so 1.7777778 becomes 1.78. new BigDecimal(float) keeps the
     * float's exact binary value, so a value stored just below .xx5 rounds down.
     */
    public static float widthAndHeightDiv(float param) {
        BigDecimal decimal = new BigDecimal(param);
        return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
