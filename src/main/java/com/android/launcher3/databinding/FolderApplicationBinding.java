/*
 * Wraps an inflated folder_application layout whose root view is itself a BubbleTextView and gives
 * typed access to that root. inflate builds the view tree and hands it to bind, which checks it
 * and casts it.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.R;

public final class FolderApplicationBinding implements ViewBinding {
  @NonNull
  private final BubbleTextView rootView;

  private FolderApplicationBinding(@NonNull BubbleTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BubbleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout root rather than the
    // parent, then attaches it by hand. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.folder_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderApplicationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FolderApplicationBinding((BubbleTextView) rootView);
  }
}
