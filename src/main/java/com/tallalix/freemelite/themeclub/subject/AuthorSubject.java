/*
 * Broadcasts the outcome of an author theme load to registered observers: a loaded AuthorListModel
 * on success, or the exception and code on failure. Observers live in a static list shared by all
 * instances. register ignores null but not duplicates, so an observer added twice gets each event
 * twice.
 */
package com.tallalix.freemelite.themeclub.subject;

import com.tallalix.freemelite.themeclub.model.AuthorListModel;
import com.tallalix.freemelite.themeclub.observer.AuthorObserver;

import java.util.ArrayList;
import java.util.List;

public class AuthorSubject {
    public static List<AuthorObserver> observers = new ArrayList<>();

    public void register(AuthorObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    public void unregister(AuthorObserver observer) {
        if (observer != null && observers.contains(observer)) {
            observers.remove(observer);
        }
    }

    public void handleAuthorThemeLoadSuccessful(AuthorListModel pageEntity) {

        for (AuthorObserver observer : observers) {
            if (observer != null) {
                observer.onAcuthorThemeLoadSuccessful(pageEntity);
            }
        }
    }

    public void handleAuthorFailure(Exception e, int code) {
        for (AuthorObserver observer : observers) {
            if (observer != null) {
                observer.onAuthorFailure(e, code);
            }
        }
    }
}
