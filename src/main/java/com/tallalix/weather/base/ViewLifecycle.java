/*
 * LifecycleOwner driven by a single View's attach state: attaching moves it up to RESUMED, and
 * detaching takes it down to DESTROYED and unregisters the listener. One instance therefore serves
 * one attach cycle, and a destroyed registry cannot be reused.
 */
package com.tallalix.weather.base;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import androidx.annotation.NonNull;

public class ViewLifecycle implements View.OnAttachStateChangeListener, LifecycleOwner {

    /**
     * Created lazily in getLifecycle, so it exists only after an owner query or an attach
     * callback.
     */
    public LifecycleRegistry lifecycleRegistry = null;

    public ViewLifecycle(View view) {
        view.addOnAttachStateChangeListener(this);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        return lifecycleRegistry;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull View view) {
        // 依附窗口时确保 Lifecycle 对象已创建
        getLifecycle();
        if (lifecycleRegistry != null) {
            // Raises the state step by step through CREATED and STARTED to RESUMED, dispatching
            // each matching event to observers.
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
            lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
            lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull View v) {
        // Null when neither an attach callback nor getLifecycle has run, in which case there are
        // no observers to notify.
        if (lifecycleRegistry != null) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }
        // Stops further callbacks, since a DESTROYED registry cannot move back up.
        v.removeOnAttachStateChangeListener(this);
    }
}
