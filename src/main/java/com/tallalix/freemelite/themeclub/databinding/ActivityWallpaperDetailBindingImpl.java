/*
 * Binds the wallpaper detail layout: a FrameLayout root that holds a FragmentContainerView, a
 * TextView, a TextProgressBar, an ImageView and two included layouts, a toolbar and a waiting
 * layout. Static tables tell mapBindings where each view sits in a seven-slot array, and the array
 * constructor hands those slots to the parent type. Four variables can be set through setVariable
 * or the typed setters. A shared mDirtyFlags word, guarded by synchronizing on this, is set by
 * invalidateAll and the change callbacks and cleared by executeBindings, which then runs the two
 * included bindings.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.BR;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.WallpaperDetailEventHandler;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.ui.view.TextProgressBar;
import com.tallalix.freemelite.themeclub.viewmodel.ThemeDetailViewModel;

public class ActivityWallpaperDetailBindingImpl extends ActivityWallpaperDetailBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout mboundView0;
    static {
        // Seven slots: index 0 is the root, 1 and 2 are the included toolbar and waiting layouts,
        // and 3 to 6 are the views listed in sViewsWithIds.
        sIncludes = new IncludedLayouts(7);
        // Both includes sit directly under slot 0, the root; the parallel arrays pair each layout
        // name with its slot and resource, so the toolbar layout lands in slot 1 and the waiting
        // layout in slot 2.
        sIncludes.setIncludes(0, new String[]{"themeclub_wallpaper_toolbar_layout", "themeclub_setwallpaper_waiting"},
                new int[]{1, 2}, new int[]{R.layout.themeclub_wallpaper_toolbar_layout, R.layout.themeclub_setwallpaper_waiting});
        // Maps view ids to their slots so mapBindings can find those views by id; the array
        // constructor casts each slot to a view type, so the slot numbers here and there must
        // agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.wallpaper_detail_download, 4);
        sViewsWithIds.put(R.id.wallpaper_detail_progressbar_id, 5);
        sViewsWithIds.put(R.id.wallpaper_image_up, 6);
    }

    // Bit 0: toolbar include changed, bit 1: waiting include changed
    public long mDirtyFlags = -1L;

    /**
     * Builds the slot array from the inflated tree, then delegates to the array constructor.
     */
    public ActivityWallpaperDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityWallpaperDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per included binding, matching the ids 0 and 1 that
        // onFieldChange handles.
        super(bindingComponent, root, 2
                , (FragmentContainerView) bindings[3]
                , (ThemeclubSetwallpaperWaitingBinding) bindings[2]
                , (TextView) bindings[4]
                , (TextProgressBar) bindings[5]
                , (ThemeclubWallpaperToolbarLayoutBinding) bindings[1]
                , (ImageView) bindings[6]
        );
        mboundView0 = (FrameLayout) bindings[0];
        // Clears the marker tag that mapBindings read from the root view, before setRootTag
        // attaches this binding to the root.
        mboundView0.setTag(null);
        // Marks both included bindings as contained in this one, so their rebind requests go
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.setWallpaperWaiting);
        setContainedBinding(this.wallpaperDetailTopToolbar);
        setRootTag(root);
        // Leaves mDirtyFlags nonzero, so the binding counts as pending and a rebind is requested
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the word instead of ORing into it, which drops any earlier bits; any
            // nonzero value makes hasPendingBindings report true.
            mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, so a full refresh also reaches the views inside the
        // includes.
        wallpaperDetailTopToolbar.invalidateAll();
        setWallpaperWaiting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the same lock the writers use; the children are consulted
        // only when this word is zero.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (wallpaperDetailTopToolbar.hasPendingBindings()) {
            return true;
        }
        if (setWallpaperWaiting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false only for an id outside the four known ones; a known id paired with a value
        // of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.themeDetailViewModel == variableId) {
            setThemeDetailViewModel((ThemeDetailViewModel) variable);
        } else if (BR.wallpaperDetail == variableId) {
            setWallpaperDetail((WallpaperDetailEventHandler) variable);
        } else if (BR.wallpaperBean == variableId) {
            setWallpaperBean((WallpaperBean) variable);
        } else if (BR.context == variableId) {
            setContext((Activity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter only stores the reference in the inherited field; none of them touches
     * mDirtyFlags or calls requestRebind.
     */
    @Override
    public void setThemeDetailViewModel(@Nullable ThemeDetailViewModel ThemeDetailViewModel) {
        this.mThemeDetailViewModel = ThemeDetailViewModel;
    }

    @Override
    public void setWallpaperDetail(@Nullable WallpaperDetailEventHandler WallpaperDetail) {
        this.mWallpaperDetail = WallpaperDetail;
    }

    @Override
    public void setContext(@Nullable Activity context) {
        this.mContext = context;
    }

    @Override
    public void setWallpaperBean(@Nullable WallpaperBean WallpaperBean) {
        this.mWallpaperBean = WallpaperBean;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives both includes the same owner, so LiveData observed inside them follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        wallpaperDetailTopToolbar.setLifecycleOwner(lifecycleOwner);
        setWallpaperWaiting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include and 1 is the waiting include; any other id returns
        // false and requests nothing.
        switch (localFieldId) {
            case 0:
                return onChangeWallpaperDetailTopToolbar((ThemeclubWallpaperToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangeSetWallpaperWaiting((ThemeclubSetwallpaperWaitingBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeWallpaperDetailTopToolbar(ThemeclubWallpaperToolbarLayoutBinding WallpaperDetailTopToolbar
            , int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and returns true, which asks the
        // framework to rebind; property-specific ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSetWallpaperWaiting(ThemeclubSetwallpaperWaitingBinding SetWallpaperWaiting
            , int fieldId) {
        // Same rule as the toolbar handler, recording the change in bit 1.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the work starts, so a change that arrives during the rebind
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // The layout binds no expressions of its own here, so executing means forcing each include
        // to run its pending bindings now, toolbar first.
        ViewDataBinding.executeBindingsOn(wallpaperDetailTopToolbar);
        ViewDataBinding.executeBindingsOn(setWallpaperWaiting);
    }
}
