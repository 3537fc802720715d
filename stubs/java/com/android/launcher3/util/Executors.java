// Stand-in for the launcher framework's com.android.launcher3.util.Executors: the model thread and
// the main thread executors.
package com.android.launcher3.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Executors {
    /**
     * Fixed at 2 core and 4 most threads, where the launcher sizes this pool from the device's
     * processor count.
     */
    public static final ExecutorService THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(2, 4, 1,
            TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public static final LooperExecutor MAIN_EXECUTOR = new LooperExecutor(Looper.getMainLooper());

    /**
     * Runs at default priority here, unlike the launcher's, which starts this helper thread at
     * foreground priority.
     */
    public static final LooperExecutor UI_HELPER_EXECUTOR =
            new LooperExecutor(createAndStartNewLooper("UiThreadHelper"));

    public static final LooperExecutor MODEL_EXECUTOR =
            new LooperExecutor(createAndStartNewLooper("launcher-loader"));

    public static Looper createAndStartNewLooper(String name) {
        HandlerThread thread = new HandlerThread(name, Process.THREAD_PRIORITY_DEFAULT);
        thread.start();
        return thread.getLooper();
    }

    /** Runs its tasks on one looper; a task posted from that looper's thread runs at once. */
    public static class LooperExecutor implements Executor {
        private final Handler mHandler;

        public LooperExecutor(Looper looper) {
            mHandler = new Handler(looper);
        }

        public Looper getLooper() {
            return mHandler.getLooper();
        }

        @Override
        public void execute(Runnable runnable) {
            if (mHandler.getLooper() == Looper.myLooper()) {
                runnable.run();
            } else {
                mHandler.post(runnable);
            }
        }

        public void post(Runnable runnable) {
            mHandler.post(runnable);
        }
    }
}
