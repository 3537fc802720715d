/*
 * Gives typed access to one lock_weather_item view: a LinearLayout root with a small weather
 * image, a day label and a range label. inflate builds the tree from the resource and calls bind
 * on its root. bind resolves iv_weather_small, tv_day and tv_range in that order and builds the
 * binding only if all three exist. Otherwise it throws a NullPointerException naming the first one
 * missing.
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

public final class LockWeatherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeatherSmall;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvRange;

  private LockWeatherItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWeatherSmall,
      @NonNull TextView tvDay, @NonNull TextView tvRange) {
    this.rootView = rootView;
    this.ivWeatherSmall = ivWeatherSmall;
    this.tvDay = tvDay;
    this.tvRange = tvRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only lends layout parameters. The optional addView
    // does the attaching and fails with a NullPointerException if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.lock_weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockWeatherItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If, say, tv_day is absent, id holds R.id.tv_day when the break runs, tv_range is never
    // looked up, and the message names tv_day.
    missingId: {
      id = R.id.iv_weather_small;
      ImageView ivWeatherSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherSmall == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      // All three children must be non-null to get here; the root must also be a LinearLayout or
      // the cast throws.
      return new LockWeatherItemBinding((LinearLayout) rootView, ivWeatherSmall, tvDay, tvRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name in package:type/entry form makes the missing view readable in the
    // exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
