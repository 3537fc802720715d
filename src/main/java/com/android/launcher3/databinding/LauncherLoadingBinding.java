/*
 * Gives typed access to the launcher_loading layout, whose root is a LoadingView holding one
 * required ProgressBar. The inflate overloads build the tree and pass it to bind; bind resolves
 * the progress bar by id and throws a NullPointerException naming the id when it is missing.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.launcher3.R;
import com.tallalix.launcher.views.LoadingView;

public final class LauncherLoadingBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  @NonNull
  public final ProgressBar icLoading;

  private LauncherLoadingBinding(@NonNull LoadingView rootView, @NonNull ProgressBar icLoading) {
    this.rootView = rootView;
    this.icLoading = icLoading;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the returned view is the layout's own root, not
    // the parent; when attachToParent is true it is added here instead.
    View root = inflater.inflate(R.layout.launcher_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.ic_loading;
      ProgressBar icLoading = ViewBindings.findChildViewById(rootView, id);
      if (icLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LoadingView.
      return new LauncherLoadingBinding((LoadingView) rootView, icLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
