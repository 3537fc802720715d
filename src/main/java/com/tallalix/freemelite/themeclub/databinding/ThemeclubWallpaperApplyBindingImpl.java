/*
 * Resolves the views of the wallpaper-apply layout and keeps dirty-flag state for them, though no
 * values are bound. The second constructor receives the array that mapBindings fills, hands four
 * slots to the superclass and keeps slot 0 as the root LinearLayout. executeBindings only clears
 * the flag that invalidateAll sets.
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

public class ThemeclubWallpaperApplyBindingImpl extends ThemeclubWallpaperApplyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root, so the array
        // needs 5 entries, the count passed to mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_background, 1);
        sViewsWithIds.put(R.id.wallpaper_apply_launch, 2);
        sViewsWithIds.put(R.id.wallpaper_apply_lockscreen, 3);
        sViewsWithIds.put(R.id.wallpaper_apply_all, 4);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ThemeclubWallpaperApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ThemeclubWallpaperApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the superclass: slot 4 becomes wallpaperApplyAll, slot 2
        // wallpaperApplyLaunch and slot 3 wallpaperApplyLockscreen.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root before setRootTag attaches this binding to the root view, so
        // the binding can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
