// Stand-in for the launcher framework's com.android.launcher3.util.ResourceBasedOverride: a class
// named by a string resource replaces a framework class (how this app plugs in its icon
// provider, icon caching logic, partner and widget manager).
package com.android.launcher3.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public interface ResourceBasedOverride {

    class Overrides {
        private static final String TAG = "Overrides";

        public static <T> T getObject(Class<T> clazz, Context context, int resId) {
            String className = context.getString(resId);
            if (!TextUtils.isEmpty(className)) {
                try {
                    Class<?> cls = Class.forName(className);
                    return clazz.cast(cls.getDeclaredConstructor(Context.class).newInstance(context));
                } catch (ReflectiveOperationException | ClassCastException e) {
                    Log.e(TAG, "Bad overriden class " + className, e);
                }
            }
            try {
                return clazz.getDeclaredConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                try {
                    return clazz.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e2) {
                    throw new RuntimeException(e2);
                }
            }
        }
    }
}
