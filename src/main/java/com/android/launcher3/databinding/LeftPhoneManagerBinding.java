/*
 * Holds typed references to the left_phone_manager layout: a LinearLayout root with three
 * containers, an ImageView and a TextView. Inflating runs through bind, which looks up each
 * required child by id in declaration order and, at the first miss, throws a NullPointerException
 * carrying that id's resource name. All fields are final and set once in the private constructor,
 * so a binding either has every view or is never created.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.launcher3.R;

public final class LeftPhoneManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerCheck;

  /**
   * The only FrameLayout of the three containers; the check and save containers are LinearLayouts,
   * so a change of type in the layout must be matched here.
   */
  @NonNull
  public final FrameLayout containerOptimize;

  @NonNull
  public final LinearLayout containerSave;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tv;

  private LeftPhoneManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerCheck, @NonNull FrameLayout containerOptimize,
      @NonNull LinearLayout containerSave, @NonNull ImageView icon, @NonNull TextView tv) {
    this.rootView = rootView;
    this.containerCheck = containerCheck;
    this.containerOptimize = containerOptimize;
    this.containerSave = containerSave;
    this.icon = icon;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftPhoneManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftPhoneManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params but not attached, so inflate returns the new root;
    // attaching is done below when requested.
    View root = inflater.inflate(R.layout.left_phone_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftPhoneManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      // Lookups run in the order container_check, container_optimize, container_save, icon, tv;
      // if, say, the first two exist and container_save does not, id is left at container_save and
      // that name is reported.
      id = R.id.container_check;
      LinearLayout containerCheck = ViewBindings.findChildViewById(rootView, id);
      if (containerCheck == null) {
        break missingId;
      }

      id = R.id.container_optimize;
      FrameLayout containerOptimize = ViewBindings.findChildViewById(rootView, id);
      if (containerOptimize == null) {
        break missingId;
      }

      id = R.id.container_save;
      LinearLayout containerSave = ViewBindings.findChildViewById(rootView, id);
      if (containerSave == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new LeftPhoneManagerBinding((LinearLayout) rootView, containerCheck,
          containerOptimize, containerSave, icon, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
