/*
 * Concrete binding for the system theme detail item. It finds the layout's views once at
 * construction and then tracks only a dirty flag, which the data binding framework checks and
 * clears. The layout declares no bound variables, so executeBindings resets the flag and updates
 * no view, and setVariable stores nothing.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public class ThemeClubMineSystemThemeDetailItemBindingImpl extends ThemeClubMineSystemThemeDetailItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the image into slot 1 of the bindings array. Slot 0 is the root, which needs no id
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.system_theme_detail_item_image, 1);
    }

    public ThemeClubMineSystemThemeDetailItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The count of 2 sizes the bindings array for the root in slot 0 and the image in slot 1,
        // matching the indices read by the next constructor.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        2,
                        sIncludes,
                        sViewsWithIds));
    }

    public ThemeClubMineSystemThemeDetailItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[1],
                (LinearLayout) bindings[0]);
        // Clears the tag the layout left on the root so that setRootTag can store this binding on
        // that view.
        this.sysytemThemeDetailItemContainer.setTag(null);
        setRootTag(root);
        // Sets a pending bit and schedules a rebind immediately, so the first frame does not wait
        // for any caller.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the initial all-ones value. That single bit is what
                // hasPendingBindings reports until executeBindings resets it to 0.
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
            // Reports every variable id as accepted, although nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does; there are no expressions to evaluate, so
            // hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so the binding reports pending work even before the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
