/*
 * Concrete binding for swipe_likeapp_item_view_ad: it maps the views of an inflated root into an
 * array, wraps the included item in a LikeappItemViewBinding and keeps the LinearLayout root. It
 * declares no variables and observes no fields, so its only state is a dirty-flag word guarded by
 * synchronized(this). invalidateAll sets that word, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.tallalix.swipedownsearch.databinding.LikeappItemViewBinding;

public class SwipeLikeappItemViewAdBindingImpl extends SwipeLikeappItemViewAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Lets mapBindings place the view with id likeapp in slot 2 of the three-slot array.
        sViewsWithIds.put(R.id.likeapp, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SwipeLikeappItemViewAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 3: by the casts below, slot 0 is the
        // LinearLayout root, slot 1 the FrameLayout and slot 2 the included item view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SwipeLikeappItemViewAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 2 is null, likeapp is set to null instead of binding a view that is not there.
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? LikeappItemViewBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings read on the mapped views; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only dirty bit this binding uses; it replaces the all-ones start
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so nothing is stored for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind: with no variables there are no view values
            // to push, and hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
