/*
 * Three callbacks of the wallpaper store: the main answer, one subject page's answer together with
 * its request type, and a failure with a code.
 */
package com.tallalix.freemelite.themeclub.observer;

import com.tallalix.freemelite.themeclub.model.WallpaperListModel;
import com.tallalix.freemelite.themeclub.model.WallpaperModel;

/** Answers of the wallpaper store, handed out by WallpaperSubject. */
public interface WallpaperObserver {
    void onMainWallpaperLoadSuccessful(WallpaperModel wallpaperModel);

    void onSameSubjectWallpaperLoadSuccessful(int requestType, WallpaperListModel wallpaperListModel);

    /**
     * WallpaperFragmentViewModel reacts only when code is the main-wallpaper failure.
     */
    void onWallpaperFailure(int code, Exception e);
}
