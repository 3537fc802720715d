// Stand-in for the launcher framework's com.android.launcher3.util.MainThreadInitializedObject:
// a per-process singleton created lazily from the application context.
package com.android.launcher3.util;

import android.content.Context;

public class MainThreadInitializedObject<T> {
    private final ObjectProvider<T> mProvider;
    private T mValue;
    private Context mAppContext;

    public MainThreadInitializedObject(ObjectProvider<T> provider) {
        mProvider = provider;
    }

    /** The object of this application; a new application (process) gets a new one. */
    public synchronized T get(Context context) {
        Context app = context.getApplicationContext();
        if (mValue == null || mAppContext != app) {
            mAppContext = app;
            mValue = mProvider.get(app);
        }
        return mValue;
    }

    /** The object if this application made it already, else null. */
    public synchronized T getNoCreate() {
        return mAppContext == android.app.ActivityThread.currentApplication() ? mValue : null;
    }

    public interface ObjectProvider<T> {
        T get(Context context);
    }
}
