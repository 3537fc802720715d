/*
 * Fans package add and remove events out to registered callbacks. The list is static, so all
 * instances share it, and a callback registered through one instance is notified through any
 * other. Registration ignores null and callbacks already present. The lifecycle-aware overload
 * also drops the callback once its owner is destroyed.
 */
package com.tallalix.launcher.folder.cloudfolder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;

import com.tallalix.freemelite.common.debug.DebugUtil;

import java.util.concurrent.CopyOnWriteArrayList;

public class PackageSubject {

    /**
     * A copy-on-write list lets callbacks register or unregister during dispatch without a
     * ConcurrentModificationException, since each loop walks a snapshot.
     */
    public static final CopyOnWriteArrayList<CloudPackageCallback> callbacks = new CopyOnWriteArrayList<CloudPackageCallback>();


    public void handlePackageAdded(String pkg) {
        DebugUtil.debugRecommend("RecommendFolder", "PackageSubject handlePackageAdded :size= " + callbacks.size());
        for (CloudPackageCallback callback : callbacks) {
            DebugUtil.debugRecommend("RecommendFolder", "PackageSubject handlePackageAdded :callback= " + callback);
            // register never adds null, but the list is public and can be filled directly, so each
            // entry is checked.
            if (callback != null) {
                callback.onPackageAdded(pkg);
            }
        }
    }

    public void handlePackageRemoved(String packageName) {
        for (CloudPackageCallback callback : callbacks) {
            DebugUtil.debugRecommend("RecommendFolder", "PackageSubject onPackageRemoved :callback= " + callback);
            if (callback != null) {
                callback.onPackageRemoved(packageName);
            }
        }
    }

    public void register(CloudPackageCallback callback) {
        if (callback == null) return;
        // Duplicates are found with equals, so a callback already present is not added twice and
        // is notified once per event.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unRegister(CloudPackageCallback callback) {
        if (callbacks.contains(callback)) {
            DebugUtil.debugRecommend("RecommendFolder", "PackageSubject unRegister:" + callback);
            callbacks.remove((callback));
        }
    }

    /**
     * If the callback is already registered, this returns before adding an observer, so no
     * automatic removal is tied to this owner.
     */
    public void register(LifecycleOwner owner, final CloudPackageCallback callback) {
        if (callback == null) return;
        if (callbacks.contains(callback)) {
            return;
        }
        DebugUtil.debugRecommend("RecommendFolder", "PackageSubject register:" + callback);
        callbacks.add(callback);
        // Drop the callback automatically once its owner is destroyed
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // Only ON_DESTROY triggers removal; every other event is ignored.
                if (Lifecycle.Event.ON_DESTROY.equals(event)) {
                    unRegister(callback);
                }
            }
        });
    }
}
