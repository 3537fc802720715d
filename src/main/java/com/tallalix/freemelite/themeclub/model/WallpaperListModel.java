/*
 * Holds the wallpapers of one subject page and the errorCode.
 * WallpaperObserver.onSameSubjectWallpaperLoadSuccessful receives it together with the request
 * type that asked for it.
 */
package com.tallalix.freemelite.themeclub.model;

import java.util.List;

/** Answer of a subject's wallpaper page (mcd 300006). */
public class WallpaperListModel {
    private List<WallpaperBean> wallPapers;
    private int errorCode;

    public List<WallpaperBean> getWallPapers() {
        return wallPapers;
    }

    public void setWallPapers(List<WallpaperBean> wallPapers) {
        this.wallPapers = wallPapers;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
