/*
 * Static registry that passes startPositioning and stopPositioning on to each registered
 * OnLocationStateListener in registration order. OverseaLocationManager adds itself in create, and
 * with no listeners both calls do nothing.
 */
package com.tallalix.freemelite.common.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationStateManager {
    public static List<OnLocationStateListener> listeners = new ArrayList<>();

    public static void registerListener(OnLocationStateListener listener) {
        // Duplicates are not checked, so a listener added twice is called twice, and remove drops
        // one occurrence.
        listeners.add(listener);
    }

    public static void startPositioning(Context context, String type, boolean isFirstLocation) {
        for (OnLocationStateListener listener : listeners) {
            listener.startPositioning(context, type, isFirstLocation);
        }
    }

    public static void stopPositioning() {
        for (OnLocationStateListener listener : listeners) {
            listener.stopPositioning();
        }
    }

    public static void unRegisterListener(OnLocationStateListener listener) {
        listeners.remove(listener);
    }
}
