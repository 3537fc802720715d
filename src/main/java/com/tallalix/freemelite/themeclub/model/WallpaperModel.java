/*
 * Holds the main wallpaper answer: subjects and recommended wallpapers, each null until set, and
 * errorCode, which reads 0 until set.
 */
package com.tallalix.freemelite.themeclub.model;

import java.util.List;

/** Answer of the main wallpaper request (mcd 300005): subjects and recommended wallpapers. */
public class WallpaperModel {
    private List<SubjectsBean> subjects;
    /**
     * WallpaperFragmentViewModel treats a null list here as a load error, but treats null subjects
     * as simply nothing to show.
     */
    private List<WallpaperBean> recommendWallPapers;
    private int errorCode;

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }

    public List<WallpaperBean> getRecommendWallPapers() {
        return recommendWallPapers;
    }

    public void setRecommendWallPapers(List<WallpaperBean> recommendWallPapers) {
        this.recommendWallPapers = recommendWallPapers;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
