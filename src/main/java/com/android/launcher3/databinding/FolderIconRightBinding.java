/*
 * Binds the folder_icon_right layout, a RightFolderIcon root with a BubbleTextView child and an
 * ImageView child. bind resolves the two children by ID in order and builds the binding only when
 * both exist; otherwise it throws a NullPointerException naming the first missing one. The inflate
 * overloads feed bind a newly inflated tree.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.R;
import com.tallalix.launcher.rightscreen.view.RightFolderIcon;

public final class FolderIconRightBinding implements ViewBinding {
  @NonNull
  private final RightFolderIcon rootView;

  @NonNull
  public final BubbleTextView folderIconName;

  @NonNull
  public final ImageView previewBackground;

  private FolderIconRightBinding(@NonNull RightFolderIcon rootView,
      @NonNull BubbleTextView folderIconName, @NonNull ImageView previewBackground) {
    this.rootView = rootView;
    this.folderIconName = folderIconName;
    this.previewBackground = previewBackground;
  }

  @Override
  @NonNull
  public RightFolderIcon getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderIconRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderIconRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, reaches bind. A null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.folder_icon_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderIconRightBinding bind(@NonNull View rootView) {
    int id;
    // Because folder_icon_name is checked first, it is the ID reported when both children are
    // missing. preview_background is named only when the first lookup succeeds.
    missingId: {
      id = R.id.folder_icon_name;
      BubbleTextView folderIconName = ViewBindings.findChildViewById(rootView, id);
      if (folderIconName == null) {
        break missingId;
      }

      id = R.id.preview_background;
      ImageView previewBackground = ViewBindings.findChildViewById(rootView, id);
      if (previewBackground == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root class shows up as ClassCastException only after
      // both lookups pass.
      return new FolderIconRightBinding((RightFolderIcon) rootView, folderIconName,
          previewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
