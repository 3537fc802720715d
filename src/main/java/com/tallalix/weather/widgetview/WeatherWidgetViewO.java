/*
 * Widget variant showing time, date and weather text. The view itself is the single
 * OnClickListener for its three containers, and onClick branches on the tapped view's id.
 * onFinishInflate must call bindView before addClickEvent, because addClickEvent dereferences the
 * container fields that bindView fills. There is no positioning or listener-registration logic
 * here.
 */
package com.tallalix.weather.widgetview;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tallalix.weather.base.BaseWeatherWidgetView;
import com.tallalix.weather.data.WeatherViewInfo;
import com.tallalix.weather.utils.WeatherCommonUtil;
import com.tallalix.weatherwidget.R;

public class WeatherWidgetViewO extends BaseWeatherWidgetView implements View.OnClickListener {
    /**
     * The only view given the custom font.
     */
    public TextView timeThree;
    public LinearLayout timeContainer;
    public LinearLayout dateWeekContainer;
    public LinearLayout weatherContainer;
    public TextView weatherDescription;
    public TextView weatherTemperature;

    public WeatherWidgetViewO(Context context) {
        this(context, null);
    }

    public WeatherWidgetViewO(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherWidgetViewO(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        float fontScale = resources.getConfiguration().fontScale;
        // Ignore the system font scale so the widget keeps its layout.
        if (fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onWeatherInfoChanged(final WeatherViewInfo weatherViewInfo) {
        // Updates text only; this layout has no icon or city view.
        weatherTemperature.setText(weatherViewInfo.getTemperature());
        weatherDescription.setText(weatherViewInfo.getWeatherDescription());
    }

    /**
     * All three containers share this view as their listener; onClick tells them apart by id.
     */
    public void addClickEvent() {
        this.timeContainer.setOnClickListener(this);
        this.dateWeekContainer.setOnClickListener(this);
        this.weatherContainer.setOnClickListener(this);
    }

    public void bindView() {
        this.timeContainer = findViewById(R.id.weather_widget_time_container);
        this.dateWeekContainer = findViewById(R.id.weather_widget_date_week_container);
        this.weatherContainer = findViewById(R.id.weather_widget_weather_container);
        this.timeThree = findViewById(R.id.weather_widget_time_three);
        this.weatherDescription = findViewById(R.id.weather_widget_weather_description);
        this.weatherTemperature = findViewById(R.id.weather_widget_weather_temperature);
        // The font is loaded from assets on each bind and applied to timeThree alone.
        this.timeThree.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                "fonts/Droinumber-Regular.ttf"));
    }

    @Override
    public void onClick(View view) {
        // An id that matches none of the three containers falls through every branch and does
        // nothing.
        int id = view.getId();
        if (id == R.id.weather_widget_time_container) {
            BaseWeatherWidgetView.startAlarmApp(getContext());
        } else if (id == R.id.weather_widget_date_week_container) {
            BaseWeatherWidgetView.startCalendarApp(getContext());
        } else if (id == R.id.weather_widget_weather_container) {
            WeatherCommonUtil.startWeatherDetail(getContext());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        float fontScale = newConfig.fontScale;

        // Called only for the scale reset inside getResources; the returned object is discarded.
        if (fontScale != 1) {
            getResources();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Must come first, because the fields that addClickEvent reads are null until bindView has
        // set them.
        bindView();
        addClickEvent();
    }
}
