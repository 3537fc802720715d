/*
 * Binds fragment_wallpaper_detail together with its included themeclub_wallpaper_detail_layout.
 * mapBindings fills a 13-slot array: slot 0 is the root, slot 1 is the included binding created
 * from sIncludes, and slots 2 to 12 are views with ids. The constructor registers the included
 * binding as contained, so its rebind requests go through this binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to it, keeping both
 * bindings in one cycle.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

/**
 * fragment_wallpaper_detail has no variables or expressions. The included layouts are bound as contained
 * bindings and rebound with this one.
 */
public class FragmentWallpaperDetailBindingImpl extends FragmentWallpaperDetailBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // The array size 13 must match the count given to mapBindings; the first argument of
        // setIncludes, 0, is the slot of the parent view.
        sIncludes = new IncludedLayouts(13);
        // The includes are direct children of the root (slot 0) and come first.
        sIncludes.setIncludes(0,
            new String[] {"themeclub_wallpaper_detail_layout"},
            new int[] {1},
            new int[] {R.layout.themeclub_wallpaper_detail_layout});
        // Views with ids take slots 2 to 12, after the include's slot 1; for example, fixed_layout
        // lands in bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crop_image_view, 2);
        sViewsWithIds.put(R.id.crop_image_view_mark, 3);
        sViewsWithIds.put(R.id.fixed_image, 4);
        sViewsWithIds.put(R.id.fixed_layout, 5);
        sViewsWithIds.put(R.id.fixed_text, 6);
        sViewsWithIds.put(R.id.image_mark, 7);
        sViewsWithIds.put(R.id.scroll_wallpaper_layout, 8);
        sViewsWithIds.put(R.id.scrollable_image, 9);
        sViewsWithIds.put(R.id.scrollable_layout, 10);
        sViewsWithIds.put(R.id.scrollable_text, 11);
        sViewsWithIds.put(R.id.wallpaper_detail_viewpager_image, 12);
    }

    public FragmentWallpaperDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the views with ids and the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public FragmentWallpaperDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 here, unlike the other layouts, to give the included binding its
        // slot.
        super(bindingComponent, root, 1
                , (com.theartofdev.edmodo.cropper.CropImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (com.tallalix.freemelite.themeclub.databinding.ThemeclubWallpaperDetailLayoutBinding) bindings[1]
        );
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        // After this, a rebind requested by wallpaperDetailLayout is handled by this binding
        // instead of being scheduled on its own.
        setContainedBinding(this.wallpaperDetailLayout);
        // Stores this binding on the root after the root's own tag has been cleared, so bind on
        // the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the child as well, so a full invalidate redraws the included views; the
        // parent's own rebind request follows.
        wallpaperDetailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either binding is dirty; a dirty child alone keeps this true.
        if (wallpaperDetailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, but nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        wallpaperDetailLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local fields are the included bindings; a change of theirs needs no rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's mark has been
        // cleared.
        executeBindingsOn(wallpaperDetailLayout);
    }
}
