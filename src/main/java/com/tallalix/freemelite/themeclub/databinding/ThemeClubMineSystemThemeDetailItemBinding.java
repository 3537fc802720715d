/*
 * Gives typed access to the two views of the theme_club_mine_system_theme_detail_item layout: an
 * image and the LinearLayout that holds it. It also offers static ways to create this binding. The
 * short inflate and bind overloads add DataBindingUtil's default component and forward to the
 * deprecated overloads. Those pass this layout's id to ViewDataBinding, which builds the concrete
 * subclass and fills the view fields.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public abstract class ThemeClubMineSystemThemeDetailItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView systemThemeDetailItemImage;
    @NonNull
    public final LinearLayout sysytemThemeDetailItemContainer;

    /**
     * Called by the subclass constructor with the views it located in the inflated tree.
     * _localFieldCount goes to ViewDataBinding unchanged, and the view fields are final, so they
     * are fixed for the binding's lifetime.
     */
    public ThemeClubMineSystemThemeDetailItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView systemThemeDetailItemImage,
            LinearLayout sysytemThemeDetailItemContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.systemThemeDetailItemImage = systemThemeDetailItemImage;
        this.sysytemThemeDetailItemContainer = sysytemThemeDetailItemContainer;
    }

    @NonNull
    public static ThemeClubMineSystemThemeDetailItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Meant for list items and other children: the parent supplies the root's layout
        // parameters, and with attachToParent false the caller still decides when to add the root.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThemeClubMineSystemThemeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is involved, so the root comes back detached and without parent-derived layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ThemeClubMineSystemThemeDetailItemBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from this layout instead of inflating a new one, so
        // the view argument should be that layout's root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThemeClubMineSystemThemeDetailItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object bindingComponent
    ) {
        // Every inflate path ends here, so the layout id in this call decides which layout all
        // inflate overloads of this class produce.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.theme_club_mine_system_theme_detail_item,
                parent,
                attachToParent,
                bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ThemeClubMineSystemThemeDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent together with false leaves the new root outside any ViewGroup until the
        // caller adds it.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.theme_club_mine_system_theme_detail_item,
                null,
                false,
                bindingComponent);
    }

    @Deprecated
    public static ThemeClubMineSystemThemeDetailItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The lookup is keyed by this layout's id, and the result is cast back to this binding
        // type.
        return (ThemeClubMineSystemThemeDetailItemBinding) bind(bindingComponent, view, R.layout.theme_club_mine_system_theme_detail_item);
    }
}
