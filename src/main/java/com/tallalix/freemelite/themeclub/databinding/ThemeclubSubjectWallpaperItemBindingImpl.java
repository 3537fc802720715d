/*
 * Concrete binding for the wallpaper item. It maps the layout's views into three binding slots and
 * passes them to the base class. With no variables or observable fields, the dirty-flag cycle only
 * marks a pending pass and clears it again, and no view values are written.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.freemelite.themeclub.R;

public class ThemeclubSubjectWallpaperItemBindingImpl extends ThemeclubSubjectWallpaperItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1 (pending); the constructor's invalidateAll sets it to 1, and executeBindings
     * resets it to 0.
     */
    public long mDirtyFlags = -1L;

    // Maps view ids to their index in the bindings array
    static {
        // Slot 0 is the root RelativeLayout, which needs no id entry. Slots 1 and 2 are the two
        // images.
        sViewsWithIds.put(R.id.iv_subject_wallpaper_bg, 1);
        sViewsWithIds.put(R.id.subject_wallpaper_srcoll_tag, 2);
    }

    public ThemeclubSubjectWallpaperItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the total slot count: the root plus the two id views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ThemeclubSubjectWallpaperItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[0], (ImageView) bindings[2]);
        // Clears the tag on the root RelativeLayout before setRootTag registers this binding on
        // the root view.
        this.rlSubjectWallpaper.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending state; with no variables there is nothing to write to the views.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
