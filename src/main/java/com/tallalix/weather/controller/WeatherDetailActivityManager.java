/*
 * Turns a city id or a located position into stored weather and listener events.
 * getWeatherInfoFromNet looks up the city's coordinates, and getWeatherInfoByLocation takes them
 * as given. Both post to AsyncHandler, which runs fetch: one blocking request through the shared
 * Api, then the response is written through WeatherDataUtil, the stored rows are read back into a
 * WeatherInfo, and the listeners are called on the main looper. The early returns for missing
 * context, id, coordinates, network or a usable response all go through notifyFail, which also
 * posts to the main looper. getFragments builds one detail page per saved city, and the icon
 * methods map numeric weather codes to drawables for those pages and the widgets.
 */
package com.tallalix.weather.controller;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.ToastUtil;
import com.tallalix.weather.CityProviderPartner;
import com.tallalix.weather.interfaces.WeatherDetailListenerManager;
import com.tallalix.weather.interfaces.WeatherSettingListenerManager;
import com.tallalix.weather.model.WeatherInfo;
import com.tallalix.weather.network.Api;
import com.tallalix.weather.network.WeatherResp;
import com.tallalix.weather.self.WeatherDetailFragment;
import com.tallalix.weather.utils.CityDataUtil;
import com.tallalix.weather.utils.WeatherCommonUtil;
import com.tallalix.weather.utils.WeatherDataUtil;
import com.tallalix.weather.utils.WeatherPreferences;
import com.tallalix.weatherwidget.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The weather core: fetches a city's weather from the network Api (by the city's coordinates from
 * the city database, or by a located position), writes it to the provider's todayinfo,
 * daysweatherinfo and cityinfo tables, and tells the WeatherDetailListenerManager listeners on the
 * main thread. It also builds the detail pages and maps weather codes to icons.
 */
public class WeatherDetailActivityManager {
    public static final String TAG = "WeatherDetailActivityManager";
    public static final String BASE_URL = "https://pub.zuimeitianqi.com/";
    /**
     * Bundle key under which getFragments stores each page's city id; the key contains a space, so
     * readers should use this constant rather than retyping it.
     */
    public static final String ARG_CITY_ID = "city id";

    /**
     * Shared by every instance; volatile so that the double-checked build in getApi hands other
     * threads a fully built proxy.
     */
    public static volatile Api api;

    public WeatherDetailActivityManager() {
    }

    public static Api getApi() {
        if (api == null) {
            // The unlocked check skips the lock once the proxy exists, and the second check inside
            // the lock stops two threads that both saw null from building it twice.
            synchronized (WeatherDetailActivityManager.class) {
                if (api == null) {
                    api = new Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(Api.class);
                }
            }
        }
        return api;
    }

