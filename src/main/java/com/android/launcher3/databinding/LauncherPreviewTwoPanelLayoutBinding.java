/*
 * Binds the two-panel preview layout: a LauncherPreviewLayout root with a hotseat, a left
 * workspace CellLayout and a right one. Callers inflate through either overload, which hands the
 * new tree to bind, or call bind on an existing tree. bind looks up hotseat, workspace and
 * workspace_right in that order, wraps the hotseat in a HotseatBinding, and throws with the first
 * missing id's resource name.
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

public final class LauncherPreviewTwoPanelLayoutBinding implements ViewBinding {
  @NonNull
  private final LauncherPreviewLayout rootView;

  @NonNull
  public final HotseatBinding hotseat;

  @NonNull
  public final CellLayout workspace;

  /**
   * Second CellLayout, resolved from the workspace_right id; the plain workspace field is the
   * other panel.
   */
  @NonNull
  public final CellLayout workspaceRight;

  private LauncherPreviewTwoPanelLayoutBinding(@NonNull LauncherPreviewLayout rootView,
      @NonNull HotseatBinding hotseat, @NonNull CellLayout workspace,
      @NonNull CellLayout workspaceRight) {
    this.rootView = rootView;
    this.hotseat = hotseat;
    this.workspace = workspace;
    this.workspaceRight = workspaceRight;
  }

  @Override
  @NonNull
  public LauncherPreviewLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherPreviewTwoPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherPreviewTwoPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the root unattached so the root, not the parent, reaches bind; attaching happens
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.launcher_preview_two_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherPreviewTwoPanelLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.hotseat;
      View hotseat = ViewBindings.findChildViewById(rootView, id);
      if (hotseat == null) {
        break missingId;
      }

      HotseatBinding binding_hotseat = HotseatBinding.bind(hotseat);
      id = R.id.workspace;
      CellLayout workspace = ViewBindings.findChildViewById(rootView, id);
      if (workspace == null) {
        break missingId;
      }

      // Reassigning id before each lookup is what lets the throw below name this view if it alone
      // is missing, for example workspace_right absent with the other two present.
      id = R.id.workspace_right;
      CellLayout workspaceRight = ViewBindings.findChildViewById(rootView, id);
      if (workspaceRight == null) {
        break missingId;
      }

      return new LauncherPreviewTwoPanelLayoutBinding((LauncherPreviewLayout) rootView,
          binding_hotseat, workspace, workspaceRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
