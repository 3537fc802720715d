/*
 * A weather widget view with a search box whose hint cycles through fetched hot search words. On
 * attach it registers with hotwordsSubject, shows the default hint and requests hot words from
 * SearchBoxManager. onGetHotwordsSuccessful refills hotwordList and starts the hint rotation in
 * HintAnimEditText, which holds that same list. onVisibilityChanged refetches once six hours pass
 * without a request, and it pauses or resumes the rotation. onClick hands the hot word on display
 * to the search manager as the query, while weather data arrives through onWeatherInfoChanged.
 */
package com.tallalix.weather.searchbox.widgetview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.Partner;
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.searchbox.SearchBoxManager;
import com.tallalix.freemelite.common.searchbox.callback.HotwordsResponseCallback;
import com.tallalix.freemelite.common.searchbox.model.SearchResponsePayload;
import com.tallalix.freemelite.common.searchbox.subject.HotwordsResponseSubject;
import com.tallalix.weather.base.BaseWeatherWidgetView;
import com.tallalix.weather.data.WeatherViewInfo;
import com.tallalix.weather.searchbox.HintAnimEditText;
import com.tallalix.weather.utils.WeatherCommonUtil;
import com.tallalix.weatherwidget.R;

import java.util.ArrayList;
import java.util.List;

