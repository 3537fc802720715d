/*
 * Holds the main theme-page answer: the subject list, a theme list and one singleTheme, each null
 * until set, plus errorCode, which reads 0 until set. ThemeObserver.onMainThemeLoadSuccessful
 * hands it over as one value.
 */
package com.tallalix.freemelite.themeclub.model;

import java.util.List;

/** Answer of the main theme request (mcd 300004): subjects and recommended themes. */
public class ThemeModel {
    private List<SubjectsBean> subjects;
    private List<ThemesBean> themes;
    /**
     * A single theme carried next to the lists and set on its own, separate from them.
     */
    private ThemesBean singleTheme;
    private int errorCode;

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }

    public List<ThemesBean> getThemes() {
        return themes;
    }

    public void setThemes(List<ThemesBean> themes) {
        this.themes = themes;
    }

    public ThemesBean getSingleTheme() {
        return singleTheme;
    }

    public void setSingleTheme(ThemesBean singleTheme) {
        this.singleTheme = singleTheme;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
