/*
 * Exposes the six TextViews of the right_secondsure_dialog_layout, whose root is a LinearLayout.
 * inflate creates the tree, optionally attaches it, and hands it to bind, which resolves the six
 * ids one after another. The binding is built only when all six resolve; otherwise an exception
 * names the first id that did not.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class RightSecondsureDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMainDes1;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSecondDes2;

  @NonNull
  public final TextView tvSecondDes3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned once here and never change, so each reference stays tied to the tree given
   * to bind.
   */
  private RightSecondsureDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvMainDes1, @NonNull TextView tvOk,
      @NonNull TextView tvSecondDes2, @NonNull TextView tvSecondDes3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMainDes1 = tvMainDes1;
    this.tvOk = tvOk;
    this.tvSecondDes2 = tvSecondDes2;
    this.tvSecondDes3 = tvSecondDes3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightSecondsureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightSecondsureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, while
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.right_secondsure_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightSecondsureDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // The order here decides what the error reports. With tv_cancel present but tv_main_des1 and
      // tv_title both absent, the break happens at tv_main_des1, and that name appears in the
      // message.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_main_des1;
      TextView tvMainDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDes1 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_second_des2;
      TextView tvSecondDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDes2 == null) {
        break missingId;
      }

      id = R.id.tv_second_des3;
      TextView tvSecondDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDes3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new RightSecondsureDialogLayoutBinding((LinearLayout) rootView, tvCancel, tvMainDes1,
          tvOk, tvSecondDes2, tvSecondDes3, tvTitle);
    }
    // Reached only through a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
