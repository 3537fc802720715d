/*
 * Concrete binding for the mine tab layout, which has no variables or expressions. The constructor
 * finds the views, tags the root with this binding and marks everything dirty. A rebind then only
 * clears the dirty flag. mDirtyFlags is the only state in the rebind cycle, and it is always read
 * and written under this object's monitor.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public class ThemeclubMineTabBindingImpl extends ThemeclubMineTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the text view's id in slot 1 of the array that mapBindings fills; the layout root
        // takes slot 0.
        sViewsWithIds.put(R.id.mine_tab_text_view, 1);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ThemeclubMineTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 2 holds the root at index 0 and the one id-mapped view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ThemeclubMineTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the processed layout left on the root, after mapBindings has used it to
        // find the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer sets all 64 dirty bits before this body runs, even though the
        // field is declared last; invalidateAll narrows them to 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 keeps hasPendingBindings true until executeBindings runs.
                // requestRebind is called after the lock is released.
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
            // The layout declares no variables, so this returns true for every id and stores
            // nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so this only resets the flag: for example 0x1
            // becomes 0, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
