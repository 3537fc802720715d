/*
 * Base for the screen view models: each subclass returns a LifecycleObserver bound to the owner it
 * is given.
 */
package com.tallalix.freemelite.themeclub.viewmodel;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

/**
 * 业务类
 */
public abstract class BaseViewModel extends ViewModel {
    public abstract LifecycleObserver bindLifecycle(LifecycleOwner lifecycleOwner);
}
