/*
 * Fills the views of fragment_theme from the inflated tree. The constructor lets mapBindings walk
 * the tree into a six-slot array, with sViewsWithIds placing each view that has an id. It then
 * hands slots 1 to 5 to the base fields. With no variables, only the dirty-flag cycle is kept:
 * invalidateAll marks the binding dirty and asks for a rebind, and executeBindings only clears the
 * mark.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

/**
 * fragment_theme has no variables or expressions.
 */
public class FragmentThemeBindingImpl extends FragmentThemeBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Starts at -1 so the binding counts as pending even before invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 kept for the root; for
        // example, theme_recommend_recyclerview lands in bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.theme_banner, 1);
        sViewsWithIds.put(R.id.theme_main_relative, 2);
        sViewsWithIds.put(R.id.theme_recommend_recyclerview, 3);
        sViewsWithIds.put(R.id.theme_recommend_title, 4);
        sViewsWithIds.put(R.id.theme_topics_recyclerview, 5);
    }

    public FragmentThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the views with ids and the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.youth.banner.Banner) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings read from the root view. setRootTag then stores this binding
        // on the root so a later bind of the same view finds it.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because mDirtyFlags is also written by executeBindings, which may run on another
        // thread.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, but nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
