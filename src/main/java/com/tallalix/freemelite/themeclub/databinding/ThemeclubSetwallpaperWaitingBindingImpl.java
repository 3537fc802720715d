/*
 * Connects the waiting-screen layout to its base binding without binding any variables. The
 * constructor maps the root and two child views and marks the binding dirty. The binding pass only
 * clears that mark, so hasPendingBindings turns false after the first pass.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public class ThemeclubSetwallpaperWaitingBindingImpl extends ThemeclubSetwallpaperWaitingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.freemeloadingView, 1);
        // progressSet has no id entry because, as the root, it lands in slot 0 of the bindings
        // array.
        sViewsWithIds.put(R.id.loading, 2);
    }
    /**
     * Every bit starts set, so work is reported as pending until executeBindings runs.
     */
    public long mDirtyFlags = -1L;
    public ThemeclubSetwallpaperWaitingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ThemeclubSetwallpaperWaitingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tallalix.freemelite.common.view.TallalixLoadingView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.progressSet.setTag(null);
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
        // Accepts any variable id and stores nothing.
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
            // Nothing is bound, so resetting the mask is all the pass does.
            mDirtyFlags = 0;
        }
    }
}
