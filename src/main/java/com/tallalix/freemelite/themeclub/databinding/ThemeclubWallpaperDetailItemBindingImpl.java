/*
 * Connects the wallpaper detail item's container to a click callback that forwards the current
 * bean and view model to the event handler. Each setter stores its variable, ORs in its dirty bit,
 * notifies observers and requests a rebind. executeBindings takes and clears the flags under the
 * lock and installs the click listener only when bit 0x8 is set. Clicks reach
 * _internalCallbackOnClick through mCallback1, which reads the fields at click time, so new values
 * reach the handler without any view update.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.BR;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.WallpaperDetailEventHandler;
import com.tallalix.freemelite.themeclub.generated.callback.OnClickListener;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.viewmodel.WallpaperDetailViewModel;

public class ThemeclubWallpaperDetailItemBindingImpl extends ThemeclubWallpaperDetailItemBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wallpaper_detail_item_image, 1);
        sViewsWithIds.put(R.id.wallpaper_detail_srcoll_tag, 2);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ThemeclubWallpaperDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ThemeclubWallpaperDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.wallpaperDetailItemContainer.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the listener already exists when the requested rebind
        // runs executeBindings and installs it.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8. Bits 0x1 to 0x4 drive no view updates, so this
                // single bit is enough for a full rebind to reinstall the click listener.
                mDirtyFlags = 0x8L;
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
        // An unknown ID leaves variableSet false, which tells the caller that no such variable
        // exists here. A value of the wrong type throws ClassCastException at the cast.
        if (BR.wallpaperBean == variableId) {
            setWallpaperBean((WallpaperBean) variable);
        }
        else if (BR.wallpaperDetailViewModel == variableId) {
            setWallpaperDetailViewModel((WallpaperDetailViewModel) variable);
        }
        else if (BR.wallpaperEvent == variableId) {
            setWallpaperEvent((WallpaperDetailEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWallpaperBean(@Nullable WallpaperBean WallpaperBean) {
        this.mWallpaperBean = WallpaperBean;
        synchronized(this) {
            // Example: setting only the bean leaves dirty bits 0x1. executeBindings then finds 0x1
            // & 0x8 == 0 and changes no view, and the new bean reaches the handler on the next
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wallpaperBean);
        super.requestRebind();
    }
    @Override
    public void setWallpaperDetailViewModel(@Nullable WallpaperDetailViewModel WallpaperDetailViewModel) {
        this.mWallpaperDetailViewModel = WallpaperDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.wallpaperDetailViewModel);
        super.requestRebind();
    }
    @Override
    public void setWallpaperEvent(@Nullable WallpaperDetailEventHandler WallpaperEvent) {
        this.mWallpaperEvent = WallpaperEvent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.wallpaperEvent);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs at the same time either
            // lands in this pass or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.wallpaperDetailItemContainer.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        WallpaperBean wallpaperBean = mWallpaperBean;
        WallpaperDetailViewModel wallpaperDetailViewModel = mWallpaperDetailViewModel;
        WallpaperDetailEventHandler wallpaperEvent = mWallpaperEvent;
        // wallpaperEvent != null
        boolean wallpaperEventJavaLangObjectNull = false;

        // Only the handler is checked for null. The bean and view model are passed as they are,
        // possibly null, and sourceId is not consulted.
        wallpaperEventJavaLangObjectNull = (wallpaperEvent) != (null);
        if (wallpaperEventJavaLangObjectNull) {
            wallpaperEvent.onSameSubjectWallpaperItemClick(callbackArg_0, wallpaperBean, wallpaperDetailViewModel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wallpaperBean
        flag 1 (0x2L): wallpaperDetailViewModel
        flag 2 (0x4L): wallpaperEvent
        flag 3 (0x8L): null
    flag mapping end*/
}
