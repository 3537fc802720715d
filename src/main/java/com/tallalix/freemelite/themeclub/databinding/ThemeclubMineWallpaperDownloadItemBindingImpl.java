/*
 * Concrete binding for the downloaded-wallpaper item, a layout with no variables or expressions.
 * The constructor maps the views, hands them to the base class, tags the root and marks it dirty.
 * mDirtyFlags is read and written under this object's monitor. Its only cycle is: set by
 * invalidateAll, then cleared by executeBindings.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public class ThemeclubMineWallpaperDownloadItemBindingImpl extends ThemeclubMineWallpaperDownloadItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 3. The FrameLayout root has no entry because it takes slot 0.
        sViewsWithIds.put(R.id.mine_download_info_bg_image_view, 1);
        sViewsWithIds.put(R.id.mine_download_used_tag_text_view, 2);
        sViewsWithIds.put(R.id.mine_wallpaper_srcoll_tag, 3);
    }

    public ThemeclubMineWallpaperDownloadItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 4 is the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ThemeclubMineWallpaperDownloadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed on as mineWallpaperLiner, so the root doubles as a named
        // field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[3]
            );
        // Since the root is also a named field, its processed-layout tag is cleared through that
        // field; this class has no separate mboundView0.
        this.mineWallpaperLiner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones initial flags to bit 0. hasPendingBindings stays true until
                // executeBindings clears it.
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
            // This layout declares no variables, so every id returns true and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so a rebind only resets the flag, for example from 0x1
            // to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
