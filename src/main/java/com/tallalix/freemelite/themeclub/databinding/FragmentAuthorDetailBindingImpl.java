/*
 * Concrete binding for fragment_author_detail, with a RelativeLayout root and three id-mapped
 * views in a four-slot array. It has no variables and zero observed fields, so mDirtyFlags is its
 * only state. invalidateAll sets the flags and requests a rebind, hasPendingBindings reports
 * whether they are nonzero, and executeBindings clears them without touching any view.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.refresh4.FooterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentAuthorDetailBindingImpl extends FragmentAuthorDetailBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // There are no included layouts, so every slot comes from sViewsWithIds: the root is in
        // slot 0, the refresh layout in 1, the RecyclerView in 2 and the footer in 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.author_refresh, 1);
        sViewsWithIds.put(R.id.author_detail_recyclerview, 2);
        sViewsWithIds.put(R.id.author_footerview, 3);
    }

    public FragmentAuthorDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentAuthorDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor arguments follow the parent's parameter order, not slot order: slot 2,
        // then slot 3, then slot 1.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (FooterView) bindings[3]
                , (SmartRefreshLayout) bindings[1]
        );
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No local fields are registered, so no change here ever asks for a rebind.
     */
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
