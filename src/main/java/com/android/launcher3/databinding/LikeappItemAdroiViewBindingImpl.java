/*
 * Concrete binding for likeapp_item_adroi_view with no variables to bind. The constructor maps the
 * tree into a three-slot array, assigns the ad container and nested likeapp binding, clears the
 * mapping tags and calls invalidateAll. A single dirty-flag field, guarded by synchronizing on
 * this, tracks whether a rebind is pending; executeBindings only clears it.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.launcher3.R;

public class LikeappItemAdroiViewBindingImpl extends LikeappItemAdroiViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // likeapp is found by its view id and placed at slot 2 of the bindings array; slots 0 and
        // 1 come from the layout's own binding tags.
        sViewsWithIds.put(R.id.likeapp, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LikeappItemAdroiViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LikeappItemAdroiViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (bindings[2] != null) ? com.tallalix.swipedownsearch.databinding.LikeappItemViewBinding.bind((android.view.View) bindings[2]) : null
            );
        // Clears the tag mapBindings used to locate this view.
        this.adContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the one pending rebind; executeBindings resets it to 0,
                // which hasPendingBindings reads as nothing pending.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
