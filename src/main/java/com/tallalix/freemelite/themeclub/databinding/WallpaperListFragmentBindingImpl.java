/*
 * Concrete binding for wallpaper_list_fragment that maps the inflated views into fifteen slots and
 * observes one child, the included detail layout binding. The static tables tell mapBindings that
 * slot 0 is the root, slot 1 is the included layout and slots 2 to 14 are views found by id; the
 * constructor then casts each slot into the parent's fields. invalidateAll and change notices from
 * the child set bits in mDirtyFlags. hasPendingBindings reads those bits, and executeBindings
 * clears them before rebinding the child, since this layout binds no expressions of its own.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.BR;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.ui.view.CRelativeLayout;
import com.theartofdev.edmodo.cropper.CropImageView;

public class WallpaperListFragmentBindingImpl extends WallpaperListFragmentBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Bit 1: included detail layout changed; bit 2: everything invalidated.
    public long mDirtyFlags;

    public WallpaperListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot index used in the static tables, which is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public WallpaperListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field id 0 for the included binding, which is the only
        // id onFieldChange accepts.
        super(bindingComponent, root, 1, (CropImageView) bindings[6], (LinearLayout) bindings[8], (TextView) bindings[7], (ImageView) bindings[13], (RelativeLayout) bindings[12], (TextView) bindings[14], (TextView) bindings[3], (FrameLayout) bindings[5], (CRelativeLayout) bindings[4], (ImageView) bindings[10], (RelativeLayout) bindings[9], (TextView) bindings[11], (ThemeclubWallpaperDetailLayoutBinding) bindings[1], (ImageView) bindings[2], (RelativeLayout) bindings[0]);
        // -1 sets every bit until invalidateAll below narrows the value to 2.
        this.mDirtyFlags = -1;
        // Registers the included binding as contained by this one, so it is rebound through this
        // binding rather than on its own.
        setContainedBinding(this.wallpaperDetailLayout);
        // Clears the root view's layout tag; setRootTag then attaches this binding to the root
        // view.
        this.wallpaperLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 requests a full rebind. The child is invalidated too, because its views are
            // refreshed only through executeBindingsOn.
            this.mDirtyFlags = 2;
        }
        this.wallpaperDetailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock first; only when they are all clear does the answer
        // come from the child.
        return this.wallpaperDetailLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored and every id is reported as
        // handled.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding registered in the constructor; no other ids are
        // observed here.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeWallpaperDetailLayout((ThemeclubWallpaperDetailLayoutBinding) object, fieldId);
    }

    public final boolean onChangeWallpaperDetailLayout(ThemeclubWallpaperDetailLayoutBinding wallpaperDetailLayout, int fieldId) {
        // Only a whole-object change notice from the child marks bit 1. Narrower field notices
        // return false and trigger no rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child runs, so an invalidation that arrives during the
            // child's rebind sets a fresh bit instead of being lost.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.wallpaperDetailLayout);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout observes with the same lifecycle as this
        // binding.
        this.wallpaperDetailLayout.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Slot 0 is the root, and its include of themeclub_wallpaper_detail_layout fills slot 1.
        // The id table below assigns slots 2 to 14, matching the indices cast in the
        // three-argument constructor.
        IncludedLayouts includedLayouts = new IncludedLayouts(15);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"themeclub_wallpaper_detail_layout"}, new int[]{1}, new int[]{R.layout.themeclub_wallpaper_detail_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wallpaper_detail_viewpager_image, 2);
        sViewsWithIds.put(R.id.image_mark, 3);
        sViewsWithIds.put(R.id.scroll_wallpaper_layout, 4);
        sViewsWithIds.put(R.id.rl_cropImageView, 5);
        sViewsWithIds.put(R.id.cropImageView, 6);
        sViewsWithIds.put(R.id.cropImageView_mark, 7);
        sViewsWithIds.put(R.id.cropImageView_button, 8);
        sViewsWithIds.put(R.id.scrollable_layout, 9);
        sViewsWithIds.put(R.id.scrollable_image, 10);
        sViewsWithIds.put(R.id.scrollable_text, 11);
        sViewsWithIds.put(R.id.fixed_layout, 12);
        sViewsWithIds.put(R.id.fixed_image, 13);
        sViewsWithIds.put(R.id.fixed_text, 14);
    }
}
