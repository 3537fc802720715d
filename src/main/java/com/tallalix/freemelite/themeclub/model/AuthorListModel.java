/*
 * Holds one author-page answer. Either list stays null until it is set, and errorCode reads 0
 * while unset because it is an int.
 */
package com.tallalix.freemelite.themeclub.model;

import java.util.List;

/** Answer of an author's page (mcd 300017): the author's themes or wallpapers. */
public class AuthorListModel {
    private List<ThemesBean> themes;
    private List<WallpaperBean> wallPapers;
    private int errorCode;

    public List<ThemesBean> getThemes() {
        return themes;
    }

    public void setThemes(List<ThemesBean> themes) {
        this.themes = themes;
    }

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
