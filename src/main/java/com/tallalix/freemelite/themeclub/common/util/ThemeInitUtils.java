/*
 * Reads theme packages installed on the device into ThemeEntity rows and converts between
 * ThemeEntity and the ThemesBean model. initThemeTable first calls addDefaultTheme, then scans
 * installed packages whose names start with PREFIX_OF_THEME_NAME. For each one, getThemeInfo opens
 * the package's assets through a package context, parses description.xml and stores a recompressed
 * preview thumbnail. Each result is inserted through themeDao().inster on a runnable posted to
 * AsyncHandler. getPicList and getThemePreview read preview images from the asset folder named by
 * DENSITY_QUALIFIER, while getThemeEntity and getThemeBean copy fields between the two models,
 * getThemeBean also replacing the static screenshotBeans list on every call.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.utils.ThemeUtils;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.themeclub.db.ThemeClubDatabase;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.freemelite.themeclub.model.ThemesBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ThemeInitUtils {
    public static String sThemePath = "/system/framework/framework-res.apk";
    public static final String FRAMEWORK_RES_PATH = "/system/framework/framework-res.apk";
    public static final String DESCRIPTION_FILE_NAME = "description.xml";
    /**
     * Suffix added to "preview-" to name the asset folder of preview images, so with "xxhdpi" the
     * thumbnail is read from preview-xxhdpi/theme_preview_thumb.jpg. It is a mutable static, and
     * changing it affects every later asset lookup in this class.
     */
    public static String DENSITY_QUALIFIER = "xxhdpi";
    // The theme store names its theme packages com.freeme.theme.* (so do the themes it installs)
    public static String PREFIX_OF_THEME_NAME = "com.freeme.theme.";
    /**
     * Fixed preview file names that getPicList falls back to when a theme has no theme_preview_op
     * images; it adds them in icon, launcher, lockscreen order.
     */
    public static String THEME_PREVIEW_LOCKSCREEN = "theme_preview_lockscreen.jpg";
    public static String THEME_PREVIEW_LSUNCHER = "theme_preview_launcher.jpg";
    public static String THEME_PREVIEW_ICON = "theme_preview_icon.jpg";
    /**
     * Extension getThemePreview appends to keys that contain no dot.
     */
    public static final String THEME_PREVIEW_SUFFIX = ".jpg";
    /**
     * JPEG quality, 0 to 100, used when getThemeInfo re-encodes the preview thumbnail before
     * storing its bytes.
     */
    public static int THEME_THUMB_QUALITY = 90;
    /**
     * Static list that each getThemeBean call replaces with a new one; a bean built earlier keeps
     * its own list, but this field only points at the latest one.
     */
    public static List<ThemesBean.ScreenshotListBean> screenshotBeans;

    public ThemeInitUtils() {
    }

    /**
     * Adds the system default theme only when the default theme package reported by ThemeUtils is
     * this app's own package or that package plus ".custom"; otherwise it returns at once without
     * touching the database.
     */
    public static void addDefaultTheme(Context context) {
        String appPackageName = context.getPackageName();
        String defaultPkg = ThemeUtils.getDefaultThemePkg(context);

        if (!defaultPkg.equals(appPackageName) && !defaultPkg.equals(appPackageName + ".custom")) {
            return;
        }

        ThemeEntity entity = null;

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(defaultPkg, 0);
            // If getThemeInfo returns null, the next setter throws a NullPointerException; the
            // Throwable catch logs it, entity stays null, and the method returns without
            // inserting.
            entity = getThemeInfo(context, pi, 2);
            entity.setPreviewUrl("default_wallpaper");
            entity.setName(context.getResources().getString(R.string.theme_club_system_default_theme_name));
            entity.setDefaultTheme("default");
            // Replaces the flag 2 passed to getThemeInfo with 1, the same flag initThemeTable
            // gives system theme packages.
            entity.setFlag(1);
            entity.setIsInstall(1);
        } catch (Throwable e) {
            DebugUtil.debugThemeE("ThemeInitUtils", "addDefaultTheme err:" + e);
        }

        if (entity == null) {
            return;
        }

        final ThemeEntity entityToSave = entity;
        // The insert runs later on AsyncHandler with the application's global context rather than
        // the caller's; a failure there is only logged.
        AsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ThemeClubDatabase.getInstance(ThemeClubApplication.getGlobalContext()).themeDao().inster(entityToSave);
                } catch (Exception e) {
                    DebugUtil.debugThemeE("ThemeInitUtils", "addDefaultTheme err:" + e);
                }
            }
        });
    }

    public static void initThemeTable(Context context) {
        int nFlag;
        ThemeEntity themeInfo;

        // Called first so the default theme's insert is posted before those of the installed theme
        // packages.
        addDefaultTheme(context);

        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pkgList = pm.getInstalledPackages(0);
        int pkgListSize = pkgList.size();
        String packagePrefix = PREFIX_OF_THEME_NAME;

        for (int i = 0; i < pkgListSize; ++i) {
            PackageInfo pi = pkgList.get(i);
            // Only packages whose names start with PREFIX_OF_THEME_NAME are treated as themes; all
            // others are skipped.
            if (!pi.packageName.startsWith(packagePrefix)) {
                continue;
            }

            nFlag = 2;

            // System theme packages are stored with flag 1 and all other theme packages with flag
            // 2.
            if (!PackageUtil.isSystemApp(context, pi.packageName)) {
                themeInfo = getThemeInfo(context, pi, nFlag);
            } else {
                themeInfo = getThemeInfo(context, pi, 1);
            }

            // A package whose description.xml or thumbnail cannot be read yields null and is
            // skipped; each readable package gets its own posted insert.
            if (themeInfo != null) {
                final ThemeEntity entity = themeInfo;
                AsyncHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ThemeClubDatabase.getInstance(ThemeClubApplication.getGlobalContext()).themeDao().inster(entity);
                        } catch (Exception e) {
                            DebugUtil.debugThemeE("ThemeInitUtils", "initThemeTable err:" + e);
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns null when the package has no source directory or package name, or when any step
     * reading its assets fails. previewUrl holds the package's APK path, and flag and isInstall 1
     * are set only after both description.xml and the thumbnail have been read.
     */
    public static ThemeEntity getThemeInfo(Context context, PackageInfo pkgInfo, int nFlag) {
        String themePath = pkgInfo.applicationInfo.sourceDir;
        String themePackage = pkgInfo.applicationInfo.packageName;

        if (themePath == null || themePackage == null) {
            return null;
        }

        ThemeEntity entity = new ThemeEntity();
        entity.setPreviewUrl(themePath);
        entity.setPackageName(themePackage);

        InputStream is = null;
        AssetManager assets = null;

        try {
            try {
                // A package context for the theme gives access to that package's assets folder;
                // CONTEXT_IGNORE_SECURITY lets the context be created regardless of security
                // restrictions on the package.
                Context themeContext = context.createPackageContext(themePackage, Context.CONTEXT_IGNORE_SECURITY);
                assets = themeContext.getAssets();
                is = assets.open(DESCRIPTION_FILE_NAME);
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setValidating(false);
                XmlPullParser parser = factory.newPullParser();
                parser.setInput(is, null);
                int event = parser.getEventType();
                while (event != XmlPullParser.END_DOCUMENT) {
                    String name = "";
                    switch (event) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            name = parser.getName();
                            // nextText reads the element's text and leaves the parser on its end
                            // tag, so the following next() moves past it. title maps to name,
                            // author to author, description to source and type to fileType;
                            // version and font match but store nothing.
                            if ("title".equals(name)) {
                                entity.setName(parser.nextText());
                            } else if ("author".equals(name)) {
                                entity.setAuthor(parser.nextText());
                            } else if ("description".equals(name)) {
                                entity.setSource(parser.nextText());
                            } else if ("version".equals(name)) {
                            } else if ("type".equals(name)) {
                                entity.setFileType(parser.nextText());
                            } else if ("font".equals(name)) {
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            name = parser.getName();
                            break;
                        default:
                            break;
                    }
                    event = parser.next();
                }

                // The description stream is closed before the variable is reused for the
                // thumbnail, so the finally block is left with only the thumbnail stream to close.
                is.close();
                is = assets.open("preview-" + DENSITY_QUALIFIER + "/theme_preview_thumb.jpg");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // decodeStream returns null for data it cannot decode, which makes compress throw
                // and the whole method return null.
                Bitmap bt = BitmapFactory.decodeStream(is);
                bt.compress(Bitmap.CompressFormat.JPEG, THEME_THUMB_QUALITY, baos);
                byte[] bytes = baos.toByteArray();
                entity.setThumb(bytes);

                baos.close();
                entity.setFlag(nFlag);
                entity.setIsInstall(1);
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("ApkInstallReceiver", ">>>>>>>>>>>>>Exception = " + ex);
                return null;
            }

            return entity;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null for a null package name. Otherwise it lists the preview-<density> assets and
     * keeps every file starting with "theme_preview_op"; only when none match does it fall back to
     * whichever icon, launcher and lockscreen previews exist. On any exception the list gathered
     * so far, possibly empty, is returned.
     */
    public static ArrayList<String> getPicList(Context context, String packagename) {
        List<String> list = new ArrayList();
        if (packagename == null) {
            return null;
        } else {
            try {
                Context themeContext = context.createPackageContext(packagename, Context.CONTEXT_IGNORE_SECURITY);
                AssetManager am = themeContext.getAssets();
                String[] files = am.list("preview-" + DENSITY_QUALIFIER);

                int i;
                for (i = 0; i < files.length; ++i) {
                    if (files[i].startsWith("theme_preview_op")) {
                        list.add(files[i]);
                    }
                }

                if (list.size() == 0) {
                    if (arrayContains(THEME_PREVIEW_ICON, files)) {
                        list.add(THEME_PREVIEW_ICON);
                    }

                    if (arrayContains(THEME_PREVIEW_LSUNCHER, files)) {
                        list.add(THEME_PREVIEW_LSUNCHER);
                    }

                    if (arrayContains(THEME_PREVIEW_LOCKSCREEN, files)) {
                        list.add(THEME_PREVIEW_LOCKSCREEN);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return (ArrayList) list;
        }
    }

    /**
     * Linear search with equals; str must not be null, while null array elements just fail to
     * match.
     */
    public static boolean arrayContains(String str, String[] array) {
        for (int i = 0; i < array.length; ++i) {
            if (str.equals(array[i])) {
                return true;
            }
        }

        return false;
    }

    /**
     * Loads a preview bitmap from the theme package, appending ".jpg" to a key with no dot, so
     * "theme_preview_icon" becomes "theme_preview_icon.jpg". Returns null when the package cannot
     * be opened or neither path gives an image.
     */
    public static Bitmap getThemePreview(Context context, String themePkg, String key) {
        if (key.indexOf(".") < 0) {
            key += THEME_PREVIEW_SUFFIX;
        }

        Bitmap bt = null;
        try {
            Context themeContext = context.createPackageContext(themePkg, Context.CONTEXT_IGNORE_SECURITY);
            AssetManager am = themeContext.getAssets();
            InputStream is = null;

            try {
                is = am.open("preview-" + DENSITY_QUALIFIER + "/" + key);
                bt = BitmapFactory.decodeStream(is);
            } catch (IOException e) {
                e.printStackTrace();

                // On an IOException from the first folder it retries with a second folder path
                // built from DENSITY_QUALIFIER.
                try {
                    is = am.open("preview" + DENSITY_QUALIFIER + "/" + key);
                    bt = BitmapFactory.decodeStream(is);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            // Only the stream opened last is closed here.
            if (is != null) {
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bt;
    }

    /**
     * Copies a ThemesBean into a new ThemeEntity field by field, taking previewUrl from the
     * thumb's download URL when a thumb exists. The entity is marked with flag 2 and isInstall 2,
     * whereas rows read from installed packages get isInstall 1.
     */
    public static ThemeEntity getThemeEntity(ThemesBean themesBean) {
        if (themesBean == null) {
            return null;
        }

        ThemeEntity themeEntity = new ThemeEntity();
        themeEntity.setId(themesBean.getId());
        themeEntity.setSubjectId(themesBean.getSubjectId());
        themeEntity.setSubjectNameZh(themesBean.getSubjectNameZh());
        themeEntity.setName(themesBean.getName());
        themeEntity.setSourceLogoUrl(themesBean.getSourceLogoUrl());
        themeEntity.setAuthor(themesBean.getAuthor());
        themeEntity.setIntro(themesBean.getIntro());
        themeEntity.setFileType(themesBean.getFileType());
        themeEntity.setDownloadNumber(themesBean.getDownloadNumber());
        themeEntity.setIconUrl(themesBean.getIconUrl());
        themeEntity.setFileMD5(themesBean.getFileMD5());
        themeEntity.setFileSize(themesBean.getFileSize());
        themeEntity.setPackageName(themesBean.getPackageName());
        themeEntity.setFileName(themesBean.getFileName());
        themeEntity.setDownloadUrl(themesBean.getDownloadUrl());
        if (themesBean.getThumb() != null) {
            themeEntity.setPreviewUrl(themesBean.getThumb().getDownloadUrl());
        }
        // Screenshot URLs are filled in order until the list runs out; with two screenshots,
        // get(2) throws, so the first two URLs are set and the third stays unset.
        try {
            themeEntity.setScreenshotUrl_0(themesBean.getScreenshotList().get(0).getDownloadUrl());
            themeEntity.setScreenshotUrl_1(themesBean.getScreenshotList().get(1).getDownloadUrl());
            themeEntity.setScreenshotUrl_2(themesBean.getScreenshotList().get(2).getDownloadUrl());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        themeEntity.setFlag(2);
        themeEntity.setIsInstall(2);

        return themeEntity;
    }

    /**
     * Reverses getThemeEntity, except that previewUrl goes into a PreviewBean rather than a thumb.
     * It always builds exactly three screenshot entries, even when the entity's screenshot URLs
     * are null.
     */
    public static ThemesBean getThemeBean(ThemeEntity themeEntity) {
        if (themeEntity == null) {
            return null;
        }

        ThemesBean themesBean = new ThemesBean();
        themesBean.setId(themeEntity.getId());
        themesBean.setSubjectId(themeEntity.getSubjectId());
        themesBean.setSubjectNameZh(themeEntity.getSubjectNameZh());
        themesBean.setName(themeEntity.getName());
        themesBean.setSourceLogoUrl(themeEntity.getSourceLogoUrl());
        themesBean.setAuthor(themeEntity.getAuthor());
        themesBean.setIntro(themeEntity.getIntro());
        themesBean.setFileType(themeEntity.getFileType());
        themesBean.setDownloadNumber(themeEntity.getDownloadNumber());
        themesBean.setIconUrl(themeEntity.getIconUrl());
        themesBean.setFileMD5(themeEntity.getFileMD5());
        themesBean.setFileSize(themeEntity.getFileSize());
        themesBean.setPackageName(themeEntity.getPackageName());
        themesBean.setFileName(themeEntity.getFileName());
        themesBean.setDownloadUrl(themeEntity.getDownloadUrl());
        ThemesBean.PreviewBean previewBean = new ThemesBean.PreviewBean();
        previewBean.setDownloadUrl(themeEntity.getPreviewUrl());
        themesBean.setPreview(previewBean);
        // Reassigns the static field, so each call replaces the list a previous call left there.
        screenshotBeans = new ArrayList<>();
        ThemesBean.ScreenshotListBean screenshotListBean_0 = new ThemesBean.ScreenshotListBean();
        screenshotListBean_0.setDownloadUrl(themeEntity.getScreenshotUrl_0());
        screenshotBeans.add(screenshotListBean_0);
        ThemesBean.ScreenshotListBean screenshotListBean_1 = new ThemesBean.ScreenshotListBean();
        screenshotListBean_1.setDownloadUrl(themeEntity.getScreenshotUrl_1());
        screenshotBeans.add(screenshotListBean_1);
        ThemesBean.ScreenshotListBean screenshotListBean_2 = new ThemesBean.ScreenshotListBean();
        screenshotListBean_2.setDownloadUrl(themeEntity.getScreenshotUrl_2());
        screenshotBeans.add(screenshotListBean_2);
        themesBean.setScreenshotList(screenshotBeans);

        return themesBean;
    }
}