public class WeatherWidgetWithSearchbox extends BaseWeatherWidgetView
        implements HotwordsResponseCallback, View.OnClickListener {
    // 6 hours
    public static final long HOTWORDS_REFRESH_INTERVAL = 21600000L;

    public HintAnimEditText searchEditText;
    public TextView timeText;
    public TextView dateView;
    public ImageView weatherIcon;
    public TextView temperatureText;
    public TextView descriptionText;
    public TextView cityNameText;
    public LinearLayout cityContainer;
    /**
     * Time of the last hot word request, not of the last response; it is set on attach and on each
     * refetch.
     */
    public long lastFetchTime;
    public View refreshView;

    /**
     * Passed by reference to searchEditText.startAnim, so clearing and refilling it here changes
     * what the rotating hint shows without handing over a new list.
     */
    public final List<String> hotwordList = new ArrayList<>();
    public final HotwordsResponseSubject hotwordsSubject = new HotwordsResponseSubject();
    public final SearchBoxManager searchBoxManager = new SearchBoxManager();

    public WeatherWidgetWithSearchbox(@NonNull Context context) {
        this(context, null);
    }

    public WeatherWidgetWithSearchbox(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherWidgetWithSearchbox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        searchEditText = findViewById(R.id.edit_txt);
        timeText = findViewById(R.id.iv_time_three);
        dateView = findViewById(R.id.tv_date_view);
        weatherIcon = findViewById(R.id.iv_weather);
        temperatureText = findViewById(R.id.tv_description);
        descriptionText = findViewById(R.id.tv_des);
        cityNameText = findViewById(R.id.tv_city_name);
        cityContainer = findViewById(R.id.ll_location_city_container);

        refreshView = findViewById(R.id.location_refresh);
        // The search icon and the text field both route to the same search call in onClick.
        findViewById(R.id.iv_search).setOnClickListener(this);
        findViewById(R.id.ll_time_container).setOnClickListener(this);
        findViewById(R.id.ll_weather_container).setOnClickListener(this);
        refreshView.setOnClickListener(this);
        dateView.setOnClickListener(this);
        cityContainer.setOnClickListener(this);
        searchEditText.setOnClickListener(this);
        // set time typeface
        timeText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Droinumber-Regular.ttf"));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registration comes before the request so that the response can reach
        // onGetHotwordsSuccessful; onDetachedFromWindow undoes it.
        hotwordsSubject.register(this);
        // Setting the default hint also records it, so a tap before any hot word arrives sends an
        // empty query.
        searchEditText.setDefaultHintString(getContext().getString(R.string.tallalix_weather_searchbox_default_hint));

        searchBoxManager.getHotwords(getContext());
        lastFetchTime = System.currentTimeMillis();

        // Clears any drawables the layout set around the search field.
        searchEditText.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == View.VISIBLE) {
            // Example: becoming visible 7 hours after the last request gives 25,200,000 ms, more
            // than the 21,600,000 ms limit, so a new request is sent; at 5 hours the cached words
            // are reused.
            boolean needFetch = System.currentTimeMillis() - lastFetchTime > HOTWORDS_REFRESH_INTERVAL;
            if (needFetch) {
                searchBoxManager.getHotwords(getContext());
                lastFetchTime = System.currentTimeMillis();
            }

            // The rotation resumes only when words exist; with none, the default hint stays in
            // place.
            if (hotwordList.size() > 0) {
                startHotwordAnim();
            }
        } else {
            // Any value other than VISIBLE, including INVISIBLE and GONE, pauses the rotation.
            searchEditText.stopAnim();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        hotwordsSubject.unregister(this);
    }

    @Override
    public void onGetHotwordsSuccessful(List<SearchResponsePayload.DataBean.SearchHotwordsBean> hotwords) {
        // Old words are replaced, not merged; an empty response leaves the list empty but still
        // calls startHotwordAnim.
        hotwordList.clear();
        for (SearchResponsePayload.DataBean.SearchHotwordsBean hotword : hotwords) {
            hotwordList.add(hotword.getTitle());
        }

        startHotwordAnim();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_location_city_container) {
            WeatherCommonUtil.startWeatherDetail(getContext());
        } else if (id == R.id.ll_time_container) {
            BaseWeatherWidgetView.startAlarmApp(getContext());
        } else if (id == R.id.ll_weather_container) {
            WeatherCommonUtil.startWeatherDetail(getContext());
        } else if (id == R.id.tv_date_view) {
            BaseWeatherWidgetView.startCalendarApp(getContext());
        } else if (id == R.id.edit_txt) {
            AnalyticsDelegate.onEvent(v.getContext().getApplicationContext(), "weather_searchbox_click");
            // getAnimHintString returns an empty string while the default hint shows, so the query
            // is either the hot word on display or empty.
            searchBoxManager.justForSearchEditext(getContext(), String.valueOf(searchEditText.getAnimHintString()));
        } else if (id == R.id.iv_search) {
            AnalyticsDelegate.onEvent(v.getContext().getApplicationContext(), "weather_search_button_click");
            searchBoxManager.justForSearchEditext(getContext(), String.valueOf(searchEditText.getAnimHintString()));
        } else if (id == R.id.location_refresh) {
            initializeLocation();
        }
    }

    @Override
    public void onWeatherInfoChanged(WeatherViewInfo weatherInfo) {
        weatherIcon.setImageResource(weatherInfo.getImageResource());
        cityNameText.setText(weatherInfo.getCityName());
        descriptionText.setText(weatherInfo.getWeatherDescription());
        temperatureText.setText(weatherInfo.getTemperature());

        if (needsLocationSetup(getContext())) {
            refreshView.setVisibility(View.VISIBLE);
        } else {
            refreshView.setVisibility(View.GONE);
        }

        // An unknown-weather description hides the city row with INVISIBLE, keeping its space so
        // the layout does not shift.
        if (weatherInfo.getWeatherDescription().equals(getResources().getString(R.string.tallalix_weather_unkown))) {
            cityContainer.setVisibility(View.INVISIBLE);
        } else {
            cityContainer.setVisibility(View.VISIBLE);
        }
    }


    public final void startHotwordAnim() {
        // The partner flag defaults to true when absent, so the rotation runs unless it is
        // explicitly disabled; when disabled, the hint stays on whatever is already set.
        boolean search_allow_hotwords_enable = Partner.getBoolean(getContext(), "feature_weather_searchbox_hotwords_enable", true);
        if (search_allow_hotwords_enable) {
            searchEditText.startAnim(hotwordList);
        }
    }
}
