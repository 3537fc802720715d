/*
 * Gives typed access to the views of the simple_date_time_weather layout, whose root is a
 * SimpleWeatherLayout holding date, time, location, temperature and weather views. inflate
 * inflates the layout and hands the root to bind, which checks each child view in turn. All seven
 * children are required, and the first one missing ends binding with a NullPointerException that
 * names its ID. The root is exposed both through getRoot() and through the simpleDate field.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.tallalix.launcher.powersaver.DateView;
import com.tallalix.launcher.simple.SimpleWeatherLayout;

public final class SimpleDateTimeWeatherBinding implements ViewBinding {
  @NonNull
  private final SimpleWeatherLayout rootView;

  @NonNull
  public final DateView date;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationDefault;

  /**
   * Holds the same object as rootView, because bind casts the root rather than searching for a
   * child with this ID.
   */
  @NonNull
  public final SimpleWeatherLayout simpleDate;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextClock time;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView weatherText;

  private SimpleDateTimeWeatherBinding(@NonNull SimpleWeatherLayout rootView, @NonNull DateView date,
      @NonNull TextView location, @NonNull TextView locationDefault,
      @NonNull SimpleWeatherLayout simpleDate, @NonNull TextView temperature,
      @NonNull TextClock time, @NonNull ImageView weatherIcon, @NonNull TextView weatherText) {
    this.rootView = rootView;
    this.date = date;
    this.location = location;
    this.locationDefault = locationDefault;
    this.simpleDate = simpleDate;
    this.temperature = temperature;
    this.time = time;
    this.weatherIcon = weatherIcon;
    this.weatherText = weatherText;
  }

  @Override
  @NonNull
  public SimpleWeatherLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDateTimeWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDateTimeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added only when attachToParent is true, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.simple_date_time_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDateTimeWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, date through weatherText, and id is updated before each one,
    // so a break out of this block reports exactly the first missing view.
    missingId: {
      id = R.id.date;
      DateView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_default;
      TextView locationDefault = ViewBindings.findChildViewById(rootView, id);
      if (locationDefault == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root of any other type fails here with a
      // ClassCastException rather than with the missing-ID error.
      SimpleWeatherLayout simpleDate = (SimpleWeatherLayout) rootView;

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.time;
      TextClock time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_text;
      TextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      // Only reached once every required lookup has succeeded, so no field of the binding is null.
      return new SimpleDateTimeWeatherBinding((SimpleWeatherLayout) rootView, date, location,
          locationDefault, simpleDate, temperature, time, weatherIcon, weatherText);
    }
    // Turns the ID that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
