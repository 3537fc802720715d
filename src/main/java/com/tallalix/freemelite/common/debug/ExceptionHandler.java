/*
 * Installed by the first initalize call as every thread's default uncaught-exception handler, it
 * keeps the application context and the handler it replaced, so each crash goes through CrashModel
 * first and then to that earlier handler; later initalize calls change nothing.
 */
package com.tallalix.freemelite.common.debug;

import android.content.Context;
import android.util.Log;

/**
 * Records each crash with CrashModel (which wipes the app's data once crashes loop), then hands
 * the crash on to the handler that was installed before.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "ExceptionHandler";
    private static ExceptionHandler sInstance;

    private final Context mContext;
    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    private ExceptionHandler(Context context, Thread.UncaughtExceptionHandler defaultHandler) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mDefaultHandler = defaultHandler;
    }

    public static synchronized void initalize(Context context) {
        if (sInstance == null) {
            sInstance = new ExceptionHandler(context, Thread.getDefaultUncaughtExceptionHandler());
            Thread.setDefaultUncaughtExceptionHandler(sInstance);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            // Any failure while recording is caught and logged, so the crash still reaches the
            // earlier handler.
            new CrashModel(mContext).checkAndClearData();
        } catch (Throwable err) {
            Log.e(TAG, "record crash", err);
        }
        // With no earlier handler, the crash is not passed on and this method just returns.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }
}
