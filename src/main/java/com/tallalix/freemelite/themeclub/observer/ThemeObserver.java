package com.tallalix.freemelite.themeclub.observer;

import com.tallalix.freemelite.themeclub.model.ThemeListModel;
import com.tallalix.freemelite.themeclub.model.ThemeModel;
import com.tallalix.freemelite.themeclub.model.ThemePackageListModel;

/** Answers of the theme store, handed out by ThemeSubject. */
public interface ThemeObserver {
    void onMainThemeLoadSuccessful(ThemeModel themeModel);

    void onSameSubjectThemeLoadSuccessful(ThemeListModel themeListModel);

    void onPackNameThemeLoadSuccessful(ThemePackageListModel themePackageListModel);

    /** type: 1 main page, 4 theme by package, else the request type of a subject page. */
    void onThemeFailure(int type, Exception e);
}
