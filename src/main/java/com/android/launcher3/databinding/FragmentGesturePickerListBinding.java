/*
 * Binds fragment_gesture_picker_list, a layout made of one RecyclerView that is both the root and
 * the list field. inflate creates it detached and optionally adds it to a parent, then bind casts
 * the root after an explicit null check.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class FragmentGesturePickerListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView list;

    private FragmentGesturePickerListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGesturePickerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGesturePickerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the RecyclerView, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.fragment_gesture_picker_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGesturePickerListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the list, so list and getRoot return the same object; a root that is not a
        // RecyclerView throws ClassCastException here.
        RecyclerView list = (RecyclerView) rootView;

        return new FragmentGesturePickerListBinding((RecyclerView) rootView, list);
    }
}
