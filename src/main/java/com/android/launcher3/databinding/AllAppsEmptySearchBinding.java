package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

/**
 * Binding for all_apps_empty_search, where the whole layout is one TextView.
 */
public final class AllAppsEmptySearchBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView emptyText;

  private AllAppsEmptySearchBinding(@NonNull TextView rootView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllAppsEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAppsEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_apps_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAppsEmptySearchBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emptyText is the root itself, not a child, so both fields refer to the same object.
    TextView emptyText = (TextView) rootView;

    return new AllAppsEmptySearchBinding((TextView) rootView, emptyText);
  }
}
