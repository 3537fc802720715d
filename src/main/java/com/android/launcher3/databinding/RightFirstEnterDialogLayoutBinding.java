/*
 * Binds the right_first_enter_dialog_layout tree, a LinearLayout holding a FadeDotIndicator, a
 * TextView and a RightWrapContentViewPager, to final typed fields. Callers inflate through one of
 * the two inflate overloads or pass an existing tree to bind. Either way, all three children must
 * be present, or construction stops with an exception naming the missing id.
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
import com.tallalix.launcher.rightscreen.view.FadeDotIndicator;
import com.tallalix.launcher.rightscreen.view.RightWrapContentViewPager;

public final class RightFirstEnterDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FadeDotIndicator indicatorContainer;

  @NonNull
  public final TextView tvEnjoy;

  @NonNull
  public final RightWrapContentViewPager viewpager;

  private RightFirstEnterDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FadeDotIndicator indicatorContainer, @NonNull TextView tvEnjoy,
      @NonNull RightWrapContentViewPager viewpager) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.tvEnjoy = tvEnjoy;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightFirstEnterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightFirstEnterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the optional addView below keeps attach and bind as
    // separate steps so one bind path serves both.
    View root = inflater.inflate(R.layout.right_first_enter_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightFirstEnterDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.indicator_container;
      // findChildViewById returns the view typed to the declared variable. A view with this id but
      // another class fails with ClassCastException rather than being reported as missing.
      FadeDotIndicator indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.tv_enjoy;
      TextView tvEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoy == null) {
        break missingId;
      }

      // Checked last, so when several children are absent the message names indicator_container
      // first, then tv_enjoy. It reaches viewpager only if the other two exist.
      id = R.id.viewpager;
      RightWrapContentViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new RightFirstEnterDialogLayoutBinding((LinearLayout) rootView, indicatorContainer,
          tvEnjoy, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
