/*
 * Concrete binding for the download item. It maps the layout's four id'd views plus the root into
 * a bindings array, then hands them to the base constructor. Variables arrive through setVariable,
 * which routes the BR ids for themeEntity and mineFragmentEvent to their setters. Those setters
 * only store the reference. Change tracking is a single long of dirty bits: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.BR;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.freemelite.themeclub.event.MineFragmentEventHandler;
import com.google.android.material.imageview.ShapeableImageView;

public class ThemeclubMineDownloadItemBindingImpl extends ThemeclubMineDownloadItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the FrameLayout, the background image, the used tag and the name text.
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.mine_framelayout, 1);
        sViewsWithIds.put(R.id.mine_download_info_bg_image_view, 2);
        sViewsWithIds.put(R.id.mine_download_used_tag_text_view, 3);
        sViewsWithIds.put(R.id.mine_download_info_name_text_view, 4);
    }

    public ThemeclubMineDownloadItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The size 5 covers the root at slot 0 plus the four mapped views, matching the highest
        // index read below, bindings[4].
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        5,
                        sIncludes,
                        sViewsWithIds));
    }

    public ThemeclubMineDownloadItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot order. For example,
        // bindings[4] (name text) comes before bindings[3] (used tag), and bindings[0] (the root)
        // comes last.
        super(bindingComponent,
                root,
                0,
                (ShapeableImageView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (FrameLayout) bindings[1],
                (LinearLayout) bindings[0]);
        // Clears the layout's tag on the root so that setRootTag can record this binding there.
        this.mineThemeRelative.setTag(null);
        setRootTag(root);
        // Flags pending work and schedules a rebind as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, where the other item bindings use 0x1. Any nonzero value
                // keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x4L;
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
        // Starts true and turns false only when the id matches neither variable. The caller can
        // use the return value to learn whether this layout declares the variable.
        boolean variableSet = true;
        if (BR.themeEntity == variableId) {
            // The cast throws ClassCastException if a non-null value of another type is passed
            // under the themeEntity id.
            setThemeEntity((ThemeEntity) variable);
        }
        else if (BR.mineFragmentEvent == variableId) {
            // The same cast rule applies: a non-null value under this id must be a
            // MineFragmentEventHandler.
            setMineFragmentEvent((MineFragmentEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeEntity(@Nullable ThemeEntity themeEntity) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so views
        // change only when some other call triggers a bind pass.
        this.themeEntity = themeEntity;
    }
    @Override
    public void setMineFragmentEvent(@Nullable MineFragmentEventHandler mineFragmentEvent) {
        // Like setThemeEntity, this only replaces the stored handler and leaves mDirtyFlags
        // untouched.
        this.mineFragmentEvent = mineFragmentEvent;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding registers no observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets every dirty bit. No view is written from the stored variables during this
            // pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set at creation report pending work before invalidateAll replaces the value with
     * 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
