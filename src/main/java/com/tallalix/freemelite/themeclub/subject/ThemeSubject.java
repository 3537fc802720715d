/*
 * Fans out theme loading results to observers: main page data, same-subject lists, package-name
 * lists and failures each go to a matching callback on every non-null observer, in registration
 * order. The observer list is static, so events dispatched through any ThemeSubject reach
 * observers registered through any other.
 */
package com.tallalix.freemelite.themeclub.subject;

import com.tallalix.freemelite.themeclub.model.ThemeListModel;
import com.tallalix.freemelite.themeclub.model.ThemeModel;
import com.tallalix.freemelite.themeclub.model.ThemePackageListModel;
import com.tallalix.freemelite.themeclub.observer.ThemeObserver;

import java.util.ArrayList;
import java.util.List;

public class ThemeSubject {
    public static List<ThemeObserver> observers = new ArrayList<>();

    public void register(ThemeObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    /**
     * The contains check skips removal for unknown observers; remove takes out only the first
     * match, so duplicate registrations need one unregister each.
     */
    public void unregister(ThemeObserver observer) {
        if (observer != null && observers.contains(observer)) {
            observers.remove(observer);
        }
    }


    public void handleMainThemeLoadSuccessful(ThemeModel pageEntity) {
        // The list is public, so the null check covers entries added without register.
        for (ThemeObserver observer : observers) {
            if (observer != null) {
                observer.onMainThemeLoadSuccessful(pageEntity);
            }
        }

    }

    public void handleSameSubjectThemeLoadSuccessful(ThemeListModel pageEntity) {
        for (ThemeObserver observer : observers) {
            if (observer != null) {
                observer.onSameSubjectThemeLoadSuccessful(pageEntity);
            }
        }
    }

    public void handlePackNameThemeLoadSuccessful(ThemePackageListModel pageEntity) {
        for (ThemeObserver observer : observers) {
            if (observer != null) {
                observer.onPackNameThemeLoadSuccessful(pageEntity);
            }
        }
    }

    public void handleThemeFailure(int code, Exception e) {
        for (ThemeObserver observer : observers) {
            if (observer != null) {
                observer.onThemeFailure(code, e);
            }
        }
    }
}
