/*
 * Binds the activity_common_webview layout: a LinearLayout root holding a toolbar and a frame for
 * web content. inflate creates the view and hands it to bind, which casts the root, then looks up
 * the toolbar and the container and throws naming the first one missing.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView returned by getRoot, exposed under the layout's own ID.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar titleToolBar;

  @NonNull
  public final FrameLayout webContainer;

  private ActivityCommonWebviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull MaterialToolbar titleToolBar, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.root = root;
    this.titleToolBar = titleToolBar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; the later addView is the
    // only attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException even if
      // the children exist.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title_tool_bar;
      MaterialToolbar titleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolBar == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new ActivityCommonWebviewBinding((LinearLayout) rootView, root, titleToolBar,
          webContainer);
    }
    // Reached only by a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
