/*
 * Shows one city's weather on a pager page: current temperature, description and range, four
 * labelled forecast days with icons, a detail card, a six-day high and low chart and
 * pull-to-refresh. Its data arrives as a serialized DataBean in the arguments, and lazyLoad uses
 * it only once both the view exists and the page is visible, tracked through onViewCreated and
 * setUserVisibleHint. initData turns the bean into string fields and lists, then setUpView writes
 * them into the views bound by initView, so initView must have run first. A pull asks the manager
 * to fetch the city from the network, and the listener callbacks reload the visible page and stop
 * the spinner.
 */
package com.tallalix.weather.self;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.weather.WeatherConfig;
import com.tallalix.weather.controller.WeatherDetailActivityManager;
import com.tallalix.weather.interfaces.WeatherDetailListener;
import com.tallalix.weather.interfaces.WeatherDetailListenerManager;
import com.tallalix.weather.model.WeatherDetailsOverSea;
import com.tallalix.weather.model.WeatherInfo;
import com.tallalix.weather.network.WeatherResp;
import com.tallalix.weather.self.customview.WeatherLineView;
import com.tallalix.weather.utils.WeatherCommonUtil;
import com.tallalix.weatherwidget.R;

import java.util.ArrayList;
import java.util.List;

public class WeatherDetailFragment extends Fragment implements WeatherDetailListener {
    public View rootView;
    public CardView adsView;
    public FrameLayout headerView;
    public TextView updateSummaryText;
    public String temperature;
    public String lowTemp;
    public String highTemp;
    /**
     * Localised weekday names, loaded in initData and used as forecast labels.
     */
    public String monday = "";
    public String tuesday = "";
    public String wednesday = "";
    public String thursday = "";
    public String friday = "";
    public ImageView forecast1Icon;
    public ImageView forecast2Icon;
    public ImageView forecast3Icon;
    public ImageView forecast4Icon;
    public TextView forecast1WeekText;
    public TextView forecast2WeekText;
    public TextView forecast3WeekText;
    public TextView forecast4WeekText;
    public FrameLayout headerBgView;
    public TextView temperatureText;
    public TextView weatherCodeText;
    public TextView rangeText;
    public String humidity;
    public String windSpeed;
    public String visibility;
    public String windDirection;
    public CardView detailCardView;
    public TextView humidityText;
    public TextView windSpeedText;
    public TextView visibilityText;
    public TextView windDirectionText;
    public WeatherLineView weatherLineView;
    /**
     * Low temperatures of forecast elements 1 to 6 for the line chart, rebuilt only when the
     * forecast holds at least 7 elements.
     */
    public List<String> lowTemps = new ArrayList();
    public List<String> highTemps = new ArrayList();
    public String weatherDescription;
    public WeatherDetailActivityManager weatherManager;
    public String tag = getClass().getSimpleName();
    /**
     * Both flags must be true before lazyLoad reads the arguments.
     */
    public boolean visibleToUser;
    public boolean viewCreated;
    /**
     * Day icons from the manager; entries 1 to 4 feed the four forecast slots.
     */
    public List<Integer> mIcons = new ArrayList();
    public SwipeRefreshLayout mContainer;
    /**
     * Last data shown; pull-to-refresh needs its city code.
     */
    public WeatherInfo.DataBean weatherBean;
    public String saturday = "";
    public String sunday = "";
    /**
     * Unit suffixes added to wind speed and visibility in updateDetailValues.
     */
    public String windSpeedUnit = "";
    public String visibilityUnit = "";

    public final void bindAdsView() {
        adsView = rootView.findViewById(R.id.ads_view);
    }

    public final void bindForecastViews() {
        // Each binder skips when its parent view was not found, leaving its fields null.
        if (headerView != null) {
            forecast1WeekText = headerView.findViewById(R.id.forecast_1_week);
            forecast1Icon = headerView.findViewById(R.id.forecast_1_icon);
            forecast2WeekText = headerView.findViewById(R.id.forecast_2_week);
            forecast2Icon = headerView.findViewById(R.id.forecast_2_icon);
            forecast3WeekText = headerView.findViewById(R.id.forecast_3_week);
            forecast3Icon = headerView.findViewById(R.id.forecast_3_icon);
            forecast4WeekText = headerView.findViewById(R.id.forecast_4_week);
            forecast4Icon = headerView.findViewById(R.id.forecast_4_icon);
        }
    }

