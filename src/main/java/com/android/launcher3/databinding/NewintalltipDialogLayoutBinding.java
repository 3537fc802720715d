/*
 * Gives typed access to the newintalltip_dialog_layout layout: a LinearLayout root with a close
 * image and four text views. inflate builds the view tree and passes its root to bind. bind
 * resolves iv_close, tv_appname, tv_content, tv_no_tip and tv_tosee in that order and builds the
 * binding only if all five exist. Otherwise it throws a NullPointerException naming the first
 * absent view.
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

public final class NewintalltipDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNoTip;

  @NonNull
  public final TextView tvTosee;

  private NewintalltipDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvAppname, @NonNull TextView tvContent,
      @NonNull TextView tvNoTip, @NonNull TextView tvTosee) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAppname = tvAppname;
    this.tvContent = tvContent;
    this.tvNoTip = tvNoTip;
    this.tvTosee = tvTosee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewintalltipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewintalltipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout parameters. The addView below
    // attaches the root when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.newintalltip_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewintalltipDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the ID of the lookup in progress. A break therefore carries the failing
    // view's ID out of the block, and later lookups never run. For example, with tv_content
    // missing, tv_no_tip and tv_tosee are not searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_appname;
      TextView tvAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no_tip;
      TextView tvNoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTip == null) {
        break missingId;
      }

      id = R.id.tv_tosee;
      TextView tvTosee = ViewBindings.findChildViewById(rootView, id);
      if (tvTosee == null) {
        break missingId;
      }

      // All five children were found; the cast still requires the root to be a LinearLayout.
      return new NewintalltipDialogLayoutBinding((LinearLayout) rootView, ivClose, tvAppname,
          tvContent, tvNoTip, tvTosee);
    }
    // Converts the failing ID into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
