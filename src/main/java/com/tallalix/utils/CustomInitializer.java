/*
 * Finds and runs an androidx.startup Initializer chosen by a tag in the app's manifest meta-data.
 * A lazily built singleton holds the application context; discoverAndInitialize reads the
 * meta-data once, finds a key whose value equals the tag and whose class is an Initializer, and
 * hands that class to AppInitializer, which also runs its dependencies.
 */
package com.tallalix.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.startup.AppInitializer;
import androidx.startup.Initializer;

import androidx.annotation.NonNull;

/** The helper class for Initializers. */
public final class CustomInitializer {

    public static final String TAG = "CustomInitializer";
    public static final Object lock = new Object();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public volatile static CustomInitializer instance;
    @NonNull
    public final Context context;
    public Bundle metaData;

    public CustomInitializer(@NonNull Context context) {
        // Keeps only the application context, so the static singleton does not hold an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns a singleton instance of {@link CustomInitializer}.
     *
     * @param context the application context.
     * @return the singleton instance of {@link CustomInitializer}.
     */
    @NonNull
    public static CustomInitializer getInstance(@NonNull Context context) {
        // The second check inside the lock stops two threads that both saw null from each building
        // one; contexts passed after the first call are ignored.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new CustomInitializer(context);
                }
            }
        }
        return instance;
    }

    public void discoverAndInitialize(String tag) {
        try {
            // Cached after the first read; a null result is read again on the next call.
            if (metaData == null) {
                metaData = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                        .applicationInfo.metaData;
            }

            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    Object value = metaData.get(key);
                    // Keys with non-string values never match; a matching key whose class is not
                    // an Initializer is skipped, and only the first one that is gets run.
                    if (value instanceof String && tag.equals(value)) {
                        Class component = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(component)) {
                            // Initialize the component and all its dependencies.
                            AppInitializer.getInstance(context).initializeComponent(component);
                            return;
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException exception) {
            // A matching class name that fails to load ends the search and is only logged, like a
            // missing package.
            Log.e(TAG, "discoverAndInitialize:  ", exception);
        }
    }
}