    public final void bindUpdateSummaryView() {
        LinearLayout footerView = rootView.findViewById(R.id.footer);
        updateSummaryText = footerView.findViewById(R.id.update_summary);
    }

    public final void bindDetailViews() {
        if (detailCardView != null) {
            humidityText = detailCardView.findViewById(R.id.tv_humidity);
            windSpeedText = detailCardView.findViewById(R.id.tv_wind_speed);
            visibilityText = detailCardView.findViewById(R.id.tv_visibility);
            windDirectionText = detailCardView.findViewById(R.id.tv_wind_direction);
        }
    }

    public final void bindCurrentViews() {
        if (headerView != null) {
            temperatureText = headerView.findViewById(R.id.current_weather_temperature);
            weatherCodeText = headerView.findViewById(R.id.current_weather_code_text);
            rangeText = headerView.findViewById(R.id.current_weather_range);
        }
    }

    public final void bindLineView() {
        if (headerView == null) {
            return;
        }
        weatherLineView = headerView.findViewById(R.id.weather_line_view);
    }

    public final void loadUnits() {
        // requireContext throws if the fragment is not attached to a context.
        windSpeedUnit = requireContext().getString(R.string.tallalix_weather_wind_speed_unit_c);
        visibilityUnit = requireContext().getString(R.string.tallalix_weather_visivility_unit_c);
    }

    /**
     * The shown range comes from forecast element 1, not element 0. The weather and wind codes are
     * parsed with Integer.parseInt, so a non-numeric code throws NumberFormatException;
     * getActivity must be non-null here.
     */
    public void initData(WeatherInfo.DataBean dataBean) {
        weatherBean = dataBean;
        WeatherInfo.DataBean.ActualBean currentWeatherBean = dataBean.getActual();
        List<WeatherInfo.DataBean.ForecastBean> daysWeatherBean = dataBean.getForecast();
        temperature = currentWeatherBean.getTmp();
        weatherDescription = getActivity().getString(WeatherConfig.WeatherCode.getWeatherDescription(Integer.parseInt(currentWeatherBean.getWea())));
        highTemp = daysWeatherBean.get(1).getHigh();
        lowTemp = daysWeatherBean.get(1).getLow();
        humidity = currentWeatherBean.getHum();
        windDirection = getActivity().getString(WeatherConfig.WindDirectionCode.getWindDirection(Integer.parseInt(currentWeatherBean.getWd())));
        windSpeed = currentWeatherBean.getWs();
        visibility = currentWeatherBean.getVis();

        int i;
        // With fewer than 7 elements the lists are not cleared and the chart keeps its previous
        // values.
        if (daysWeatherBean.size() >= 7) {
            lowTemps.clear();
            highTemps.clear();

            // i runs from 0 to 5, taking elements 1 to 6; a 7-element forecast gives six lows and
            // six highs.
            for (i = 0; i < 6; ++i) {
                WeatherInfo.DataBean.ForecastBean day = daysWeatherBean.get(i + 1);
                DebugUtil.debugWeatherD(tag, "============weather line view data:" + day.toString());
                String low = day.getLow();
                String high = day.getHigh();
                lowTemps.add(low);
                highTemps.add(high);
            }
        }

        // The manager created here also serves the pull-to-refresh request.
        weatherManager = new WeatherDetailActivityManager();
        mIcons = weatherManager.getDaysWeatherIcon(daysWeatherBean);
        monday = requireContext().getString(R.string.tallalix_weather_monday);
        tuesday = requireContext().getString(R.string.tallalix_weather_tuesday);
        wednesday = requireContext().getString(R.string.tallalix_weather_wednesday);
        thursday = requireContext().getString(R.string.tallalix_weather_thursday);
        friday = requireContext().getString(R.string.tallalix_weather_firday);
        saturday = requireContext().getString(R.string.tallalix_weather_saturday);
        sunday = requireContext().getString(R.string.tallalix_weather_sunday);
        loadUnits();
    }

