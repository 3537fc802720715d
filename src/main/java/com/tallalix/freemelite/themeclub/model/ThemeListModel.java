/*
 * Holds the themes of one subject page and the server's errorCode; themes stays null and errorCode
 * reads 0 until they are set.
 */
package com.tallalix.freemelite.themeclub.model;

import java.util.List;

/** Answer of a subject's theme page (mcd 300002). */
public class ThemeListModel {
    private List<ThemesBean> themes;
    private int errorCode;

    public List<ThemesBean> getThemes() {
        return themes;
    }

    public void setThemes(List<ThemesBean> themes) {
        this.themes = themes;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
