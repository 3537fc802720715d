/*
 * Binds the main theme club screen's layout to typed fields. The layout has a RelativeLayout root,
 * a TabLayout and a ViewPager, and no data to push into them. The first constructor has
 * mapBindings walk the view tree into a three-slot array. The second constructor casts those slots
 * into the superclass fields and marks the binding dirty. The later executeBindings pass only
 * clears that flag.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

/**
 * activity_main_theme_club has no variables or expressions.
 */
public class ActivityMainThemeClubBindingImpl extends ActivityMainThemeClubBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so mapBindings returns [root, tab
        // layout, pager] in slots 0, 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_tablayout, 1);
        sViewsWithIds.put(R.id.main_viewpapger, 2);
    }

    public ActivityMainThemeClubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root plus the views with ids and the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityMainThemeClubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag on the root before setRootTag attaches this binding to it, so the
        // view can later lead back to the binding.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against concurrent readers, and requestRebind runs outside
        // it.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
