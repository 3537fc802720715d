/*
 * Concrete binding for the more-mine source item layout, which has no variables or expressions.
 * The constructor maps the views, passes the image and text to the base class, clears the
 * RelativeLayout root's layout tag, stores this binding on the root and marks it dirty. A rebind
 * only clears mDirtyFlags, which is always guarded by this object's monitor.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ThemeclubMoreMineSourceItemBindingImpl extends ThemeclubMoreMineSourceItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_mine_source_image, 1);
        // The image takes slot 1 and the text slot 2; slot 0 is kept for the RelativeLayout root.
        sViewsWithIds.put(R.id.more_mine_source_text, 2);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public ThemeclubMoreMineSourceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3 is the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ThemeclubMoreMineSourceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the processed layout left on the root, now that mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones field initializer has already run before this call; invalidateAll narrows
        // it to 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 set means hasPendingBindings reports true until executeBindings clears it.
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
            // Without expressions, a rebind only resets the flag, for example from 0x1 to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
