/*
 * Gives typed access to the views of the lock_news_layout_new layout. Both inflate overloads build
 * the view tree from that resource and pass its root to bind. bind looks up each required child by
 * ID and hands them, with the root, to the private constructor, so a binding only exists once
 * every child was found. The root FrameLayout is stored twice, as rootView and as newsRoot, and
 * getRoot returns it.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LockNewsLayoutNewBinding implements ViewBinding {
  /**
   * Same object as newsRoot, because bind passes the one root view into both constructor slots.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clickContainer;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ShapeableImageView imgNewsIcon;

  @NonNull
  public final LinearLayout newsContent;

  /**
   * The root view itself rather than a looked-up child, so it is never found missing.
   */
  @NonNull
  public final FrameLayout newsRoot;

  @NonNull
  public final FrameLayout tvNone;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private LockNewsLayoutNewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clickContainer,
      @NonNull RelativeLayout content, @NonNull ShapeableImageView imgNewsIcon,
      @NonNull LinearLayout newsContent, @NonNull FrameLayout newsRoot, @NonNull FrameLayout tvNone,
      @NonNull TextView tvPublisher, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickContainer = clickContainer;
    this.content = content;
    this.imgNewsIcon = imgNewsIcon;
    this.newsContent = newsContent;
    this.newsRoot = newsRoot;
    this.tvNone = tvNone;
    this.tvPublisher = tvPublisher;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockNewsLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockNewsLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters.
    // Attaching happens through addView below, which means attachToParent true with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.lock_news_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockNewsLayoutNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds that view's ID. The
    // code after the block can therefore name exactly the first absent view. A full match returns
    // from inside the block and never reaches the throw.
    missingId: {
      id = R.id.click_container;
      LinearLayout clickContainer = ViewBindings.findChildViewById(rootView, id);
      if (clickContainer == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_news_icon;
      ShapeableImageView imgNewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsIcon == null) {
        break missingId;
      }

      id = R.id.news_content;
      LinearLayout newsContent = ViewBindings.findChildViewById(rootView, id);
      if (newsContent == null) {
        break missingId;
      }

      // No lookup here: rootView is cast to FrameLayout, which throws ClassCastException if the
      // root has another type.
      FrameLayout newsRoot = (FrameLayout) rootView;

      id = R.id.tv_none;
      FrameLayout tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.tv_publisher;
      TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LockNewsLayoutNewBinding((FrameLayout) rootView, clickContainer, content,
          imgNewsIcon, newsContent, newsRoot, tvNone, tvPublisher, tvTime, tvTitle);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing tv_title
    // yields a message ending in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
