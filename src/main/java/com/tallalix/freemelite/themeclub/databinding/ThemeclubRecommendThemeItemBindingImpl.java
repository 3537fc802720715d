/*
 * Wires the recommended-theme item layout to a click handler. The constructor maps three views,
 * creates one click callback and marks everything dirty, so the next binding pass attaches that
 * callback to the root row. Setting the event handler or the theme bean stores it and asks for a
 * rebind, but the binding pass reads neither value. Instead, the click method reads both when the
 * click happens and hands the clicked view and the bean to the handler. A 64-bit dirty mask,
 * guarded by the instance lock, carries pending work from the setters to the binding pass.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.BR;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.generated.callback.OnClickListener;

public class ThemeclubRecommendThemeItemBindingImpl extends ThemeclubRecommendThemeItemBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks the event handler, 0x2 the bean and 0x4 a full invalidation. Starting at -1
     * sets every bit, so hasPendingBindings reports true until the first pass clears the mask.
     */
    public long mDirtyFlags = -1L;

    public ThemeclubRecommendThemeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the mapped array. Slot 0 is the root row, and slots 1 and 2 are the
        // background image and the title, found through the ids in sViewsWithIds.
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                3,
                sIncludes,
                sViewsWithIds)
        );
    }

    public ThemeclubRecommendThemeItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                                   Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (ImageView) bindings[1],
            (LinearLayout) bindings[0],
            (TextView) bindings[2]);
        rlRecommnedTheme.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // The id 1 comes back as sourceId in _internalCallbackOnClick; with a single callback that
        // id is never inspected.
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x4, which is the only bit that makes executeBindings attach mCallback1.
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_recommend_theme_bg, 1);
        sViewsWithIds.put(R.id.tv_recommend_theme_title, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing it drops bits 0x1 and 0x2, which the binding pass
            // ignores anyway.
            mDirtyFlags = 4;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than the two variables returns false, so the caller can tell this layout
        // does not hold it.
        if (BR.themeFragmentEvent == variableId) {
            setThemeFragmentEvent((com.tallalix.freemelite.themeclub.event.ThemeFragmentEventHandler) variable);
        } else if (BR.themesBean == variableId) {
            setThemesBean((com.tallalix.freemelite.themeclub.model.ThemesBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeFragmentEvent(@Nullable com.tallalix.freemelite.themeclub.event.ThemeFragmentEventHandler ThemeFragmentEvent) {
        this.mThemeFragmentEvent = ThemeFragmentEvent;
        synchronized (this) {
            // The bit is recorded but never tested; a new handler takes effect because the click
            // method reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.themeFragmentEvent);
        super.requestRebind();
    }

    @Override
    public void setThemesBean(@Nullable com.tallalix.freemelite.themeclub.model.ThemesBean ThemesBean) {
        this.mThemesBean = ThemesBean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.themesBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a flag set by a setter during the pass
            // survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4, so the listener is attached once per invalidation, not on
        // every variable change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rlRecommnedTheme.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        com.tallalix.freemelite.themeclub.event.ThemeFragmentEventHandler themeFragmentEvent = this.mThemeFragmentEvent;
        com.tallalix.freemelite.themeclub.model.ThemesBean themesBean = this.mThemesBean;

        // event handler is not null
        boolean themeFragmentEventJavaLangObjectNull = false;

        // A click made while no handler is set does nothing. A null bean is still passed on as
        // null.
        themeFragmentEventJavaLangObjectNull = (themeFragmentEvent) != (null);
        if (themeFragmentEventJavaLangObjectNull) {
            themeFragmentEvent.onRecommendThemeItemClick(callbackArg_0, themesBean);
        }
    }
}
