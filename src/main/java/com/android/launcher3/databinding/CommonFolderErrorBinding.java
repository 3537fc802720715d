/*
 * View binding for R.layout.common_folder_error. inflate builds the layout unattached, optionally
 * adds it to the parent, and then hands it to bind. bind finds the image and the text child by id
 * and wraps them together with the LinearLayout root. If a child is missing, it throws a
 * NullPointerException that names the id.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

/**
 * Binds common_folder_error: the image and text a cloud folder shows while loading, empty or
 * failed (included as folder_page_error).
 */
public final class CommonFolderErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView folderCommonImg;

  @NonNull
  public final TextView folderCommonTv;

  private CommonFolderErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView folderCommonImg, @NonNull TextView folderCommonTv) {
    this.rootView = rootView;
    this.folderCommonImg = folderCommonImg;
    this.folderCommonTv = folderCommonTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFolderErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFolderErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; when attachToParent is true
    // the root is added by hand, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.common_folder_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFolderErrorBinding bind(@NonNull View rootView) {
    // Views are checked in id order; only the first missing one is reported.
    int id;
    // A break leaves the block with id still holding the id that failed, which skips the return
    // and reaches the error path below.
    missingId: {
      id = R.id.folder_common_img;
      ImageView folderCommonImg = ViewBindings.findChildViewById(rootView, id);
      if (folderCommonImg == null) {
        break missingId;
      }

      id = R.id.folder_common_tv;
      TextView folderCommonTv = ViewBindings.findChildViewById(rootView, id);
      if (folderCommonTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type throws ClassCastException here.
      return new CommonFolderErrorBinding((LinearLayout) rootView, folderCommonImg,
          folderCommonTv);
    }
    // getResourceName gives the full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
