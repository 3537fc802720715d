/*
 * Wraps the adroi_card_view layout, whose root is itself a BaseCardView, so bind needs no child
 * lookups. inflate creates the view and bind only checks and casts it, returning a binding whose
 * rootView and adroiCard fields reference the same object.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.BaseCardView;

public final class AdroiCardViewBinding implements ViewBinding {
    @NonNull
    public final BaseCardView rootView;

    @NonNull
    public final BaseCardView adroiCard;

    public AdroiCardViewBinding(@NonNull BaseCardView rootView,
                                @NonNull BaseCardView adroiCard) {
        this.rootView = rootView;
        this.adroiCard = adroiCard;
    }

    @Override
    @NonNull
    public BaseCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdroiCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdroiCardViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adroi_card_view, parent, false);
        // parent must be non-null whenever attachToParent is true, otherwise this call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdroiCardViewBinding bind(@NonNull View rootView) {
        // A cast of null would succeed in Java, so this explicit check is what stops a null root
        // from reaching the constructor; the message names rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // rootView must be a BaseCardView; any other view type throws ClassCastException here.
        BaseCardView rootView1 = (BaseCardView) rootView;
        BaseCardView adroiCard = (BaseCardView) rootView1;
        return new AdroiCardViewBinding(rootView1, adroiCard);
    }
}
