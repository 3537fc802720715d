/*
 * A weather widget view without a search box. onFinishInflate binds the clock, date, icon,
 * temperature, description and city views and sends their taps to onClick. onClick opens weather
 * detail, the alarm app or the calendar app, or restarts location setup. onWeatherInfoChanged
 * copies each WeatherViewInfo into those views and toggles the refresh button and city row from
 * the location setup state and the weather description.
 */
package com.tallalix.weather.searchbox.widgetview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.weather.base.BaseWeatherWidgetView;
import com.tallalix.weather.data.WeatherViewInfo;
import com.tallalix.weather.utils.WeatherCommonUtil;
import com.tallalix.weatherwidget.R;

public class WeatherWidgetNoSearchbox extends BaseWeatherWidgetView implements View.OnClickListener {
    public TextView timeText;
    public TextView dateView;
    public ImageView weatherIcon;
    public TextView temperatureText;
    public TextView descriptionText;
    public TextView cityNameText;
    public LinearLayout cityContainer;
    public LinearLayout timeContainer;
    public RelativeLayout weatherContainer;
    public View refreshView;

    public WeatherWidgetNoSearchbox(@NonNull Context context) {
        this(context, null);
    }

    public WeatherWidgetNoSearchbox(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherWidgetNoSearchbox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        timeText = findViewById(R.id.iv_time_three);
        timeContainer = findViewById(R.id.ll_time_container);
        dateView = findViewById(R.id.tv_date_view);
        weatherIcon = findViewById(R.id.iv_weather);
        temperatureText = findViewById(R.id.tv_description);
        descriptionText = findViewById(R.id.tv_des);
        cityNameText = findViewById(R.id.tv_city_name);
        cityContainer = findViewById(R.id.ll_location_city_container);
        weatherContainer = findViewById(R.id.ll_weather_container);
        refreshView = findViewById(R.id.location_refresh);

        // Every view bound above is used without a null check, so the inflated layout must contain
        // all of these ids.
        refreshView.setOnClickListener(this);
        timeContainer.setOnClickListener(this);
        dateView.setOnClickListener(this);
        cityContainer.setOnClickListener(this);
        weatherContainer.setOnClickListener(this);

        // The numeral font is loaded from the app's assets each time the view is inflated.
        timeText.setTypeface(Typeface.createFromAsset(
                getContext().getAssets(), "fonts/Droinumber-Regular.ttf"));
    }


    @Override
    public void onWeatherInfoChanged(WeatherViewInfo weatherInfo) {
        weatherIcon.setImageResource(weatherInfo.getImageResource());
        cityNameText.setText(weatherInfo.getCityName());
        descriptionText.setText(weatherInfo.getWeatherDescription());
        temperatureText.setText(weatherInfo.getTemperature());

        // The refresh button shows only while needsLocationSetup reports that location still needs
        // setting up; tapping it calls initializeLocation.
        if (needsLocationSetup(getContext())) {
            refreshView.setVisibility(View.VISIBLE);
        } else {
            refreshView.setVisibility(View.GONE);
        }

        // When the description equals the unknown-weather string, the city row is made INVISIBLE
        // rather than GONE, so it keeps its space and the layout does not shift.
        if (weatherInfo.getWeatherDescription().equals(getResources().getString(R.string.tallalix_weather_unkown))) {
            cityContainer.setVisibility(View.INVISIBLE);
        } else {
            cityContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The city row and the weather block both open the weather detail screen; an id that
        // matches no branch does nothing.
        int id = v.getId();
        if (id == R.id.ll_location_city_container) {
            WeatherCommonUtil.startWeatherDetail(getContext());
        } else if (id == R.id.ll_time_container) {
            BaseWeatherWidgetView.startAlarmApp(getContext());
        } else if (id == R.id.ll_weather_container) {
            WeatherCommonUtil.startWeatherDetail(getContext());
        } else if (id == R.id.tv_date_view) {
            BaseWeatherWidgetView.startCalendarApp(getContext());
        } else if (id == R.id.location_refresh) {
            initializeLocation();
        }
    }
}
