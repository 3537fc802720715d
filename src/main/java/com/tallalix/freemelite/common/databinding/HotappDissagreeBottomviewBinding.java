/*
 * Holds typed references to the four views of the hotapp_dissagree_bottomview layout: two
 * CardViews and two TextViews. It also offers static bind and inflate entry points. Each
 * non-deprecated overload fills in DataBindingUtil's default component and delegates to a
 * deprecated overload. That overload asks ViewDataBinding to bind or inflate this layout and casts
 * the result to this type. The concrete binding for the layout supplies the view references
 * through the constructor.
 */
package com.tallalix.freemelite.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.R;

public abstract class HotappDissagreeBottomviewBinding extends ViewDataBinding {
    @NonNull
    public final CardView cancel;
    @NonNull
    public final TextView content;
    @NonNull
    public final CardView ok;
    @NonNull
    public final TextView title;

    /**
     * The view arguments are stored in final fields, so they stay fixed for the life of the
     * binding; localFieldCount goes to ViewDataBinding unchanged.
     */
    public HotappDissagreeBottomviewBinding(Object bindingComponent, View root, int localFieldCount, CardView cancel, TextView content, CardView ok, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.content = content;
        this.ok = ok;
        this.title = title;
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static HotappDissagreeBottomviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HotappDissagreeBottomviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotappDissagreeBottomviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HotappDissagreeBottomviewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.hotapp_dissagree_bottomview);
    }

    @NonNull
    @Deprecated
    public static HotappDissagreeBottomviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable Object bindingComponent) {
        return (HotappDissagreeBottomviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hotapp_dissagree_bottomview, group, attachToParent, bindingComponent);
    }

    @NonNull
    public static HotappDissagreeBottomviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HotappDissagreeBottomviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root's XML layout params are not resolved against any container, and
        // the caller must attach the returned root itself.
        return (HotappDissagreeBottomviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hotapp_dissagree_bottomview, (ViewGroup) null, false, bindingComponent);
    }
}
