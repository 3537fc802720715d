/*
 * Hands out one process-wide fixed pool of four threads through a lazily created singleton;
 * getThreadManager is synchronized, so concurrent first calls still create a single instance and a
 * single pool.
 */
package com.tallalix.freemelite.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared worker pool of the app for network and disk tasks. */
public class ThreadManager {
    private static final int POOL_SIZE = 4;
    private static ThreadManager sInstance;
    private final ExecutorService mFixedThreadPool = Executors.newFixedThreadPool(POOL_SIZE);

    private ThreadManager() {
    }

    public static synchronized ThreadManager getThreadManager() {
        if (sInstance == null) {
            sInstance = new ThreadManager();
        }
        return sInstance;
    }

    public ExecutorService getFixedThreadPool() {
        return mFixedThreadPool;
    }
}
