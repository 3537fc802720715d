/*
 * Gives typed access to the lock_weatherview layout, whose RelativeLayout root holds a weather
 * image and four text views. inflate builds the tree and passes the root to bind. bind finds
 * iv_weather, tv_adress, tv_current_temp, tv_temp_range and tv_weather_des in that order and stops
 * at the first absent one. The root is kept both as rootView and as weatherRoot, and getRoot
 * returns that same object.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class LockWeatherviewBinding implements ViewBinding {
  /**
   * Same object as weatherRoot, since bind passes the root into both constructor parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvCurrentTemp;

  @NonNull
  public final TextView tvTempRange;

  @NonNull
  public final TextView tvWeatherDes;

  /**
   * Not looked up by ID; it is the inflated root itself.
   */
  @NonNull
  public final RelativeLayout weatherRoot;

  private LockWeatherviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWeather,
      @NonNull TextView tvAdress, @NonNull TextView tvCurrentTemp, @NonNull TextView tvTempRange,
      @NonNull TextView tvWeatherDes, @NonNull RelativeLayout weatherRoot) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.tvAdress = tvAdress;
    this.tvCurrentTemp = tvCurrentTemp;
    this.tvTempRange = tvTempRange;
    this.tvWeatherDes = tvWeatherDes;
    this.weatherRoot = weatherRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockWeatherviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockWeatherviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false. Attaching is done
    // by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lock_weatherview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockWeatherviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Every lookup first stores its ID in id, so a break leaves the failing ID there. A failure in
    // the middle, for example tv_current_temp, skips the lookups after it.
    missingId: {
      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_adress;
      TextView tvAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvAdress == null) {
        break missingId;
      }

      id = R.id.tv_current_temp;
      TextView tvCurrentTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_range;
      TextView tvTempRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTempRange == null) {
        break missingId;
      }

      id = R.id.tv_weather_des;
      TextView tvWeatherDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDes == null) {
        break missingId;
      }

      // Taken straight from rootView, so it cannot be missing. A root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout weatherRoot = (RelativeLayout) rootView;

      return new LockWeatherviewBinding((RelativeLayout) rootView, ivWeather, tvAdress,
          tvCurrentTemp, tvTempRange, tvWeatherDes, weatherRoot);
    }
    // Turns the failing ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
