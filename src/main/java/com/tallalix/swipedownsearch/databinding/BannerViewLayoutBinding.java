/*
 * Wraps the views of the banner_view_layout resource: a LinearLayout root that holds a tab
 * RecyclerView and a ViewPager2. Both inflate overloads create the views and then call bind, and
 * bind can also wrap views that already exist. bind looks up each child by id and throws if one
 * cannot be found, so a returned binding holds every field.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class BannerViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final ViewPager2 vp;

  public BannerViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTab,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.rvTab = rvTab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below lets a non-null parent supply layout params without
    // attaching during inflation. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.banner_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so after a break it names the view that was not found. For
    // example, if rv_tab is found but vp is not, the exception message carries the full resource
    // name of vp.
    missingId: {
      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast fails with ClassCastException instead of the
      // missing-view error.
      return new BannerViewLayoutBinding((LinearLayout) rootView, rvTab, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
