/*
 * Wraps the longpress_options_menu layout, whose root is an OptionsPopupView. inflate builds the
 * tree and passes the root to bind. bind casts the root and stores it both as rootView and as
 * popupContainer, so both fields and getRoot give the same view.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.views.OptionsPopupView;

public final class LongpressOptionsMenuBinding implements ViewBinding {
  @NonNull
  private final OptionsPopupView rootView;

  /**
   * Same object as rootView, not a separately found child.
   */
  @NonNull
  public final OptionsPopupView popupContainer;

  private LongpressOptionsMenuBinding(@NonNull OptionsPopupView rootView,
      @NonNull OptionsPopupView popupContainer) {
    this.rootView = rootView;
    this.popupContainer = popupContainer;
  }

  @Override
  @NonNull
  public OptionsPopupView getRoot() {
    return rootView;
  }

  @NonNull
  public static LongpressOptionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongpressOptionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives parent-based layout parameters without adding the
    // view. addView then attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.longpress_options_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongpressOptionsMenuBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below, so this check is what rejects it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an OptionsPopupView.
    OptionsPopupView popupContainer = (OptionsPopupView) rootView;

    return new LongpressOptionsMenuBinding((OptionsPopupView) rootView, popupContainer);
  }
}
