package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import b.d0_2;
import b.f0_2;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.R;

public final class FolderApplicationBinding implements ViewBinding {
  @d0_2
  private final BubbleTextView rootView;

  private FolderApplicationBinding(@d0_2 BubbleTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @d0_2
  public BubbleTextView getRoot() {
    return rootView;
  }

  @d0_2
  public static FolderApplicationBinding inflate(@d0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d0_2
  public static FolderApplicationBinding inflate(@d0_2 LayoutInflater inflater,
      @f0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the parent only supplies layout params. Attaching happens
    // below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.folder_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d0_2
  public static FolderApplicationBinding bind(@d0_2 View rootView) {
    // The layout has no required children, so this null check is the only validation before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FolderApplicationBinding((BubbleTextView) rootView);
  }
}
