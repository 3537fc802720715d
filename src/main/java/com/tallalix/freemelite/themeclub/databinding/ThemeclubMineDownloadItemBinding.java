/*
 * Binds one downloaded-theme item, the themeclub_mine_download_item layout, to a ThemeEntity and a
 * MineFragmentEventHandler held in @Bindable fields. It gives typed access to five views: a
 * shapeable background image, name and used-tag texts, a FrameLayout and a LinearLayout root. The
 * two setters are abstract, so the subclass decides what storing a variable triggers. The getters
 * only read the fields back. The static inflate and bind overloads fill in DataBindingUtil's
 * default component and forward to the deprecated overloads, which pass this layout's id to
 * ViewDataBinding.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.freemelite.themeclub.event.MineFragmentEventHandler;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ThemeclubMineDownloadItemBinding extends ViewDataBinding {
    /**
     * Handler for item events. It is read through getMineFragmentEvent and written only by the
     * subclass setter, directly or through setVariable.
     */
    @Bindable
    public MineFragmentEventHandler mineFragmentEvent;
    /**
     * Theme shown by this item. It is null until a caller sets it, and the getter returns that
     * null unchanged.
     */
    @Bindable
    public ThemeEntity themeEntity;
    @NonNull
    public final ShapeableImageView mineDownloadInfoBgImageView;
    @NonNull
    public final TextView mineDownloadInfoNameTextView;
    @NonNull
    public final TextView mineDownloadUsedTagTextView;
    @NonNull
    public final FrameLayout mineFramelayout;
    @NonNull
    public final LinearLayout mineThemeRelative;

    public ThemeclubMineDownloadItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ShapeableImageView mineDownloadInfoBgImageView,
            TextView mineDownloadInfoNameTextView,
            TextView mineDownloadUsedTagTextView,
            FrameLayout mineFramelayout,
            LinearLayout mineThemeRelative) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mineDownloadInfoBgImageView = mineDownloadInfoBgImageView;
        this.mineDownloadInfoNameTextView = mineDownloadInfoNameTextView;
        this.mineDownloadUsedTagTextView = mineDownloadUsedTagTextView;
        this.mineFramelayout = mineFramelayout;
        this.mineThemeRelative = mineThemeRelative;
    }

    /**
     * Implemented by the subclass, which decides whether storing a handler also schedules a view
     * update.
     */
    public abstract void setMineFragmentEvent(@Nullable MineFragmentEventHandler mineFragmentEvent);

    @Nullable
    public MineFragmentEventHandler getMineFragmentEvent() {
        return mineFragmentEvent;
    }

    /**
     * Implemented by the subclass. A null entity is allowed by the annotation.
     */
    public abstract void setThemeEntity(@Nullable ThemeEntity themeEntity);

    @Nullable
    public ThemeEntity getThemeEntity() {
        return themeEntity;
    }

    @NonNull
    public static ThemeclubMineDownloadItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // For adapter rows: the parent supplies layout parameters, and attachToParent false lets
        // the list attach the row later.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThemeclubMineDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created detached, without parent-derived layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ThemeclubMineDownloadItemBinding bind(@NonNull View view) {
        // Wraps an item view already inflated from this layout instead of creating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThemeclubMineDownloadItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object bindingComponent
    ) {
        // Both inflate paths end here, so this layout id decides what all overloads produce.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.themeclub_mine_download_item,
                parent,
                attachToParent,
                bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ThemeclubMineDownloadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false mean the caller owns attaching the returned root.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.themeclub_mine_download_item,
                null,
                false,
                bindingComponent);
    }

    @Deprecated
    public static ThemeclubMineDownloadItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Finds the binding for this layout's id on the view and casts it to this class.
        return (ThemeclubMineDownloadItemBinding) bind(bindingComponent, view, R.layout.themeclub_mine_download_item);
    }
}
