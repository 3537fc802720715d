/*
 * Binds the privacy consent dialog layout: a LinearLayout root with an agree check box, a
 * permission list, a scroll view, title, subtitle and content texts, agree and disagree texts, and
 * a spacer view. The inflate methods build the view tree and hand its root to bind. bind looks up
 * each required child by id in a fixed order and returns a holder with every reference filled in.
 * The first lookup that returns null stops the search and becomes a NullPointerException naming
 * that view's id, so later views are never looked up.
 */
package com.tallalix.lite.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.lite.privacy.R;

public final class PrivacyDialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  /**
   * Not a separate child: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout privacyRoot;

  @NonNull
  public final RecyclerView rvPermissionInfos;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSpace;

  public PrivacyDialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull LinearLayout privacyRoot, @NonNull RecyclerView rvPermissionInfos,
      @NonNull NestedScrollView sv, @NonNull TextView tvAgree, @NonNull TextView tvContent,
      @NonNull TextView tvDisagree, @NonNull TextView tvSecondTitle, @NonNull TextView tvTitle,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.privacyRoot = privacyRoot;
    this.rvPermissionInfos = rvPermissionInfos;
    this.sv = sv;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTitle = tvTitle;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here; when attachToParent is true the view is added
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.privacy_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogPrivacyBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if both cb_agree and
      // tv_title are missing, the error names cb_agree.
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      // The cast runs only after cb_agree is found; a root that is not a LinearLayout then throws
      // ClassCastException instead of the missing-view error.
      LinearLayout privacyRoot = (LinearLayout) rootView;

      id = R.id.rv_permission_infos;
      RecyclerView rvPermissionInfos = ViewBindings.findChildViewById(rootView, id);
      if (rvPermissionInfos == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_space;
      // Typed as plain View, so a view of any kind with id v_space satisfies this lookup.
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new PrivacyDialogPrivacyBinding((LinearLayout) rootView, cbAgree, privacyRoot,
          rvPermissionInfos, sv, tvAgree, tvContent, tvDisagree, tvSecondTitle, tvTitle, vSpace);
    }
    // Only reached through a break, with id still set to the failed lookup; for a missing
    // tv_content, the message ends with the name from getResourceName, in the form
    // package:id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
