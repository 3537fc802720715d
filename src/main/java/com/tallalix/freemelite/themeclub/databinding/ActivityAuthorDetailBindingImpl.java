/*
 * Connects the author detail layout's views to its binding. The static tables tell mapBindings
 * which slot each view and the included toolbar take, and the constructor casts those slots into
 * the base fields. A rebind does nothing here except forward to the toolbar binding. mDirtyFlags
 * is the only state: invalidateAll sets it and executeBindings clears it, both under the binding's
 * own lock.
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
 * activity_author_detail has no variables or expressions. The included layouts are bound as contained
 * bindings and rebound with this one.
 */
public class ActivityAuthorDetailBindingImpl extends ActivityAuthorDetailBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1, the only bit this layout uses.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(4);
        // The includes are direct children of the root (slot 0) and come first.
        sIncludes.setIncludes(0,
            new String[] {"themeclub_subject_top_toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.themeclub_subject_top_toolbar_layout});
        // Maps a view id to its slot: the tab layout lands in slot 2 and the view pager in slot 3,
        // which is where the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.athor_detail_tablayout, 2);
        sViewsWithIds.put(R.id.author_detail_viewpapger, 3);
    }

    public ActivityAuthorDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the views with ids and the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityAuthorDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count the base binding tracks. The casts follow the base
        // constructor's parameter order, so each must name the slot its type was mapped to.
        super(bindingComponent, root, 1
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
                , (com.tallalix.freemelite.themeclub.databinding.ThemeclubSubjectTopToolbarLayoutBinding) bindings[1]
        );
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        // Routes the toolbar's rebind requests through this binding, so both run in one pass.
        setContainedBinding(this.authotDetailTopToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        authotDetailTopToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (authotDetailTopToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        authotDetailTopToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local fields are the included bindings; a change of theirs needs no rebind here.
        return false;
    }

    /**
     * Clears the flag first and then runs the toolbar's pending bindings, so an invalidateAll made
     * meanwhile sets the flag again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(authotDetailTopToolbar);
    }
}
