/*
 * A larger widget layout that shows city, temperature, weather description and icon, with tap
 * targets for the clock, the calendar and the weather detail screen. Unlike WeatherWidgetView, it
 * does not implement WeatherSettingListener or register with a listener manager. It has no
 * progress bar and no retry logic. Its only positioning trigger is onVisibilityChanged, which
 * starts positioning once more than two hours have passed since lastPositionTime and then stamps
 * that time itself.
 */
package com.tallalix.weather.widgetview;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.weather.base.BaseWeatherWidgetView;
import com.tallalix.weather.controller.WeatherApplication;
import com.tallalix.weather.data.WeatherViewInfo;
import com.tallalix.weather.utils.WeatherCommonUtil;
import com.tallalix.weatherwidget.R;

public class WeatherWidgetViewBigStyle extends BaseWeatherWidgetView {
    /**
     * An instance copy of the shared two-hour constant, 7,200,000 ms.
     */
    public final long positioningInterval = WeatherWidgetView.POSITIONING_INTERVAL;
    /**
     * A fixed string, so subclasses log under the same tag.
     */
    public String tag = "WeatherWidgetViewBig";
    public RelativeLayout dateContainer;
    public LinearLayout timeContainer;
    public LinearLayout weatherInfoContainer;
    public TextView cityView;
    public ImageView weatherIcon;
    public TextView temperatureView;
    public TextView descriptionView;
    public long lastPositionTime;

    public WeatherWidgetViewBigStyle(Context context) {
        this(context, null);
    }

    public WeatherWidgetViewBigStyle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherWidgetViewBigStyle(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Sets all four fields from one WeatherViewInfo; the city name is shown only by this
        // layout.
        cityView.setText(weatherViewInfo.getCityName());
        temperatureView.setText(weatherViewInfo.getTemperature());
        descriptionView.setText(weatherViewInfo.getWeatherDescription());
        weatherIcon.setImageResource(weatherViewInfo.getImageResource());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // lastPositionTime starts here and is refreshed each time positioning starts, so the
        // two-hour window is measured from the latest of the two.
        lastPositionTime = System.currentTimeMillis();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        float fontScale = newConfig.fontScale;

        if (fontScale != 1) {
            // Called only for the scale reset inside getResources; the returned object is
            // discarded.
            getResources();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        timeContainer = findViewById(R.id.time_container);
        dateContainer = findViewById(R.id.date_container);
        cityView = findViewById(R.id.city_view);
        weatherInfoContainer = findViewById(R.id.weather_info_container);
        weatherIcon = findViewById(R.id.weather_icon);
        // The field name differs from the layout id; temperatureView is bound to
        // weather_temperature_range.
        temperatureView = findViewById(R.id.weather_temperature_range);
        descriptionView = findViewById(R.id.weather_descreption);

        timeContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openClock(getContext());
            }
        });
        dateContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openCalendar(getContext());
            }
        });
        // The weather container records the WeatherIconClick event before opening the detail
        // screen.
        weatherInfoContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsDelegate.onEvent(getContext().getApplicationContext(), "WeatherIconClick");
                WeatherCommonUtil.startWeatherDetail(getContext());
            }
        });
        // Tapping the city opens the same detail screen but records no analytics event.
        cityView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WeatherCommonUtil.startWeatherDetail(getContext());
            }
        });
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            boolean needUpdate = System.currentTimeMillis() - lastPositionTime > positioningInterval;
            // Logs at warning level on every change to VISIBLE, whether or not positioning starts.
            Log.w(tag, "===================startPositioning + needUpdate = " + needUpdate);
            if (needUpdate) {
                WeatherApplication.startPositioning();
                // The time is stamped when positioning starts rather than on its result, so
                // further visibility changes within two hours start nothing, whatever the outcome.
                lastPositionTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * The same as WeatherWidgetView.openClock; both delegate to
     * BaseWeatherWidgetView.startAlarmApp.
     */
    public static void openClock(Context context) {
        BaseWeatherWidgetView.startAlarmApp(context);
    }

    public static void openCalendar(Context context) {
        BaseWeatherWidgetView.startCalendarApp(context);
    }
}
