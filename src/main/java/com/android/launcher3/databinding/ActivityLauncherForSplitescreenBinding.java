/*
 * Binds the activity_launcher_for_splitescreen layout: a RelativeLayout root with a page
 * indicator, a RecyclerView and a text view. inflate passes the new view to bind, which resolves
 * the three children in order (page_indicator, rv_all_app, tv_exit_splite) and throws naming the
 * first absent one. The root is cast only after all three are found.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.pageindicators.PageIndicatorDots;

public final class ActivityLauncherForSplitescreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; this binding has no public alias for it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PageIndicatorDots pageIndicator;

  @NonNull
  public final RecyclerView rvAllApp;

  @NonNull
  public final TextView tvExitSplite;

  /**
   * Private so that instances exist only through bind, which passes only non-null arguments.
   */
  private ActivityLauncherForSplitescreenBinding(@NonNull RelativeLayout rootView,
      @NonNull PageIndicatorDots pageIndicator, @NonNull RecyclerView rvAllApp,
      @NonNull TextView tvExitSplite) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.rvAllApp = rvAllApp;
    this.tvExitSplite = tvExitSplite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherForSplitescreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherForSplitescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even when attachToParent is false; only the explicit addView
    // attaches, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launcher_for_splitescreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherForSplitescreenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when several views are missing: if both
      // rv_all_app and tv_exit_splite are absent, the error names rv_all_app.
      id = R.id.page_indicator;
      PageIndicatorDots pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.rv_all_app;
      RecyclerView rvAllApp = ViewBindings.findChildViewById(rootView, id);
      if (rvAllApp == null) {
        break missingId;
      }

      id = R.id.tv_exit_splite;
      TextView tvExitSplite = ViewBindings.findChildViewById(rootView, id);
      if (tvExitSplite == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only here, so when the root has the wrong type and children
      // are also missing, the missing ID is reported first.
      return new ActivityLauncherForSplitescreenBinding((RelativeLayout) rootView, pageIndicator,
          rvAllApp, tvExitSplite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