    public void initView() {
        mContainer = rootView.findViewById(R.id.srl);
        mContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // The refresh is signalled before the fetch; with no data loaded yet there is no
                // city to fetch, so the spinner stops at once.
                WeatherDetailListenerManager.refreshing(true);
                if (weatherBean == null) {
                    mContainer.setRefreshing(false);
                } else {
                    String cityId = weatherBean.getCityCode();
                    if (weatherManager != null) {
                        weatherManager.getWeatherInfoFromNet(cityId, false, true);
                    }
                }
            }
        });
        // The header and detail card must be found before the binders, which read child views from
        // them.
        headerView = rootView.findViewById(R.id.header_view);
        headerBgView = headerView.findViewById(R.id.weather_header_bg);
        detailCardView = rootView.findViewById(R.id.hv_view);
        bindAdsView();
        bindForecastViews();
        bindCurrentViews();
        bindDetailViews();
        bindLineView();
    }

    /**
     * Called from both onViewCreated and setUserVisibleHint; whichever comes second does the load,
     * and each later visible hint loads again. Missing arguments are only logged.
     */
    public final void lazyLoad() {
        if (viewCreated && visibleToUser) {
            Bundle args = getArguments();
            if (args != null) {
                weatherBean = (WeatherInfo.DataBean) args.getSerializable("one city weather info");
                initData(weatherBean);
                setUpView();
                WeatherDetailListenerManager.registerListener(this, this);
            } else {
                Log.e(tag, "lazy load error========oneCityWeatherBean=null");
            }
        }

    }

    /**
     * In the Arabic branch the high comes first and the minus sign follows the number: high 5, low
     * -3 gives "5° - 3°-". Otherwise the order is low then high, e.g. "-3° - 5°". A negative high
     * with a non-negative low matches no branch and leaves the text as it was.
     */
    public final void updateRange() {
        int tempHigh = Integer.parseInt(highTemp);
        int tempLow = Integer.parseInt(lowTemp);
        if (WeatherCommonUtil.isAr(this.requireContext())) {
            if (tempHigh >= 0 && tempLow >= 0) {
                rangeText.setText(tempHigh + "°" + " - " + tempLow + "°");
            } else if (tempHigh >= 0 && tempLow < 0) {
                rangeText.setText(tempHigh + "°" + " - " + tempLow * -1 + "°-");
            } else if (tempHigh < 0 && tempLow < 0) {
                rangeText.setText(tempHigh * -1 + "°-" + " - " + tempLow * -1 + "°-");
            }
        } else {
            rangeText.setText(lowTemp + "°" + " - " + highTemp + "°");
        }

    }

    /**
     * A temperature of -7 shows "7-" in the Arabic branch and "-7" otherwise; 12 shows "12".
     */
    public final void updateTemperature() {
        int temp = Integer.parseInt(temperature);
        if (temp < 0) {
            temp *= -1;
            if (WeatherCommonUtil.isAr(this.requireContext())) {
                temperatureText.setText(temp + "-");
            } else {
                temperatureText.setText("-" + temp);
            }
        } else {
            temperatureText.setText(temp + "");
        }
    }

    public final void updateCurrentWeather() {
        weatherCodeText.setText(weatherDescription + "");
        updateTemperature();
        updateRange();
    }

    public final void updateForecastIcons() {
        // The switch treats 1 as Monday and 7 as Sunday, and labels the first slot with the
        // current day: week 5 gives Friday, Saturday, Sunday, Monday. Any other value leaves the
        // labels unchanged.
        int week = WeatherCommonUtil.getCurrentWeek();
        // Icon index 0 is skipped; slots 1 to 4 use icons 1 to 4.
        forecast1Icon.setImageResource(mIcons.get(1));
        forecast2Icon.setImageResource(mIcons.get(2));
        forecast3Icon.setImageResource(mIcons.get(3));
        forecast4Icon.setImageResource(mIcons.get(4));
        switch (week) {
            case 1:
                forecast1WeekText.setText(monday);
                forecast2WeekText.setText(tuesday);
                forecast3WeekText.setText(wednesday);
                forecast4WeekText.setText(thursday);
                break;
            case 2:
                forecast1WeekText.setText(tuesday);
                forecast2WeekText.setText(wednesday);
                forecast3WeekText.setText(thursday);
                forecast4WeekText.setText(friday);
                break;
            case 3:
                forecast1WeekText.setText(wednesday);
                forecast2WeekText.setText(thursday);
                forecast3WeekText.setText(friday);
                forecast4WeekText.setText(saturday);
                break;
            case 4:
                forecast1WeekText.setText(thursday);
                forecast2WeekText.setText(friday);
                forecast3WeekText.setText(saturday);
                forecast4WeekText.setText(sunday);
                break;
            case 5:
                forecast1WeekText.setText(friday);
                forecast2WeekText.setText(saturday);
                forecast3WeekText.setText(sunday);
                forecast4WeekText.setText(monday);
                break;
            case 6:
                forecast1WeekText.setText(saturday);
                forecast2WeekText.setText(sunday);
                forecast3WeekText.setText(monday);
                forecast4WeekText.setText(tuesday);
                break;
            case 7:
                forecast1WeekText.setText(sunday);
                forecast2WeekText.setText(monday);
                forecast3WeekText.setText(tuesday);
                forecast4WeekText.setText(wednesday);
        }
    }

    public final void prepareViews() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only views and the day or night background are set up here; weather data is filled in
        // later by lazyLoad.
        rootView = inflater.inflate(R.layout.tallalix_weather_fragment_weather_detail, container, false);
        DebugUtil.debugWeatherD(tag, "============onCreatedView");
        initView();
        updateBackground();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onRefreshFail(boolean isLocation) {
        // Only stops the spinner; the shown data stays.
        DebugUtil.debugWeatherD(tag, "=========refresh fail");
        if (mContainer != null) {
            mContainer.setRefreshing(false);
        }
    }

    @Override
    public void onRefreshStart() {
    }

    @Override
    public void onRefreshSuccessful(WeatherInfo weatherBean, boolean isLocation) {
        try {
            // Only a visible page reloads from the first data entry; other pages keep their data,
            // and the spinner is stopped either way.
            if (visibleToUser) {
                DebugUtil.debugWeatherD(tag, "==============refresh successful,ui is visibilety,init data and update view");
                initData(weatherBean.getData().get(0));
                setUpView();
            }

            mContainer.setRefreshing(false);
        } catch (Exception e) {
            DebugUtil.debugWeatherD(tag, "refresh successful error:" + e);
            if (mContainer != null) {
                mContainer.setRefreshing(false);
            }
        }

    }

    @Override
    public void onRefreshWeatherOverSea(WeatherDetailsOverSea bean) {
    }

    @Override
    public void onRefreshWeatherResp(WeatherResp bean, boolean isLocation) {
    }

    @Override
    public void onRefreshing(boolean refreshing) {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DebugUtil.debugWeatherD(tag, "============onViewCreated");
        // Marks the view ready before lazyLoad checks the flags.
        viewCreated = true;
        lazyLoad();
    }

    public final void updateBackground() {
        if (headerBgView == null) {
            return;
        }

        // Picks the header picture from day or night at view creation only.
        if (WeatherCommonUtil.isDayTime()) {
            headerBgView.setBackgroundResource(R.drawable.morning);
        } else {
            headerBgView.setBackgroundResource(R.drawable.evening);
        }

    }

    public final void updateDetailValues() {
        // A char added to a String appends it, so "60" becomes "60%".
        humidityText.setText(humidity + '%');
        windSpeedText.setText(windSpeed + windSpeedUnit);
        visibilityText.setText(visibility + visibilityUnit);
        windDirectionText.setText(windDirection + "");
    }

    public final void updateLineView() {
        // The true flag is passed on to the chart as given.
        weatherLineView.setWeatherData(lowTemps, highTemps, true);
    }

    public final void refreshViews() {
        updateCurrentWeather();
        updateForecastIcons();
    }

    public void setUpView() {
        // Current weather, forecast, detail values and chart are written in turn from the fields
        // set by initData.
        prepareViews();
        refreshViews();
        updateDetailValues();
        updateLineView();
    }

    /**
     * The pager reports the page's visibility here; a true value triggers lazyLoad, which still
     * waits for the view.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DebugUtil.debugWeatherD(tag, "============setUserVisibleHint:" + isVisibleToUser);
        if (isVisibleToUser) {
            visibleToUser = true;
            lazyLoad();
        } else {
            visibleToUser = false;
        }

    }
}
