/*
 * Binds the screen header layout, a ConstraintLayout with a back icon and a title text, used on
 * its own or nested inside PrivacyActivityWebBinding. inflate builds the view and calls bind,
 * which finds back and header_title by id and fails with a NullPointerException naming the first
 * one missing.
 */
package com.tallalix.lite.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.lite.privacy.R;

public final class PrivacyMineHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The root view itself, so the same object as rootView rather than a child looked up by id.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitle;

  public PrivacyMineHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout header, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy_mine_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyMineHeaderBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The cast runs after back is found; when called from PrivacyActivityWebBinding, rootView is
      // that layout's view with id header.
      ConstraintLayout header = (ConstraintLayout) rootView;

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new PrivacyMineHeaderBinding((ConstraintLayout) rootView, back, header, headerTitle);
    }
    // id still names the failed lookup, so a missing header_title gives a message ending in its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
