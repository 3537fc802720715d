/*
 * Shows a toast whatever thread calls: the int overloads resolve the resource to a string, and
 * every path ends in the four-argument show, which runs the toast at once on the main thread or
 * posts it to a main-looper handler otherwise.
 */
package com.tallalix.freemelite.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows a toast from any thread; an empty text shows nothing. */
public class ToastUtil {
    /**
     * Bound to the main looper when the class loads, so posts from worker threads run on the main
     * thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId, int duration) {
        show(context, context.getString(resId), duration);
    }

    public static void show(Context context, String text, int duration) {
        if (context == null || text == null || text.isEmpty()) {
            return;
        }
        // The application context is preferred, so a toast posted for later holds no reference to
        // an activity passed in; the given context is used only when it has no application
        // context.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable r = () -> Toast.makeText(appContext, text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            sHandler.post(r);
        }
    }
}
