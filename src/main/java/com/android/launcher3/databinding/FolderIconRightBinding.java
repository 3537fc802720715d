package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import b.d0_2;
import b.f0_2;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.R;
import com.tallalix.launcher.rightscreen.view.RightFolderIcon;

public final class FolderIconRightBinding implements ViewBinding {
  @d0_2
  private final RightFolderIcon rootView;

  @d0_2
  public final BubbleTextView folderIconName;

  @d0_2
  public final ImageView previewBackground;

  private FolderIconRightBinding(@d0_2 RightFolderIcon rootView,
      @d0_2 BubbleTextView folderIconName, @d0_2 ImageView previewBackground) {
    this.rootView = rootView;
    this.folderIconName = folderIconName;
    this.previewBackground = previewBackground;
  }

  @Override
  @d0_2
  public RightFolderIcon getRoot() {
    return rootView;
  }

  @d0_2
  public static FolderIconRightBinding inflate(@d0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d0_2
  public static FolderIconRightBinding inflate(@d0_2 LayoutInflater inflater,
      @f0_2 ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and the root is added below, so a null parent is fine unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.folder_icon_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d0_2
  public static FolderIconRightBinding bind(@d0_2 View rootView) {
    int id;
    // folder_icon_name is looked up before preview_background, so when both are missing only
    // folder_icon_name is reported.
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

      // The root cast to RightFolderIcon runs last. A wrong root type throws ClassCastException
      // instead of the missing-view message.
      return new FolderIconRightBinding((RightFolderIcon) rootView, folderIconName,
          previewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