    /**
     * One page per saved city, in the order of CityDataUtil.getCityIDListFromDataBase (the located
     * city first). Each page gets its own arguments bundle, which the detail activity fills.
     */
    public List<WeatherDetailFragment> getFragments() {
        List<WeatherDetailFragment> fragments = new ArrayList<>();
        Context context = WeatherApplication.getContext();
        // Without an application context the list comes back empty, so the detail screen gets no
        // pages at all.
        if (context == null) {
            return fragments;
        }
        // One fragment per returned id, so a duplicate id in the database would give two pages for
        // the same city.
        for (String cityId : CityDataUtil.getCityIDListFromDataBase(context)) {
            WeatherDetailFragment fragment = new WeatherDetailFragment();
            Bundle args = new Bundle();
            args.putString(ARG_CITY_ID, cityId);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        return fragments;
    }

    /**
     * The current weather's icon; the clear and cloudy codes have a night form.
     */
    public int getNowWeatherIcon(WeatherInfo.DataBean.ActualBean actualBean) {
        // A missing code gives the no-weather icon, while a code that is not a number gives the
        // n/a icon, so the two cases look different on screen.
        if (actualBean == null || TextUtils.isEmpty(actualBean.getWea())) {
            return R.drawable.cm_weather_icon_no_weather;
        }
        try {
            // Day or night is decided by the clock at call time, so the same stored code can give
            // a different icon on a later call.
            return getWeatherIcon(Integer.parseInt(actualBean.getWea()), WeatherCommonUtil.isDayTime());
        } catch (NumberFormatException e) {
            return R.drawable.cm_weather_icon_na;
        }
    }

    /**
     * One day icon per forecast entry, in the same order.
     */
    public List<Integer> getDaysWeatherIcon(List<WeatherInfo.DataBean.ForecastBean> forecastBeans) {
        List<Integer> icons = new ArrayList<>();
        // Null input gives an empty list; a null or empty entry still adds the n/a icon, so the
        // result always has one icon per entry and its indexes line up with the forecast.
        if (forecastBeans == null) {
            return icons;
        }
        for (WeatherInfo.DataBean.ForecastBean forecastBean : forecastBeans) {
            int icon = R.drawable.cm_weather_icon_na;
            if (forecastBean != null && !TextUtils.isEmpty(forecastBean.getWea())) {
                try {
                    // Forecast days always use the day form, whatever the time.
                    icon = getWeatherIcon(Integer.parseInt(forecastBean.getWea()), true);
                } catch (NumberFormatException e) {
                    // An unparsable code is only logged; the n/a icon set above is kept for that
                    // day.
                    DebugUtil.debugWeatherE(TAG, "getDaysWeatherIcon: " + forecastBean.getWea());
                }
            }
            icons.add(icon);
        }
        return icons;
    }

    /**
     * The widgets' icon for a weather code (day form).
     */
    public int getSmallStyleWeatherIcon(int weatherCode) {
        return getWeatherIcon(weatherCode, true);
    }

    /**
     * Codes as in WeatherConfig.WeatherCode.
     */
    public static int getWeatherIcon(int weatherCode, boolean day) {
        // Only codes 0 to 31 and 53 have icons; 32 to 52 and anything else fall to n/a. Example:
        // code 1 with day false gives weather_cloudy_night, while code 2 gives weather_overcast
        // either way.
        switch (weatherCode) {
            case 0:
                return day ? R.drawable.weather_sunny : R.drawable.weather_sunny_night;
            case 1:
                return day ? R.drawable.weather_cloudy : R.drawable.weather_cloudy_night;
            case 2:
                return R.drawable.weather_overcast;
            case 3:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 19:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                return R.drawable.weather_rain;
            case 4:
            case 5:
                return R.drawable.weather_thunder;
            case 6:
                return R.drawable.weather_sleet;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 26:
            case 27:
            case 28:
                return R.drawable.weather_snow;
            case 18:
                return R.drawable.weather_fog;
            case 20:
            case 29:
            case 30:
            case 31:
                return R.drawable.weather_dust;
            case 53:
                return R.drawable.weather_haze;
            default:
                return R.drawable.cm_weather_icon_na;
        }
    }

    /**
     * Fetches the weather of a city of the city database, off the main thread. A city that is not
     * saved yet is added to cityinfo first and becomes the displayed city.
     *
     * @param isLocation whether the city is the located one
     * @param showToast  whether a failure is shown to the user
     */
    public void getWeatherInfoFromNet(final String cityId, final boolean isLocation, final boolean showToast) {
        final Context context = WeatherApplication.getContext();
        // The failure is still reported, on the main thread, so the listeners hear an outcome
        // instead of nothing.
        if (context == null || TextUtils.isEmpty(cityId)) {
            notifyFail(isLocation, showToast);
            return;
        }
        AsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the AsyncHandler thread, and before the coordinate lookup that reads
                // CityProviderPartner's database.
                CityProviderPartner.copyCityDatabase(context);
                double[] lonLat = queryLonLatByCityId(context, cityId);
                if (lonLat == null) {
                    DebugUtil.debugWeatherE(TAG, "no coordinates for city " + cityId);
                    notifyFail(isLocation, showToast);
                    return;
                }
                // The row is inserted before the request is made, so a new city stays saved even
                // if the request then fails.
                if (!CityDataUtil.cityIsExistById(cityId)) {
                    saveCity(context, cityId, null, isLocation);
                }
                // lonLat holds longitude then latitude, matching fetch's parameter order.
                fetch(context, lonLat[0], lonLat[1], isLocation, showToast);
            }
        });
    }

    /**
     * Fetches the weather at a located position, off the main thread. The city the server names
     * is saved as the located city. Returns nothing; listeners hear the result.
     */
    public void getWeatherInfoByLocation(final double longitude, final double latitude) {
        final Context context = WeatherApplication.getContext();
        if (context == null) {
            // A failure here is always treated as a located one with no toast, matching what fetch
            // is given below.
            notifyFail(true, false);
            return;
        }
        AsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                CityProviderPartner.copyCityDatabase(context);
                fetch(context, longitude, latitude, true, false);
            }
        });
    }

    /**
     * Screen-on refresh: the displayed city, else the located one, else nothing.
     */
    public void updateSpecificCityWeather(Context context) {
        // Prefers the displayed city and only falls back to the located one when no displayed id
        // is set.
        String cityId = CityDataUtil.whichCityIdDisplayNow();
        if (TextUtils.isEmpty(cityId)) {
            cityId = CityDataUtil.getLocationCityId();
        }
        if (TextUtils.isEmpty(cityId)) {
            DebugUtil.debugWeatherD(TAG, "updateSpecificCityWeather: no saved city");
            return;
        }
        // The located flag is recomputed by comparing ids, so refreshing the located city also
        // reaches the positioning listeners; for example, if the displayed id equals the located
        // id, isLocation is true.
        getWeatherInfoFromNet(cityId, TextUtils.equals(cityId, CityDataUtil.getLocationCityId()), false);
    }

    /**
     * Runs on the async thread: one request, then the tables, then the listeners.
     */
    public void fetch(Context context, double longitude, double latitude, boolean isLocation, boolean showToast) {
        // Without network no request is made and the failure is reported at once.
        if (!WeatherCommonUtil.haveNetwork()) {
            notifyFail(isLocation, showToast);
            return;
        }
        WeatherResp weatherResp;
        try {
            // execute() blocks, which is why fetch must run off the main thread; an unsuccessful
            // HTTP status gives a null response and any thrown exception is logged and treated the
            // same way.
            Response<WeatherResp> response = getApi()
                    .getweatherpub(String.valueOf(longitude), String.valueOf(latitude)).execute();
            weatherResp = response.isSuccessful() ? response.body() : null;
        } catch (Exception e) {
            DebugUtil.debugWeatherE(TAG, "getweatherpub err:" + e);
            weatherResp = null;
        }
        // The result code must be the string "0" and the data, city and condition blocks must all
        // be present; otherwise the failure is reported and nothing has been written yet.
        if (weatherResp == null || !"0".equals(weatherResp.getResultcode()) || weatherResp.getData() == null
                || weatherResp.getData().getCity() == null || weatherResp.getData().getCondition() == null) {
            notifyFail(isLocation, showToast);
            return;
        }
        WeatherResp.City city = weatherResp.getData().getCity();
        // From here the server's city code keys every write and read; the id the caller asked for
        // is not passed into fetch.
        String cityId = city.getCitycode();

        // The located city's row is saved before the weather rows, so it exists by the time the
        // listeners run.
        if (isLocation) {
            saveLocationCity(context, cityId, city.getName());
        }
        // Current conditions and the forecast are stored in two steps; the forecast rows are built
        // by toDataBean.
        WeatherDataUtil.saveWeatherRespToDatabase(weatherResp);
        WeatherInfo.DataBean days = toDataBean(weatherResp);
        WeatherDataUtil.saveDaysWeatherToDatabase(days);

        final WeatherInfo weatherInfo = new WeatherInfo();
        List<WeatherInfo.DataBean> data = new ArrayList<>();
        // Listeners get what was read back from the database for this city, not the parsed
        // response, so they see the stored form.
        data.add(WeatherDataUtil.getAllWeatherInfoFromDataBase(cityId));
        weatherInfo.setData(data);
        weatherInfo.setRtnCode(weatherResp.getResultcode());
        weatherInfo.setServerDate(weatherResp.getServertime());

        final WeatherResp resp = weatherResp;
        // The name lookup runs on this thread, before the post, so the database query stays off
        // the main thread.
        final String cityName = queryCityName(context, cityId, city.getName());
        // Listener calls are posted to the main looper in a fixed order: positioningSuccessful for
        // a located city first, then refreshWeatherResp, then refreshSuccessful.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isLocation) {
                    WeatherSettingListenerManager.positioningSuccessful(cityName, cityId);
                }
                WeatherDetailListenerManager.refreshWeatherResp(resp, isLocation);
                WeatherDetailListenerManager.refreshSuccessful(weatherInfo, isLocation);
            }
        });
    }

    /**
     * The forecast rows of a response: high, low and day weather code per day, in response order.
     */
    public static WeatherInfo.DataBean toDataBean(WeatherResp weatherResp) {
        WeatherInfo.DataBean dataBean = new WeatherInfo.DataBean();
        // Assumes data and city are non-null, which fetch has already checked before calling this.
        dataBean.setCityCode(weatherResp.getData().getCity().getCitycode());
        List<WeatherInfo.DataBean.ForecastBean> forecast = new ArrayList<>();
        WeatherResp.Dailys dailys = weatherResp.getData().getDailys();
        // With no daily block the forecast list is empty rather than null.
        if (dailys != null && dailys.getDailyweathers() != null) {
            // Locale.US keeps the digits in plain ASCII whatever the device language.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            for (WeatherResp.Dailyweathers day : dailys.getDailyweathers()) {
                WeatherInfo.DataBean.ForecastBean bean = new WeatherInfo.DataBean.ForecastBean();
                bean.setHigh(String.valueOf(day.getMaxtemp()));
                bean.setLow(String.valueOf(day.getMintemp()));
                // Without a day condition, wea and wd are simply not set for that day.
                if (day.getConditionDay() != null) {
                    bean.setWea(String.valueOf(day.getConditionDay().getCnweatherid()));
                    bean.setWd(day.getConditionDay().getWinddir());
                }
                // publictime is read as milliseconds since the epoch and formatted in the device's
                // default time zone; for example, 0 gives 1970-01-01 when that zone is UTC.
                bean.setDate(format.format(new Date(day.getPublictime())));
                forecast.add(bean);
            }
        }
        dataBean.setForecast(forecast);
        return dataBean;
    }

    /**
     * The located city becomes the one row with location=1, and the displayed city.
     */
    public static void saveLocationCity(Context context, String cityId, String serverName) {
        // Called before the existence check, so it runs on both branches.
        CityDataUtil.modifyLocationCity();
        // An existing row is updated in place and keeps its num position; a city not yet saved
        // goes through saveCity and is appended at the end.
        if (CityDataUtil.cityIsExistById(cityId)) {
            CityDataUtil.modifyDisplayCity();
            ContentValues values = new ContentValues();
            values.put("location", 1);
            values.put("display", 1);
            CityDataUtil.updateDisplayCity(values, cityId);
        } else {
            saveCity(context, cityId, serverName, true);
        }
        // The stored name follows the same rule as the row: the city database's name, else the
        // server's.
        String cityName = queryCityName(context, cityId, serverName);
        // Plain string keys, spaces included; any reader must use exactly the same spelling.
        WeatherPreferences.get().put("location city name", cityName);
        WeatherPreferences.get().put("location city id", cityId);
        WeatherPreferences.get().put("location", true);
    }

    /**
     * Adds a city row at the end of the list and makes it the displayed city. Its name is the one
     * the detail screen looks up (CityProviderPartner), so the screen finds its page.
     */
    public static void saveCity(Context context, String cityId, String serverName, boolean isLocation) {
        // The new row's num is the count of rows before the insert; for example, three saved
        // cities give num 3, placing it last, and a null list gives 0.
        List<?> saved = CityDataUtil.getAllCityIndexs(context.getContentResolver());
        CityDataUtil.modifyDisplayCity();
        ContentValues values = new ContentValues();
        values.put("city_id", cityId);
        // serverName is null when called from getWeatherInfoFromNet, so there the name comes only
        // from the city database lookup.
        values.put("city_name", queryCityName(context, cityId, serverName));
        values.put("num", saved == null ? 0 : saved.size());
        values.put("display", 1);
        values.put("location", isLocation ? 1 : 0);
        CityDataUtil.insertOneCity(values);
    }

    /**
     * The city database's name wins; fallback is used only when that lookup returns null or an
     * empty string.
     */
    public static String queryCityName(Context context, String cityId, String fallback) {
        String name = CityProviderPartner.queryCityNameByCityId(context, cityId);
        return TextUtils.isEmpty(name) ? fallback : name;
    }

    /**
     * {longitude, latitude} of a city of the city database, or null.
     */
    @SuppressLint("Range")
    public static double[] queryLonLatByCityId(Context context, String cityId) {
        // The handle is opened lazily and kept in CityProviderPartner's static field, so later
        // calls reuse it.
        if (CityProviderPartner.database == null) {
            CityProviderPartner.database = CityProviderPartner.openDatabase(context);
        }
        SQLiteDatabase database = CityProviderPartner.database;
        if (database == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            // Ordered by _id, so if a city id appears more than once the row with the lowest _id
            // supplies the coordinates.
            cursor = database.query("CITY", new String[]{"lon", "lat"}, "city_id=?",
                    new String[]{cityId}, null, null, "_id");
            if (cursor != null && cursor.moveToFirst()) {
                return new double[]{cursor.getDouble(cursor.getColumnIndex("lon")),
                        cursor.getDouble(cursor.getColumnIndex("lat"))};
            }
        } catch (Exception e) {
            // Errors are logged and end in null, the same result as a missing city, so callers
            // can't tell the two apart.
            DebugUtil.debugWeatherE(TAG, "queryLonLatByCityId err:" + e);
        } finally {
            // The finally block closes the cursor on every path, including the return of
            // coordinates above.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public void notifyFail(final boolean isLocation, final boolean showToast) {
        // Posting to the main looper lets this be called from any thread, including the
        // AsyncHandler thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (showToast && WeatherApplication.getContext() != null) {
                    Context context = WeatherApplication.getContext();
                    // The message is chosen when the post runs, by checking the network again:
                    // without network the no-network text is shown, otherwise the refresh-failed
                    // text.
                    ToastUtil.show(context, context.getString(WeatherCommonUtil.haveNetwork()
                            ? R.string.tallalix_weather_refresh_fail : R.string.tallalix_weather_no_network));
                }
                // Positioning listeners hear the failure only for the located city; detail
                // listeners hear refreshFail in every case.
                if (isLocation) {
                    WeatherSettingListenerManager.positioningFail();
                }
                WeatherDetailListenerManager.refreshFail(isLocation);
            }
        });
    }
}
