/*
 * Handles clicks on the wallpaper detail screen. The action button's label picks the action. With
 * the use label it sets the wallpaper, records the scroll mode in launcher settings, notifies
 * listeners of that setting and stores the wallpaper path in preferences. With the download label
 * it starts a download. A click on a related wallpaper reloads the shared view model.
 */
package com.tallalix.freemelite.themeclub.event;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tallalix.freemelite.common.launcher.LauncherSettingSubject;
import com.tallalix.freemelite.common.setting.TallalixSettings;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.util.PreferencesUtils;
import com.tallalix.freemelite.themeclub.common.util.WallpaperUtils;
import com.tallalix.freemelite.themeclub.download.DownloadGlobalSupporter;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.observer.ISetWallpaperProgressView;
import com.tallalix.freemelite.themeclub.ui.fragment.WallpaperDetailFragmemt;
import com.tallalix.freemelite.themeclub.viewmodel.WallpaperDetailViewModel;
import com.theartofdev.edmodo.cropper.CropImageView;

public class WallpaperDetailEventHandler {
    public void onSameSubjectWallpaperItemClick(View view, WallpaperBean bean,
                                                WallpaperDetailViewModel detailViewModel) {
        if (bean != null) {
            detailViewModel.onNewIntent(bean);
            detailViewModel.mScrollToTop.setValue(true);
        }
    }

    public void onDownLoadWallpaperClick(Activity activity, View view, WallpaperBean bean,
                              ISetWallpaperProgressView iSetWallpaperProgressView, CropImageView cropImageView, int whichType){
        String wallpaperPath = WallpaperUtils.getWallpaperPath(bean);
        String buttonText = ((TextView)view).getText().toString();

        if (buttonText.equals(view.getContext()
                .getString(R.string.theme_club_use_text))) {
            // A wallpaper with the scroll flag is set from the crop view's current cropped bitmap,
            // with a null path. Otherwise the file at wallpaperPath is used. If the crop view is
            // null, no wallpaper is set, yet the steps below still run.
            if(bean.isScrollFlag()){
                if (null != cropImageView) {
                    WallpaperUtils.setWallpaper(activity, cropImageView.getCroppedImage(), null,
                            iSetWallpaperProgressView, view);
                }
            }else{
                WallpaperUtils.setWallpaper(activity, null, wallpaperPath,
                        iSetWallpaperProgressView, view);
            }

            // Only the two aspect constants change the setting. Any other whichType leaves it as
            // it was, although the change notification below is still sent.
            if (whichType == WallpaperDetailFragmemt.ASPECT_FIXED) {
                TallalixSettings.putBoolean(activity.getContentResolver(), "launcher_wallpaper_scroll_enabled", false);
            } else if (whichType == WallpaperDetailFragmemt.ASPECT_SCROLLABLE) {
                TallalixSettings.putBoolean(activity.getContentResolver(), "launcher_wallpaper_scroll_enabled", true);
            }

            LauncherSettingSubject.handleLauncherSettingChanged("launcher_wallpaper_scroll_enabled");
            // The stored path is wallpaperPath in both cases, even when a cropped bitmap was
            // applied instead of that file.
            PreferencesUtils.putString(activity, "pre_wallpaper_use_path", wallpaperPath);
        } else if (buttonText.equals(view.getContext().getString(R.string.theme_club_download_text))) {
            // The file name joins name, id and .jpg with no separator; for example, name Sea with
            // id 12 gives Sea12.jpg.
            DownloadGlobalSupporter.getSingleInstance().startDownload(
                    bean.getBigImage().getDownloadUrl(), bean.getName() + bean.getId() + ".jpg");
        }
    }

    public void onBackClick(View v){
        Context context = v.getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
