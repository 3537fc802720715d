/*
 * Connects the wallpaper detail layout to Java fields. A static table gives each view with an id a
 * slot, and the constructor casts those slots into the parent's view fields. The two bindable
 * variables are stored by setVariable or by the typed setters. No view is written from the
 * variables here: executeBindings only clears the dirty flags that invalidateAll sets from the
 * constructor.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.BR;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.WallpaperDetailEventHandler;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;

public class ThemeclubWallpaperDetailLayoutBindingImpl extends ThemeclubWallpaperDetailLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 (every bit set) until the constructor's invalidateAll replaces it with 0x4; any
     * nonzero value makes hasPendingBindings report true.
     */
    public long mDirtyFlags = -1L;

    public ThemeclubWallpaperDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    static {
        sIncludes = null;

        // Maps each view id in the layout to its slot in the bindings array. Slot 0 is left for
        // the view that becomes lvWallpaperLayout, so these 8 ids plus that view fill the 9 slots
        // requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_wallpaper_detail_author, 1);
        sViewsWithIds.put(R.id.tv_wallpaper_detail_author_detail, 2);
        sViewsWithIds.put(R.id.tv_wallpaper_detail_file_size, 3);
        sViewsWithIds.put(R.id.wallpaper_line_view, 4);
        sViewsWithIds.put(R.id.rlayout, 5);
        sViewsWithIds.put(R.id.more_subject_layout, 6);
        sViewsWithIds.put(R.id.tv_wallpaper_recommend_more, 7);
        sViewsWithIds.put(R.id.rv_recommend_wallpaper_recyclerview, 8);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false so the caller can tell the variable does not
        // belong to this layout; a value of the wrong type fails the cast with ClassCastException.
        if (BR.wallpaperDEvent == variableId) {
            setWallpaperDEvent((WallpaperDetailEventHandler) variable);
        }
        else if (BR.wallpaperBean == variableId) {
            setWallpaperBean((WallpaperBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWallpaperBean(@Nullable WallpaperBean WallpaperBean) {
        this.mWallpaperBean = WallpaperBean;
    }
    @Override
    public void setWallpaperDEvent(@Nullable WallpaperDetailEventHandler WallpaperDEvent) {
        this.mWallpaperDEvent = WallpaperDEvent;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ThemeclubWallpaperDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match sViewsWithIds, for example slot 6 is more_subject_layout and
        // slot 8 the RecyclerView; a mismatch would throw ClassCastException at these casts.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (View) bindings[4]
            );
        // Clears the tag mapBindings used to locate the view, then setRootTag links the root to
        // this binding, and invalidateAll schedules the first pass.
        this.lvWallpaperLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
