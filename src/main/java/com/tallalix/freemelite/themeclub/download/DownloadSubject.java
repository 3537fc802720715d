package com.tallalix.freemelite.themeclub.download;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands a download's events, on the main thread, to the observer that started it: the newest one
 * registered when startDownload ran (the screen in front). Observers are held weakly: register
 * returns the reference that unregister takes.
 */
public class DownloadSubject {
    public static final List<WeakReference<DownloadObserver>> observers = new CopyOnWriteArrayList<>();
    private static final Map<Integer, WeakReference<DownloadObserver>> starters = new ConcurrentHashMap<>();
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

    /** Download ID is being started by the screen in front: its events go to that screen's observer. */
    static void bind(int id) {
        if (observers.isEmpty()) starters.remove(id); else starters.put(id, observers.get(observers.size() - 1));
    }

    static void post(final int id, final Event event) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                WeakReference<DownloadObserver> starter = starters.get(id);
                for (WeakReference<DownloadObserver> ref : observers) {
                    DownloadObserver observer = ref.get();
                    if (observer == null) {
                        observers.remove(ref);
                    } else if (starter != null && observer == starter.get()) {
                        event.tell(observer);
                    }
                }
            }
        });
    }
}
