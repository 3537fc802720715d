package com.tallalix.lite.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import b.d0_2;
import b.f0_2;

import com.tallalix.lite.privacy.R;

/**
 * Holds the views of privacy_dialog_privacy_update. This is a smaller set than the privacy dialog,
 * with no checkbox, list, second title or spacer.
 */
public final class PrivacyDialogPrivacyUpdateBinding implements ViewBinding {
  @d0_2
  public final LinearLayout rootView;

  @d0_2
  public final LinearLayout privacyRoot;

  @d0_2
  public final NestedScrollView sv;

  @d0_2
  public final TextView tvAgree;

  @d0_2
  public final TextView tvContent;

  @d0_2
  public final TextView tvDisagree;

  @d0_2
  public final TextView tvTitle;

  public PrivacyDialogPrivacyUpdateBinding(@d0_2 LinearLayout rootView,
      @d0_2 LinearLayout privacyRoot, @d0_2 NestedScrollView sv, @d0_2 TextView tvAgree,
      @d0_2 TextView tvContent, @d0_2 TextView tvDisagree, @d0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.privacyRoot = privacyRoot;
    this.sv = sv;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
  }

  @Override
  @d0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @d0_2
  public static PrivacyDialogPrivacyUpdateBinding inflate(@d0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d0_2
  public static PrivacyDialogPrivacyUpdateBinding inflate(@d0_2 LayoutInflater inflater,
      @f0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. A null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.privacy_dialog_privacy_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d0_2
  public static PrivacyDialogPrivacyUpdateBinding bind(@d0_2 View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    missingId: {
      // privacyRoot is the root itself. The cast runs before any lookup, so a root that is not a
      // LinearLayout throws ClassCastException before any missing view is reported.
      LinearLayout privacyRoot = (LinearLayout) rootView;

      // Each failed lookup breaks out with id still set to that view, and the later lookups are
      // skipped.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PrivacyDialogPrivacyUpdateBinding((LinearLayout) rootView, privacyRoot, sv, tvAgree,
          tvContent, tvDisagree, tvTitle);
    }
    // Only the first missing view is named, in the order sv, tv_agree, tv_content, tv_disagree,
    // tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
