/*
 * Concrete binding for the system-wallpaper item layout, which has no variables or expressions.
 * The constructor maps the views, passes the two named ones to the base class, clears the root's
 * layout tag, stores this binding on the root and marks it dirty. The only state in the rebind
 * cycle is mDirtyFlags, and it is always guarded by this object's monitor.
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

public class ThemeclubMineWallpaperSysytemItemBindingImpl extends ThemeclubMineWallpaperSysytemItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine_system_info_bg_image_view, 1);
        // The ids take slots 1 and 2; the LinearLayout root takes slot 0 and is kept in
        // mboundView0.
        sViewsWithIds.put(R.id.mine_system_used_tag_text_view, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ThemeclubMineWallpaperSysytemItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3 is the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ThemeclubMineWallpaperSysytemItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the processed layout put on the root, after mapBindings has already used
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set every dirty bit, even though the field is
        // declared at the end. invalidateAll narrows them to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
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
            // With no variables in the layout, true comes back for any id and nothing is kept.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so executing bindings only takes the flag from, for example,
            // 0x1 to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
