package com.tallalix.freemelite.themeclub.download;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the events of all downloads to every registered observer, on the main thread. Observers are
 * held weakly: register returns the reference that unregister takes.
 */
public class DownloadSubject {
    public static final List<WeakReference<DownloadObserver>> observers = new CopyOnWriteArrayList<>();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public WeakReference<DownloadObserver> register(DownloadObserver observer) {
        WeakReference<DownloadObserver> ref = new WeakReference<>(observer);
        observers.add(ref);
        return ref;
    }

    public void unregister(WeakReference<DownloadObserver> ref) {
        observers.remove(ref);
    }

    interface Event {
        void tell(DownloadObserver observer);
    }

    static void post(final Event event) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (WeakReference<DownloadObserver> ref : observers) {
                    DownloadObserver observer = ref.get();
                    if (observer == null) {
                        observers.remove(ref);
                    } else {
                        event.tell(observer);
                    }
                }
            }
        });
    }
}
