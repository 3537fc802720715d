/*
 * Concrete binding for the theme-detail show item. It maps the container, preview and name views
 * into three slots and accepts the view-model and theme-bean variables through setVariable. The
 * setters only store the values and request no rebind, and executeBindings only clears the dirty
 * flags, so the views show whatever the layout inflated with until other code sets them.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.freemelite.themeclub.BR;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.model.ThemesBean;
import com.tallalix.freemelite.themeclub.viewmodel.ThemeDetailViewModel;

public class ThemeclubThemeDetailThemeShowItemBindingImpl extends ThemeclubThemeDetailThemeShowItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1; invalidateAll sets it to 4, and executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    // Maps view ids to their index in the bindings array
    static {
        // Slot 0 is the root LinearLayout; slots 1 and 2 are the preview image and the name text.
        sViewsWithIds.put(R.id.iv_preview, 1);
        sViewsWithIds.put(R.id.tv_theme_name, 2);
    }

    public ThemeclubThemeDetailThemeShowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in total: the container plus the two id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ThemeclubThemeDetailThemeShowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor: preview (slot 1), container (slot 0),
        // name (slot 2).
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.themeDetailThemeItemContainer.setTag((Object) null);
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
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by BR id. An unknown id returns false, and a mismatched type for a known id
        // throws ClassCastException.
        if (BR.themeDetailViewModel == variableId) {
            this.setThemeDetailViewModel((ThemeDetailViewModel) variable);
        } else if (BR.themesBean == variableId) {
            this.setThemesBean((ThemesBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setThemeDetailViewModel(@Nullable ThemeDetailViewModel ThemeDetailViewModel) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mThemeDetailViewModel = ThemeDetailViewModel;
    }

    @Override
    public void setThemesBean(@Nullable ThemesBean ThemesBean) {
        this.mThemesBean = ThemesBean;
    }

    @Override
    public void executeBindings() {
        // Clears pending state without writing either variable to the views.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
