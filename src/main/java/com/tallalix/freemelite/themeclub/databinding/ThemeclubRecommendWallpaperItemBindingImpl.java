/*
 * Connects the recommended-wallpaper item layout to its base binding and binds no variables. The
 * constructor maps the root and the two image views, and the binding pass only clears the dirty
 * mask. The mask's sole role is to report pending work until that first pass runs.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public class ThemeclubRecommendWallpaperItemBindingImpl extends ThemeclubRecommendWallpaperItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids place the image views in slots 1 and 2 of the bindings array. Slot 0 is the
        // root, kept here in mboundView0 rather than in the base class.
        sViewsWithIds.put(R.id.recommend_wallpaper_image_view, 1);
        sViewsWithIds.put(R.id.wallpaper_srcoll_tag_image_view, 2);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * All bits start set, so hasPendingBindings is true right after construction.
     */
    public long mDirtyFlags = -1L;
    public ThemeclubRecommendWallpaperItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ThemeclubRecommendWallpaperItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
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
        // Stores nothing and returns true for any variable id.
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
            // Clearing the mask is the whole pass; no view property is written.
            mDirtyFlags = 0;
        }
    }
}
