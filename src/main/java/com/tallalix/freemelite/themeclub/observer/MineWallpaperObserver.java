package com.tallalix.freemelite.themeclub.observer;

/** The downloaded wallpapers of the Mine tab changed; from MineWallpaperSubject. */
public interface MineWallpaperObserver {
    void updataMineWallpaperView(boolean isShowNewView);

    void updataMineWallpaper();
}
