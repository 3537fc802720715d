package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import b.d0_2;
import b.f0_2;

import com.android.launcher3.R;

/**
 * Binding for all_apps_empty_search, where the whole layout is one TextView.
 */
public final class AllAppsEmptySearchBinding implements ViewBinding {
  @d0_2
  private final TextView rootView;

  @d0_2
  public final TextView emptyText;

  private AllAppsEmptySearchBinding(@d0_2 TextView rootView, @d0_2 TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @d0_2
  public TextView getRoot() {
    return rootView;
  }

  @d0_2
  public static AllAppsEmptySearchBinding inflate(@d0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d0_2
  public static AllAppsEmptySearchBinding inflate(@d0_2 LayoutInflater inflater,
      @f0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_apps_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d0_2
  public static AllAppsEmptySearchBinding bind(@d0_2 View rootView) {
    // Casting null would succeed, so this check stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emptyText is the root itself, not a child, so both fields refer to the same object.
    TextView emptyText = (TextView) rootView;

    return new AllAppsEmptySearchBinding((TextView) rootView, emptyText);
  }
}
