// Stand-in for the launcher framework's com.android.launcher3.util.MainThreadInitializedObject:
// a per-process singleton created lazily from the application context.
package com.android.launcher3.util;

import android.content.Context;

public class MainThreadInitializedObject<T> {
    private final ObjectProvider<T> mProvider;
    private T mValue;

    public MainThreadInitializedObject(ObjectProvider<T> provider) {
        mProvider = provider;
    }

    public synchronized T get(Context context) {
        if (mValue == null) {
            mValue = mProvider.get(context.getApplicationContext());
        }
        return mValue;
    }

    public T getNoCreate() {
        return mValue;
    }

    public interface ObjectProvider<T> {
        T get(Context context);
    }
}
