/*
 * Holds the answer of a lookup by package name. singleTheme is the theme asked for, and
 * sameSubjectThemes lists further themes that share its subject. Both stay null, and errorCode
 * reads 0, until set.
 */
package com.tallalix.freemelite.themeclub.model;

import java.util.List;

/** Answer of the theme-by-package request (mcd 300007): the theme and others of its subject. */
public class ThemePackageListModel {
    private ThemesBean singleTheme;
    private List<ThemesBean> sameSubjectThemes;
    private int errorCode;

    public ThemesBean getSingleTheme() {
        return singleTheme;
    }

    public void setSingleTheme(ThemesBean singleTheme) {
        this.singleTheme = singleTheme;
    }

    public List<ThemesBean> getSameSubjectThemes() {
        return sameSubjectThemes;
    }

    public void setSameSubjectThemes(List<ThemesBean> sameSubjectThemes) {
        this.sameSubjectThemes = sameSubjectThemes;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
