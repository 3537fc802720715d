/*
 * Concrete binding for the bottom tab item. Unlike its base, it keeps the RelativeLayout root in
 * its own field. The id map, the bindings array and the constructor casts must agree slot by slot.
 * The layout has no bound variables, so the only runtime state is the dirty flag.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public class ThemeclubBottomTabItemBindingImpl extends ThemeclubBottomTabItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the label and slot 2 is the icon. The constructor below relies on this order
        // when casting.
        sViewsWithIds.put(R.id.tv_main_tab_name, 1);
        sViewsWithIds.put(R.id.iv_main_tab_icon, 2);
    }
    /**
     * Holds the root in this class because the base constructor takes only the icon and the label.
     */
    @NonNull
    public final RelativeLayout mboundView0;

    public ThemeclubBottomTabItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The count of 3 covers the root at slot 0 plus the two id'd views at slots 1 and 2.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        sIncludes,
                        sViewsWithIds));
    }

    public ThemeclubBottomTabItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slots go across: bindings[2] becomes the icon and bindings[1] the label, mirroring the
        // map above. Swapping them would fail the casts.
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[2],
                (TextView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout's tag from the root so that setRootTag can put this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags pending work and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the initial all-ones value and stays until executeBindings sets the
                // flag to 0.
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
            // Returns true for any id without storing anything, because the layout has no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire bind step here; no view is changed.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set at creation, so pending work is reported before invalidateAll runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
