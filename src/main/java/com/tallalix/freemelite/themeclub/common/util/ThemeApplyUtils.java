/*
 * Applies a chosen theme, or explains how to apply it. applyNewTheme checks whether this app is
 * the default home app. If not, showThemeDialog shows a dialog whose confirm button notifies
 * ThemeApplySubject, after a broadcast to a settings receiver on versions before Android 11. If it
 * is, ThemeClubRouter applies the theme, the stored wallpaper path is reset, and
 * MineWallpaperSubject refreshes. Other helpers read a string setting through the settings
 * provider and build a theme file name.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.setting.SettingProvider;
import com.tallalix.freemelite.common.util.Utilities;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.ThemeClubRouter;
import com.tallalix.freemelite.themeclub.model.ThemesBean;
import com.tallalix.freemelite.themeclub.subject.MineWallpaperSubject;
import com.tallalix.freemelite.themeclub.subject.ThemeApplySubject;

public class ThemeApplyUtils {
    public static final String KEY_VALUE = "value";
    public static final String KEY_DEFAULT_VALUE = "default_value";
    public static final String METHOD_GET_STRING_SETTING = "get_string_setting";
    public static final String LAUNCHER_THEME_PACKAGE = "launcher.theme_package";
    /**
     * Settings provider Uri; getCurrentUseThemePackageString calls it with the method name and
     * key, passing the default value in an extras Bundle.
     */
    public static final Uri SETTINGS_URI =Uri.parse("content://" + SettingProvider.getAuthority() + "/settings");

    @SuppressLint("StringFormatInvalid")
    public static void applyNewTheme(Activity mContext,String themesBeanPackageName) {
        // Delegates with isApplyTheme set to true.
        applyNewTheme(mContext,themesBeanPackageName,true);
    }

    public static String getCurrentUseThemePackageString(ContentResolver cr, String key, String defValue) {
        Bundle args = new Bundle();
        args.putString(KEY_DEFAULT_VALUE, defValue);
        Bundle bundle = cr.call(SETTINGS_URI, METHOD_GET_STRING_SETTING, key, args);
        // A null Bundle from the provider gives null, not defValue.
        if (bundle == null) return null;
        return bundle.getString(KEY_VALUE);
    }

    public static String getThemeFilePath(ThemesBean themeInfo){
        // A null bean gives an empty string; otherwise package "a.b" and file "t.zip" give
        // "a.b_t.zip".
        if (themeInfo == null) {
            DebugUtil.debugTheme(ThemeApplyUtils.class.getSimpleName(), ">>>>>>>>getThemeFilePath themesBean is null");
            return "";
        }

        return themeInfo.getPackageName()+"_"+themeInfo.getFileName();
    }

    public static void showThemeDialog(final Context context,String title,String description,final String packageName) {
        android.app.AlertDialog.Builder normalDialog = new android.app.AlertDialog.Builder(context);
        normalDialog.setTitle(title)
                .setMessage(description)
                .setPositiveButton(context.getString(R.string.themeclub_theme_dialog_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Before Android 11 a broadcast goes to a fixed settings receiver
                                // component; on every version the confirm then passes the package
                                // to ThemeApplySubject.
                                if (Build.VERSION.SDK_INT <  Build.VERSION_CODES.R){
                                    Intent intent = new Intent();
                                    intent.setComponent(new ComponentName("com.android.settings","com.tallalix.settings.launcherstyle.LauncherChangeReceiver"));
                                    intent.setAction("exit_biglauncher_broadcast_action");
                                    context.sendBroadcast(intent);
                                }
                                ThemeApplySubject.getInstance().handleThemeDialogConfirm(packageName);
                            }
                        }).setNegativeButton(context.getString(R.string.themeclub_theme_dialog_cancle),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        normalDialog.create();
        normalDialog.show();
    }

    /**
     * If another app is the default home, nothing is applied here and the dialog takes over.
     * Otherwise the router applies the theme, the saved wallpaper path is set to an empty string,
     * and the wallpaper view is told to refresh.
     */
    @SuppressLint("StringFormatInvalid")
    public static void applyNewTheme(Activity mContext,String themesBeanPackageName, boolean isApplyTheme) {
        //如果默认桌面不是自己的 就不调用applyTheme，让用户手动操作
        String homeLauncher = Utilities.getHomeLauncher(mContext);
        DebugUtil.debugTheme(ThemeApplyUtils.class.getSimpleName(), ">>>>>>>>>>applyNewTheme homeLauncher = "+homeLauncher);
        if(!TextUtils.equals(homeLauncher,mContext.getPackageName())){
            String description;
            String descriptionFormat = mContext.getResources().getString(R.string.themeclub_theme_dialog_description);
            String themeTabName = mContext.getResources().getString(R.string.theme_club_bottom_tab_name_theme);
            // The format string gets the theme tab's name as its one argument.
            description = String.format(descriptionFormat,themeTabName);
            String title = mContext.getResources().getString(R.string.themeclub_theme_dialog_title);
            showThemeDialog(mContext,title,description,themesBeanPackageName);
            return;
        }
        ThemeClubRouter.launchToNewTheme(mContext,themesBeanPackageName);

        // Stores an empty string rather than removing the key, so readers of this key see an empty
        // path after a theme is applied.
        PreferencesUtils.putString(mContext,"pre_wallpaper_use_path","");

        new MineWallpaperSubject().handleUpdataMineWallpaperView(true);
    }
}
