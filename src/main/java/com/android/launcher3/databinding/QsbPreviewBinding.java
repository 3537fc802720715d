/*
 * Wraps the qsb_preview layout, whose root view is itself a QsbContainerView, so getRoot() and
 * searchContainerWorkspace return the same object. inflate creates the layout and passes it to
 * bind. bind does no child lookups: it only rejects null and casts the root.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.qsb.QsbContainerView;

public final class QsbPreviewBinding implements ViewBinding {
  @NonNull
  private final QsbContainerView rootView;

  @NonNull
  public final QsbContainerView searchContainerWorkspace;

  private QsbPreviewBinding(@NonNull QsbContainerView rootView,
      @NonNull QsbContainerView searchContainerWorkspace) {
    this.rootView = rootView;
    this.searchContainerWorkspace = searchContainerWorkspace;
  }

  @Override
  @NonNull
  public QsbContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static QsbPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsbPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the optional parent only contributes layout params until addView runs
    // below.
    View root = inflater.inflate(R.layout.qsb_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsbPreviewBinding bind(@NonNull View rootView) {
    // An explicit check gives a clear NullPointerException naming rootView before the cast; a
    // non-null root of another type fails with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    QsbContainerView searchContainerWorkspace = (QsbContainerView) rootView;

    return new QsbPreviewBinding((QsbContainerView) rootView, searchContainerWorkspace);
  }
}
