/*
 * Wraps the search_container_hotseat layout as a plain View with no typed children, so the root
 * may be of any View class.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class SearchContainerHotseatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SearchContainerHotseatBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchContainerHotseatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchContainerHotseatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens separately below.
    View root = inflater.inflate(R.layout.search_container_hotseat, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchContainerHotseatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // This is the only check bind makes, since no cast or child lookup follows; any non-null
      // View is accepted.
      throw new NullPointerException("rootView");
    }

    return new SearchContainerHotseatBinding(rootView);
  }
}
