/*
 * Binds the launcher_preview_layout tree: a LauncherPreviewLayout root holding a hotseat and a
 * workspace CellLayout. inflate creates the tree and delegates to bind, which resolves the
 * children in a fixed order, hotseat first, then workspace, and stops at the first one not found.
 * The hotseat view is wrapped in its own HotseatBinding, so its inner views are reached through
 * that nested object.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.launcher3.CellLayout;
import com.android.launcher3.R;
import com.android.launcher3.graphics.LauncherPreviewRenderer.LauncherPreviewLayout;

public final class LauncherPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LauncherPreviewLayout rootView;

  /**
   * Nested binding built from the hotseat view, not the view itself.
   */
  @NonNull
  public final HotseatBinding hotseat;

  @NonNull
  public final CellLayout workspace;

  private LauncherPreviewLayoutBinding(@NonNull LauncherPreviewLayout rootView,
      @NonNull HotseatBinding hotseat, @NonNull CellLayout workspace) {
    this.rootView = rootView;
    this.hotseat = hotseat;
    this.workspace = workspace;
  }

  @Override
  @NonNull
  public LauncherPreviewLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.launcher_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherPreviewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.hotseat;
      View hotseat = ViewBindings.findChildViewById(rootView, id);
      if (hotseat == null) {
        break missingId;
      }

      // Runs before the workspace lookup, so anything HotseatBinding.bind throws surfaces before a
      // missing workspace would be reported.
      HotseatBinding binding_hotseat = HotseatBinding.bind(hotseat);
      id = R.id.workspace;
      CellLayout workspace = ViewBindings.findChildViewById(rootView, id);
      if (workspace == null) {
        break missingId;
      }

      return new LauncherPreviewLayoutBinding((LauncherPreviewLayout) rootView, binding_hotseat,
          workspace);
    }
    // id still holds whichever lookup failed: hotseat if the first check broke out, workspace if
    // the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
