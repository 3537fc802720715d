/*
 * Dagger module that supplies one background Executor for the whole app. It is a single thread
 * wrapped in SafeLoggingExecutor, so tasks run one at a time in submission order.
 */
package com.google.android.datatransport.runtime;

import android.annotation.SuppressLint;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

import qualifier.Background;

@com.google.android.datatransport.runtime.dagger.Module
public abstract class a_2 {

    @Singleton
    @Background
    @SuppressLint("ThreadPoolCreation")
    public static Executor a() {
        return new SafeLoggingExecutor(Executors.newSingleThreadExecutor());
    }
}
