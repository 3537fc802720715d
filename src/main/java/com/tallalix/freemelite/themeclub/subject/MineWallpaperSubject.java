/*
 * Relays two wallpaper refresh signals, one carrying a show-new-view flag and one with no data, to
 * every observer in a static list shared by all instances, in registration order.
 */
package com.tallalix.freemelite.themeclub.subject;

import com.tallalix.freemelite.themeclub.observer.MineWallpaperObserver;

import java.util.ArrayList;
import java.util.List;

public class MineWallpaperSubject {
    public static List<MineWallpaperObserver> observers = new ArrayList<>();

    public void register(MineWallpaperObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    /**
     * ArrayList.remove drops only the first matching entry, so an observer registered twice needs
     * two calls.
     */
    public void unregister(MineWallpaperObserver observer) {
        if (observer != null && observers.contains(observer)) {
            observers.remove(observer);
        }
    }

    public void handleUpdataMineWallpaperView(boolean isShowNewView) {
        for (MineWallpaperObserver observer : observers) {
            if (observer != null) {
                observer.updataMineWallpaperView(isShowNewView);
            }
        }
    }

    public void handleUpdataMineWallpaper() {
        for (MineWallpaperObserver observer : observers) {
            if (observer != null) {
                observer.updataMineWallpaper();
            }
        }
    }


}
