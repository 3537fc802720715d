/*
 * Builds from the inflated root. mapBindings fills a two-slot array, with the root in slot 0 and
 * the switch in slot 1 by way of viewIdIndexes; the constructor hands the switch to the parent
 * class and keeps the root. invalidateAll sets the dirty bit and requests a rebind, and
 * executeBindings only clears it, after which hasPendingBindings is false.
 */
package com.tallalix.freemelite.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.R;

/**
 * The layout has no variables and no observed fields, so one dirty bit is all the state this
 * binding keeps.
 */
public class ActivityHotAppSettingBindingImpl extends ActivityHotAppSettingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityHotAppSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 2 is the array size: one slot for the root plus one for each mapped id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, viewIdIndexes));
    }

    public ActivityHotAppSettingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Switch)bindings[1]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        // Runs at class load, before any mapBindings call reads the table.
        viewIdIndexes.put(R.id.switch_button_lock, 1);
    }
}
