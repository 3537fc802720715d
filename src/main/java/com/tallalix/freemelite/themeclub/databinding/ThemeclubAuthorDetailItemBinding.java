/*
 * Gives typed access to the views of the themeclub_author_detail_item layout: an image, a name
 * TextView and the LinearLayout root. It also offers static factories that create or attach this
 * binding. The convenience overloads supply DataBindingUtil's default component and delegate to
 * the deprecated overloads. Those hand themeclub_author_detail_item to ViewDataBinding, which
 * builds the concrete subclass.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public abstract class ThemeclubAuthorDetailItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView authorDetailItemImage;
    @NonNull
    public final TextView authorDetailItemNameText;
    @NonNull
    public final LinearLayout rlAuthorDetail;

    /**
     * The subclass passes the three views it located by id or as root; they are stored once and
     * never reassigned.
     */
    public ThemeclubAuthorDetailItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView authorDetailItemImage,
            TextView authorDetailItemNameText,
            LinearLayout rlAuthorDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorDetailItemImage = authorDetailItemImage;
        this.authorDetailItemNameText = authorDetailItemNameText;
        this.rlAuthorDetail = rlAuthorDetail;
    }

    @NonNull
    public static ThemeclubAuthorDetailItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent lends the root its layout parameters even when attachToParent is false, which
        // suits list rows built before being added.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThemeclubAuthorDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent context; callers that need parent-based layout
        // parameters should use the three-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ThemeclubAuthorDetailItemBinding bind(@NonNull View view) {
        // Reuses an existing view tree from this layout, for example a recycled row, instead of
        // inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThemeclubAuthorDetailItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object bindingComponent
    ) {
        // All inflate overloads funnel into this call, so its layout id fixes which layout every
        // overload inflates.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.themeclub_author_detail_item,
                parent,
                attachToParent,
                bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ThemeclubAuthorDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false flag mean the caller must attach the returned root itself.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.themeclub_author_detail_item,
                null,
                false,
                bindingComponent);
    }

    @Deprecated
    public static ThemeclubAuthorDetailItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for this layout's id on the given view and casts it to this class.
        return (ThemeclubAuthorDetailItemBinding) bind(bindingComponent, view, R.layout.themeclub_author_detail_item);
    }
}
