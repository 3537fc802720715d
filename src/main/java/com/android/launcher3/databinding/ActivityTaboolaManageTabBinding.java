/*
 * Binds the manage-tab activity layout: a LinearLayout root with a back ImageView and a
 * RecyclerView. bind finds iv_back, casts the root, then finds rv. As a result, a wrongly typed
 * root is reported before a missing rv but after a missing iv_back. The root is held both as the
 * private rootView for getRoot and as the public rootview.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class ActivityTaboolaManageTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as rootView; the two names differ only by letter case.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final RecyclerView rv;

  private ActivityTaboolaManageTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout rootview, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rootview = rootview;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaboolaManageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaboolaManageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; the addView below is the
    // only attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_taboola_manage_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaboolaManageTabBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      LinearLayout rootview = (LinearLayout) rootView;

      // If rv is missing, id was reassigned here, so the error names rv rather than iv_back.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityTaboolaManageTabBinding((LinearLayout) rootView, ivBack, rootview, rv);
    }
    // getResourceName maps the failing ID to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
