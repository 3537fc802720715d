/*
 * Binds the news activity layout: a LinearLayout root holding a manage ImageView, a TabLayout and
 * a ViewPager2. inflate creates the view and hands it to bind. bind looks up manage, casts the
 * root, then looks up tabs and viewpager, throwing with the resource name of the first missing
 * child. The root is kept twice, privately for getRoot and publicly as rootview.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTaboolaNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView manage;

  /**
   * Same LinearLayout as rootView, set by cast rather than by lookup.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private; bind is the only caller and passes only non-null views, with the root passed twice.
   */
  private ActivityTaboolaNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView manage,
      @NonNull LinearLayout rootview, @NonNull TabLayout tabs, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.manage = manage;
    this.rootview = rootview;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaboolaNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaboolaNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but attachToRoot is false; attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_taboola_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaboolaNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.manage;
      ImageView manage = ViewBindings.findChildViewById(rootView, id);
      if (manage == null) {
        break missingId;
      }

      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Last lookup: if tabs and viewpager are both missing, the break above fires first and the
      // error names tabs.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityTaboolaNewsBinding((LinearLayout) rootView, manage, rootview, tabs,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
