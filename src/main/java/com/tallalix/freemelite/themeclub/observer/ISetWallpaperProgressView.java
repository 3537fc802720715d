package com.tallalix.freemelite.themeclub.observer;

/** A screen that shows a wait view while a wallpaper is being set. */
public interface ISetWallpaperProgressView {
    void showProgress();

    void closeProgress();
}
