/*
 * Wraps the view tree inflated from the launcher_loading2 layout, giving typed access to its
 * progress bar and its root RelativeLayout. Either inflate overload builds the tree and hands it
 * to bind, which looks up the required child and fails with the missing id's resource name if it
 * is absent.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.launcher3.R;

public final class LauncherLoading2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar icLoading;

  /**
   * Holds the same object as rootView, since bind casts the root itself rather than searching for
   * it.
   */
  @NonNull
  public final RelativeLayout loading2;

  private LauncherLoading2Binding(@NonNull RelativeLayout rootView, @NonNull ProgressBar icLoading,
      @NonNull RelativeLayout loading2) {
    this.rootView = rootView;
    this.icLoading = icLoading;
    this.loading2 = loading2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherLoading2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherLoading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater use the parent's layout params while still
    // returning the inflated root; the view is attached by hand afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.launcher_loading2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherLoading2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.ic_loading;
      ProgressBar icLoading = ViewBindings.findChildViewById(rootView, id);
      if (icLoading == null) {
        break missingId;
      }

      RelativeLayout loading2 = (RelativeLayout) rootView;

      return new LauncherLoading2Binding((RelativeLayout) rootView, icLoading, loading2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
