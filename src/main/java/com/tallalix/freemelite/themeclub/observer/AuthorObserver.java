package com.tallalix.freemelite.themeclub.observer;

import com.tallalix.freemelite.themeclub.model.AuthorListModel;

/** Answers of an author's page, handed out by AuthorSubject. */
public interface AuthorObserver {
    void onAcuthorThemeLoadSuccessful(AuthorListModel authorListModel);

    void onAuthorFailure(Exception e, int code);
}
