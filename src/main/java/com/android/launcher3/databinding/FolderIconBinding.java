/*
 * Binds the folder_icon layout, whose root is a FolderIcon with one required
 * DoubleShadowBubbleTextView child. The inflate overloads build the tree and pass it to bind,
 * which looks up that child and throws a NullPointerException naming folder_icon_name when it is
 * absent.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.folder.FolderIcon;
import com.android.launcher3.views.DoubleShadowBubbleTextView;

public final class FolderIconBinding implements ViewBinding {
  @NonNull
  private final FolderIcon rootView;

  @NonNull
  public final DoubleShadowBubbleTextView folderIconName;

  private FolderIconBinding(@NonNull FolderIcon rootView,
      @NonNull DoubleShadowBubbleTextView folderIconName) {
    this.rootView = rootView;
    this.folderIconName = folderIconName;
  }

  @Override
  @NonNull
  public FolderIcon getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root for bind. Attaching, when requested,
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.folder_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.folder_icon_name;
      DoubleShadowBubbleTextView folderIconName = ViewBindings.findChildViewById(rootView, id);
      if (folderIconName == null) {
        break missingId;
      }

      // The cast to FolderIcon happens only once the name view is found; a root of another class
      // throws ClassCastException here.
      return new FolderIconBinding((FolderIcon) rootView, folderIconName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
