/*
 * Binds the system theme detail layout: mapBindings fills five slots from the static tables, and
 * the constructor hands them to the base fields. Every rebind only clears this binding's flag and
 * forwards to the included toolbar binding. Invalidation, pending checks and the lifecycle owner
 * all pass through to that toolbar too.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

/**
 * activity_mine_system_theme_detail has no variables or expressions. The included layouts are bound as contained
 * bindings and rebound with this one.
 */
public class ActivityMineSystemThemeDetailBindingImpl extends ActivityMineSystemThemeDetailBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1, and
     * hasPendingBindings is true either way.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(5);
        // The includes are direct children of the root (slot 0) and come first.
        sIncludes.setIncludes(0,
            new String[] {"themeclub_top_toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.themeclub_top_toolbar_layout});
        // Each id gets a fixed slot, for example R.id.sysytem_theme_detail_aply goes to slot 4 and
        // is read back as the TextView in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_container, 2);
        sViewsWithIds.put(R.id.rv_system_theme_preview, 3);
        sViewsWithIds.put(R.id.sysytem_theme_detail_aply, 4);
    }

    public ActivityMineSystemThemeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the views with ids and the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityMineSystemThemeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor, not slot order: slot 1, the toolbar binding,
        // is passed third.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.tallalix.freemelite.themeclub.databinding.ThemeclubTopToolbarLayoutBinding) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag by which mapBindings found the root; setRootTag then puts this binding on
        // the root so it can be looked up from the view.
        mboundView0.setTag(null);
        setContainedBinding(this.systemThemeDetailTopToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because a rebind may be requested from another thread while executeBindings
        // resets the flags.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        systemThemeDetailTopToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (systemThemeDetailTopToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so the value is ignored and every id is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        systemThemeDetailTopToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local fields are the included bindings; a change of theirs needs no rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(systemThemeDetailTopToolbar);
    }
}
