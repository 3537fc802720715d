/*
 * Implements the toolbar binding so that clicks on the RelativeLayout kept in slot 1 reach the
 * handler's onBackClick. setWallpaperDetail stores the handler, raises dirty bit 0x2 and requests
 * a rebind, while invalidateAll sets 0x4. executeBindings takes and clears the flags under the
 * lock. If either bit is set, it wraps the handler in a reused OnClickListenerImpl and installs it
 * on mboundView0. The other views are only looked up and exposed.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.BR;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.WallpaperDetailEventHandler;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;

public class ThemeclubWallpaperToolbarLayoutBindingImpl extends ThemeclubWallpaperToolbarLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from ids; slot 0 becomes rlWallpaperDetailLayout and slot 1 the view
        // kept as mboundView0, giving the 5 slots requested below.
        sViewsWithIds.put(R.id.iv_wallpaper_detail_back, 2);
        sViewsWithIds.put(R.id.rl_wallpaper_detail_delete, 3);
        sViewsWithIds.put(R.id.wallpaper_detail_delete, 4);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Cached across rebinds, so each pass swaps the handler inside it instead of allocating a new
     * listener.
     */
    public OnClickListenerImpl mWallpaperDetailOnBackClickAndroidViewViewOnClickListener;

    /**
     * All bits are set until invalidateAll writes 0x4 from the constructor.
     */
    public long mDirtyFlags = -1L;

    public ThemeclubWallpaperToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ThemeclubWallpaperToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            );
        // Slot 1 has no id in sViewsWithIds, so it is kept here rather than in the parent's
        // fields; it is the view that receives the back click.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.rlWallpaperDetailLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (BR.Wallpaperbean == variableId) {
            setWallpaperbean((com.tallalix.freemelite.themeclub.model.WallpaperBean) variable);
        }
        else if (BR.wallpaperDetail == variableId) {
            setWallpaperDetail((com.tallalix.freemelite.themeclub.event.WallpaperDetailEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWallpaperbean(@Nullable WallpaperBean Wallpaperbean) {
        this.mWallpaperbean = Wallpaperbean;
    }
    @Override
    public void setWallpaperDetail(@Nullable WallpaperDetailEventHandler WallpaperDetail) {
        this.mWallpaperDetail = WallpaperDetail;
        // Bit 0x2 marks the handler as changed. The update is locked because executeBindings reads
        // and clears the flags under the same monitor.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(BR.wallpaperDetail);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setter running meanwhile adds its
        // bit to the next pass rather than losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WallpaperDetailEventHandler wallpaperDetail = mWallpaperDetail;
        OnClickListenerImpl wallpaperDetailOnBackClickAndroidViewViewOnClickListener = null;

        // 0x6 is the handler bit 0x2 plus the invalidateAll bit 0x4. Example: after
        // setWallpaperDetail(null) the flags are 0x2, the local listener stays null, and
        // mboundView0 gets a null click listener.
        if ((dirtyFlags & 0x6L) != 0) {
                if (wallpaperDetail != null) {
                    // read wallpaperDetail.onBackClick
                    wallpaperDetailOnBackClickAndroidViewViewOnClickListener = (((mWallpaperDetailOnBackClickAndroidViewViewOnClickListener == null) ? (mWallpaperDetailOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mWallpaperDetailOnBackClickAndroidViewViewOnClickListener).setValue(wallpaperDetail));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(wallpaperDetailOnBackClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public WallpaperDetailEventHandler value;
        /**
         * Returning null for a null handler lets the caller pass the result straight to
         * setOnClickListener, which clears the listener.
         */
        public OnClickListenerImpl setValue(WallpaperDetailEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
}
