package com.tallalix.freemelite.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

/**
 * One background thread for short tasks of the app (database, package and file work), and a
 * poster to the main thread.
 */
public final class AsyncHandler {
    private static final HandlerThread sHandlerThread = new HandlerThread("AsyncHandler", Process.THREAD_PRIORITY_BACKGROUND);
    private static final Handler sHandler;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    static {
        sHandlerThread.start();
        sHandler = new Handler(sHandlerThread.getLooper());
    }

    private AsyncHandler() {
    }

    public static Handler getAsyncHandler() {
        return sHandler;
    }

    public static void post(Runnable r) {
        sHandler.post(r);
    }

    /** Drops a task that has not started yet, from the background queue and the main queue. */
    public static void removeTask(Runnable r) {
        if (r != null) {
            sHandler.removeCallbacks(r);
            sMainHandler.removeCallbacks(r);
        }
    }

    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            sMainHandler.post(r);
        }
    }
}
