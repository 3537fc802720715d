/*
 * Broadcasts weather refresh events to any number of WeatherDetailListener instances kept in one
 * static, process-wide list. Each refresh method walks the list in registration order and calls
 * the matching callback directly on the caller's thread. A slow listener delays the ones after it,
 * and an exception thrown by one listener stops delivery to the rest. Listeners join and leave
 * through the register methods, and the lifecycle-aware overload removes its listener by itself
 * when the owner is destroyed.
 */
package com.tallalix.weather.interfaces;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;

import com.tallalix.weather.model.WeatherDetailsOverSea;
import com.tallalix.weather.model.WeatherInfo;
import com.tallalix.weather.network.WeatherResp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WeatherDetailListenerManager {
    /**
     * Copy-on-write, so listeners may register or unregister from inside a callback (the detail
     * pages register as they load while a refresh is dispatched); the dispatch in progress keeps
     * the listeners it started with.
     */
    public static List<WeatherDetailListener> detailListeners = new CopyOnWriteArrayList<>();

    public static void refreshFail(boolean isLocation) {
        for (WeatherDetailListener detailListener : detailListeners) {
            detailListener.onRefreshFail(isLocation);
        }
    }

    public static void refreshStart() {
        for (WeatherDetailListener detailListener : detailListeners) {
            detailListener.onRefreshStart();
        }
    }

    public static void refreshSuccessful(WeatherInfo weatherInfo, boolean isLocation) {
        for (WeatherDetailListener detailListener : detailListeners) {
            detailListener.onRefreshSuccessful(weatherInfo, isLocation);
        }
    }

    public static void refreshWeatherOverSea(WeatherDetailsOverSea weatherDetailsOverSea) {
        for (WeatherDetailListener detailListener : detailListeners) {
            detailListener.onRefreshWeatherOverSea(weatherDetailsOverSea);
        }
    }

    public static void refreshWeatherResp(WeatherResp weatherResp, boolean isLocation) {
        for (WeatherDetailListener detailListener : detailListeners) {
            detailListener.onRefreshWeatherResp(weatherResp, isLocation);
        }
    }


    public static void refreshing(boolean refreshing) {
        for (WeatherDetailListener detailListener : detailListeners) {
            detailListener.onRefreshing(refreshing);
        }
    }

    /**
     * Duplicates are not filtered, so registering the same listener twice makes it receive every
     * event twice.
     */
    public static void registerListener(WeatherDetailListener listener) {
        detailListeners.add(listener);
    }

    /**
     * Removes only the first entry that matches by equals, so a listener added twice stays
     * registered once; a listener that was never added is ignored.
     */
    public static void unRegisterListener(WeatherDetailListener listener) {
        detailListeners.remove(listener);
    }

    /**
     * Registers at once, then ties removal to the owner's ON_DESTROY event, so callers need no
     * matching unregister call.
     */
    public static void registerListener(LifecycleOwner owner,final WeatherDetailListener listener){
        registerListener(listener);
        LifecycleEventObserver eventObserver = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // Only ON_DESTROY counts; stop and pause events leave the listener registered, so
                // it keeps getting callbacks while the owner is in the background.
                if (Lifecycle.Event.ON_DESTROY.equals(event)){
                    unRegisterListener(listener);
                }
            }
        };
        owner.getLifecycle().addObserver(eventObserver);
    }
}
