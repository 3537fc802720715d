/*
 * Shows a clock, the date and current weather in a widget view, and swaps a progress bar in for
 * the temperature while a location fix is running. onFinishInflate binds the child views and their
 * tap targets. onAttachedToWindow registers this view with WeatherSettingListenerManager, and
 * onDetachedFromWindow removes it. The positioning callbacks and onVisibilityChanged share
 * lastPositionTime and positioningRetries; onVisibilityChanged starts a new run once more than
 * POSITIONING_INTERVAL has passed since that time. getResources pins the font scale to the
 * default.
 */
package com.tallalix.weather.widgetview;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.weather.base.BaseWeatherWidgetView;
import com.tallalix.weather.controller.WeatherApplication;
import com.tallalix.weather.data.WeatherViewInfo;
import com.tallalix.weather.interfaces.WeatherSettingListener;
import com.tallalix.weather.interfaces.WeatherSettingListenerManager;
import com.tallalix.weather.utils.WeatherCommonUtil;
import com.tallalix.weatherwidget.R;

public class WeatherWidgetView extends BaseWeatherWidgetView implements WeatherSettingListener {
    /**
     * Two hours in milliseconds: 2 × 60 × 60 × 1000 = 7,200,000. WeatherWidgetViewBigStyle also
     * reads this constant.
     */
    public static final long POSITIONING_INTERVAL = 2 * 60 * 60 * 1000;
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    public final String tag = this.getClass().getSimpleName();
    public TextView time;
    public TextView date;
    public ImageView weatherIcon;
    public TextView weatherDegree;
    public LinearLayout weatherInfo;
    public ProgressBar progressBar;
    /**
     * Epoch milliseconds of the last attach, successful fix or abandoned retry run;
     * onVisibilityChanged measures elapsed time from it.
     */
    public long lastPositionTime;
    /**
     * Counts failed attempts already retried in the current run; only onPositioningSuccessful sets
     * it back to 0.
     */
    public int positioningRetries;

    public WeatherWidgetView(Context context) {
        this(context, null);
    }

    public WeatherWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A float compared exactly with 1, so any scale other than exactly 1.0 takes the branch.
        float fontScale = resources.getConfiguration().fontScale;

        // Ignore the system font scale so the widget keeps its layout.
        if (fontScale != 1) {
            // setToDefaults sets fontScale to 1 and resets the other fields as well.
            // updateConfiguration applies that to the Resources object returned here, so later
            // calls read 1 and skip this branch. For example, a system scale of 1.3 becomes 1.0.
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        return resources;
    }

    @Override
    public void onWeatherInfoChanged(WeatherViewInfo weatherViewInfo) {
        // Any weather update ends with hideProgressBar, so a pending progress display is replaced
        // by the new temperature.
        this.weatherIcon.setImageResource(weatherViewInfo.getImageResource());
        this.weatherDegree.setText(weatherViewInfo.getTemperature());
        hideProgressBar();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister call in onDetachedFromWindow, which keeps the registration
        // tied to the attached period.
        WeatherSettingListenerManager.registerListener(this);
        // Counting the attach as the last position time means that becoming visible right after
        // attach starts no positioning for two hours.
        lastPositionTime = System.currentTimeMillis();
        DebugUtil.debugWeatherD(tag, "onAttachedToWindow======AttachedToWindow");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        float fontScale = newConfig.fontScale;

        if (fontScale != 1) {
            // The return value is discarded; the call is made only for the scale reset inside
            // getResources.
            getResources();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WeatherSettingListenerManager.unRegisterListener(this);
        DebugUtil.debugWeatherD(tag, "onDetachedFromWindow======DetachedFromWindow");
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // findViewById returns null when the layout lacks an id, and the setTypeface and
        // setOnClickListener calls below would then throw NullPointerException.
        this.time = findViewById(R.id.time);
        this.date = findViewById(R.id.date);
        this.weatherIcon = findViewById(R.id.weather_icon);
        this.weatherDegree = findViewById(R.id.weather_degree);
        this.weatherInfo = findViewById(R.id.weather_info);
        this.progressBar = findViewById(R.id.weather_widget_pb);

        // The font is loaded from assets on every inflate and is applied only to the time view.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Droinumber-Regular.ttf");
        this.time.setTypeface(typeface);

        this.time.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WeatherWidgetView.openClock(getContext());
            }
        });
        this.date.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WeatherWidgetView.openCalendar(getContext());
            }
        });
        this.weatherInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics event is recorded with the application context before the detail
                // screen opens.
                AnalyticsDelegate.onEvent(getContext().getApplicationContext(), "WeatherIconClick");
                WeatherCommonUtil.startWeatherDetail(getContext());
            }
        });
        DebugUtil.debugWeatherD(tag, "onFinishInflate======FinishInflate");
    }

    @Override
    public void onPositioningFail() {
        hideProgressBar();

        // Retry positioning up to three times before giving up until the next interval.
        if (this.positioningRetries < 3) {
            // Example: failures one to three raise the count to 1, 2 and 3, and each schedules
            // startPositioning 5000 ms later on this view's handler. A fourth failure finds 3 and
            // takes the else branch.
            this.positioningRetries += 1;
            postDelayed(new Runnable() {

                @Override
                public void run() {
                    WeatherApplication.startPositioning();
                }
            }, 5000);
        } else {
            // Stamping the time here pushes the next automatic attempt from onVisibilityChanged
            // out by POSITIONING_INTERVAL.
            this.lastPositionTime = System.currentTimeMillis();
        }

    }

    @Override
    public void onPositioningStart() {
        showProgressBar();
    }

    @Override
    public void onPositioningSuccessful(String cityName, String cityId) {
        hideProgressBar();
        this.lastPositionTime = System.currentTimeMillis();
        // The reset gives the next run of failures three retries again.
        this.positioningRetries = 0;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            // The test is strict: exactly 7,200,000 ms after lastPositionTime does not trigger,
            // and one more millisecond does. This method does not move lastPositionTime.
            boolean needUpdate = System.currentTimeMillis() - lastPositionTime > POSITIONING_INTERVAL;
            if (needUpdate) {
                WeatherApplication.startPositioning();
            }
        }
    }

    public final void hideProgressBar() {
        DebugUtil.debugWeatherD(tag, "WeatherWidget=======hide progressbar");
        // hideProgressBar and showProgressBar are exact inverses, so exactly one of the progress
        // bar and the temperature is visible.
        this.progressBar.setVisibility(View.GONE);
        this.weatherDegree.setVisibility(View.VISIBLE);
    }

    public final void showProgressBar() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.weatherDegree.setVisibility(View.GONE);
        DebugUtil.debugWeatherD(tag, "WeatherWidget=======show progressbar");
    }

    /**
     * Static and given a Context, so it can be called without a widget instance.
     */
    public static void openClock(Context context) {
        BaseWeatherWidgetView.startAlarmApp(context);
    }

    public static void openCalendar(Context context) {
        BaseWeatherWidgetView.startCalendarApp(context);
    }
}
