/*
 * Delivers wallpaper loading results to observers: main page data, same-subject lists tagged with
 * a request type, and failures with a code and exception. Each handler walks a static list shared
 * by all instances and calls the matching method on every non-null observer in registration order.
 */
package com.tallalix.freemelite.themeclub.subject;

import com.tallalix.freemelite.themeclub.model.WallpaperListModel;
import com.tallalix.freemelite.themeclub.model.WallpaperModel;
import com.tallalix.freemelite.themeclub.observer.WallpaperObserver;

import java.util.ArrayList;
import java.util.List;

public class WallpaperSubject {
    public static List<WallpaperObserver> observers = new ArrayList<>();

    /**
     * Null is rejected but duplicates are not, so an observer registered twice receives every
     * event twice.
     */
    public void register(WallpaperObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    public void unregister(WallpaperObserver observer) {
        if (observer != null && observers.contains(observer)) {
            observers.remove(observer);
        }
    }

    public void  handleMainWallpaperLoadSuccessful(WallpaperModel pageEntity){
        for (WallpaperObserver observer : observers) {
            if (observer != null) {
                observer.onMainWallpaperLoadSuccessful(pageEntity);
            }
        }
    }

    /**
     * requestType is passed through unchanged for observers to tell requests apart.
     */
    public void  handleSameSubjectWallpaperLoadSuccessful(int requestType ,WallpaperListModel pageEntity){
        for (WallpaperObserver observer : observers) {
            if (observer != null) {
                observer.onSameSubjectWallpaperLoadSuccessful(requestType,pageEntity);
            }
        }
    }

    public void  handleWallpaperFailure(int code, Exception e){
        for (WallpaperObserver observer : observers) {
            // The null check covers nulls placed directly into the public list.
            if (observer != null) {
                observer.onWallpaperFailure(code,e);
            }
        }

    }

}
