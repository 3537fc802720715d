/*
 * Concrete binding for likeapp_item_gm_view, with no variables. The constructor collects the root
 * LinearLayout, the ad frame and the included item root into a three-slot array. The dirty-flag
 * methods only track whether a rebind is pending.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.tallalix.swipedownsearch.databinding.LikeappItemViewBinding;

public class LikeappItemGmViewBindingImpl extends LikeappItemGmViewBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 2 of the bindings array receives the view with this id, and the constructor then
        // wraps it with the included item's own bind.
        sparseIntArray.put(R.id.likeapp, 2);
    }

    public LikeappItemGmViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LikeappItemGmViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing included view gives a null likeapp here instead of a thrown exception.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], bindings[2] != null ? LikeappItemViewBinding.bind((View) bindings[2]) : null);
        // All bits are set until invalidateAll narrows the value to 1; either way
        // hasPendingBindings reports true.
        this.mDirtyFlags = -1;
        this.adContainer.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used. requestRebind schedules executeBindings, which clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
