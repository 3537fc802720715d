/*
 * Keeps a static, shared list of weakly held weather callbacks and tells each live one when the
 * location dialog is dismissed. register checks isRegistered so a callback is added only once.
 * unregister uses findReference to get the exact WeakReference object to remove, since two
 * wrappers of the same callback are different list elements.
 */
package com.tallalix.freemelite.common.searchbox.subject;

import com.tallalix.freemelite.common.searchbox.callback.WeatherInitCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WeatherSubject {

    public static List<WeakReference<WeatherInitCallBack>> callbacks =
            new ArrayList<>();

    public final boolean isRegistered(WeatherInitCallBack callback) {

        for (WeakReference<WeatherInitCallBack> ref : callbacks) {
            WeatherInitCallBack item = ref.get();
            if (callback == item) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first entry whose referent is the callback, or null, so unregister removes at
     * most one entry per call.
     */
    public final WeakReference<WeatherInitCallBack> findReference(
            WeatherInitCallBack callback) {

        for (WeakReference<WeatherInitCallBack> ref : callbacks) {
            WeatherInitCallBack item = ref.get();
            if (callback == item) {
                return ref;
            }
        }
        return null;
    }

    public void handlerWeatherDialogDismiss() {

        for (WeakReference<WeatherInitCallBack> reference : callbacks) {
            if (reference != null) {
                WeatherInitCallBack callback = reference.get();
                if (callback != null) {
                    // An exception from one callback is printed and does not stop delivery to the
                    // rest.
                    try {
                        callback.weatherLocDialogDismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void register(WeatherInitCallBack callback) {
        if (!isRegistered(callback)) {
            WeakReference<WeatherInitCallBack> reference =
                    new WeakReference<>(callback);
            callbacks.add(reference);
        }
    }

    public void unregister(WeatherInitCallBack callback) {
        WeakReference<WeatherInitCallBack> reference = findReference(callback);
        if (reference != null) {
            callbacks.remove(reference);
        }
    }
}
