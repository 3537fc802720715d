/*
 * Concrete binding for fragment_mine_child, with a NestedScrollView root and six id-mapped views
 * in a seven-slot array. It has no variables and observes no fields. Its only state is
 * mDirtyFlags, guarded by the object lock: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it without updating any view.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public class FragmentMineChildBindingImpl extends FragmentMineChildBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final NestedScrollView mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers: the system title is 1, the more row 2, the more text 3, the system list 4,
        // the download title 5 and the download list 6; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine_system_title_text_view, 1);
        sViewsWithIds.put(R.id.rl_mine_system_more, 2);
        sViewsWithIds.put(R.id.text_more, 3);
        sViewsWithIds.put(R.id.mine_system_recycler_view, 4);
        sViewsWithIds.put(R.id.mine_download_title_text_view, 5);
        sViewsWithIds.put(R.id.mine_download_recycler_view, 6);
    }

    public FragmentMineChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentMineChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments take the slots in the parent's parameter order: 6, 5, 4, 1, 2, 3. So the
        // download list comes from slot 6 and the system list from slot 4.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[6]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[3]
        );
        mboundView0 = (NestedScrollView) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Keeps the binding pending from construction until executeBindings runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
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
