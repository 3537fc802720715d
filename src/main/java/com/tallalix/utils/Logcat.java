/*
 * Wraps android.util.Log so each call writes only when the static debuggable flag is on or
 * Log.isLoggable enables that level for the tag; a skipped call writes nothing and returns 0, a
 * written one returns what Log returns. Setting debuggable true opens every level for every tag;
 * with it false, output follows each tag's loggable level.
 */
package com.tallalix.utils;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Logcat
 */
public class Logcat {

    /**
     * Shared by all callers and false until setDebuggable is called.
     */
    public static boolean debuggable;

    public static void setDebuggable(boolean debuggable) {
        Logcat.debuggable = debuggable;
    }

    /**
     * Skips only when both gates are closed: with debuggable false and a tag whose level is INFO,
     * a DEBUG call is skipped while an ERROR call passes.
     */
    public static boolean shouldSkipLog(@NonNull String tag, int loglevel) {
        return !debuggable && !Log.isLoggable(tag, loglevel);
    }

    public static int d(@NonNull String tag, @NonNull String msg) {
        // Each method passes its own level constant, so the level checked matches the Log method
        // called.
        if (shouldSkipLog(tag, Log.DEBUG)) {
            return 0;
        }

        return Log.d(tag, msg);
    }

    public static int d(@NonNull String tag, @NonNull String msg, @NonNull Throwable throwable) {
        if (shouldSkipLog(tag, Log.DEBUG)) {
            return 0;
        }

        return Log.d(tag, msg, throwable);
    }

    public static int e(@NonNull String tag, @NonNull String msg) {
        if (shouldSkipLog(tag, Log.ERROR)) {
            return 0;
        }

        return Log.e(tag, msg);
    }

    public static int e(@NonNull String tag, @NonNull String msg, @NonNull Throwable throwable) {
        if (shouldSkipLog(tag, Log.ERROR)) {
            return 0;
        }

        return Log.e(tag, msg, throwable);
    }

    public static int i(@NonNull String tag, @NonNull String msg) {
        if (shouldSkipLog(tag, Log.INFO)) {
            return 0;
        }

        return Log.i(tag, msg);
    }

    public static int i(@NonNull String tag, @NonNull String msg, @NonNull Throwable throwable) {
        if (shouldSkipLog(tag, Log.INFO)) {
            return 0;
        }

        return Log.i(tag, msg, throwable);
    }

    public static int v(@NonNull String tag, @NonNull String msg) {
        if (shouldSkipLog(tag, Log.VERBOSE)) {
            return 0;
        }

        return Log.v(tag, msg);
    }

    public static int v(@NonNull String tag, @NonNull String msg, @NonNull Throwable throwable) {
        if (shouldSkipLog(tag, Log.VERBOSE)) {
            return 0;
        }

        return Log.v(tag, msg, throwable);
    }

    public static int w(@NonNull String tag, @NonNull String msg) {
        if (shouldSkipLog(tag, Log.WARN)) {
            return 0;
        }

        return Log.w(tag, msg);
    }

    public static int w(@NonNull String tag, @NonNull String msg, @NonNull Throwable throwable) {
        if (shouldSkipLog(tag, Log.WARN)) {
            return 0;
        }

        return Log.w(tag, msg, throwable);
    }

    /**
     * The throwable-only overloads log the throwable without a message.
     */
    public static int w(@NonNull String tag, @NonNull Throwable throwable) {
        if (shouldSkipLog(tag, Log.WARN)) {
            return 0;
        }

        return Log.w(tag, throwable);
    }

    public static int wtf(@NonNull String tag, @NonNull String msg) {
        // wtf is gated at ASSERT, the highest level, so it passes isLoggable for every tag whose
        // level is at or below ASSERT.
        if (shouldSkipLog(tag, Log.ASSERT)) {
            return 0;
        }

        return Log.wtf(tag, msg);
    }

    public static int wtf(@NonNull String tag, @NonNull String msg, @NonNull Throwable throwable) {
        if (shouldSkipLog(tag, Log.ASSERT)) {
            return 0;
        }

        return Log.wtf(tag, msg, throwable);
    }

    public static int wtf(@NonNull String tag, @NonNull Throwable throwable) {
        if (shouldSkipLog(tag, Log.ASSERT)) {
            return 0;
        }

        return Log.wtf(tag, throwable);
    }
}
