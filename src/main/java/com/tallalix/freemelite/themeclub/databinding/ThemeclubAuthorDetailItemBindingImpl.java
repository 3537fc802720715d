/*
 * Concrete binding for the author detail item. It resolves the image, the name text and the root
 * once, then manages only a dirty flag. The layout has no bound variables, so executeBindings
 * clears the flag without touching any view, and setVariable stores nothing.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public class ThemeclubAuthorDetailItemBindingImpl extends ThemeclubAuthorDetailItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image goes to slot 1 and the name text to slot 2. The root takes slot 0 without an
        // entry.
        sViewsWithIds.put(R.id.author_detail_item_image, 1);
        sViewsWithIds.put(R.id.author_detail_item_name_text, 2);
    }

    public ThemeclubAuthorDetailItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Size 3 covers the root plus the two id'd views, matching bindings[0] through bindings[2]
        // below.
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

    public ThemeclubAuthorDetailItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (LinearLayout) bindings[0]);
        // Drops the layout's tag on the root so that setRootTag can record this binding on it.
        this.rlAuthorDetail.setTag(null);
        setRootTag(root);
        // Marks work pending and asks for a rebind as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x1 overwrites the initial all-ones value and keeps hasPendingBindings
                // true until the next execute.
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
            // Accepts any variable id and keeps nothing, because no variable fields exist here.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole bind step, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones at creation means pending work is reported from the start.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
