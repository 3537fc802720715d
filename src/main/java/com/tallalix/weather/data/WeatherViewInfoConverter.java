/*
 * Builds a WeatherViewInfo from one of several sources: a ZuiMeiBean, a WeatherResp, an overseas
 * detail object, a WeatherInfo, or the current weather stored for the displayed city. Each method
 * reuses the given previous instance when it is non-null, or else creates one named after the
 * default local-city string. When usable data is found, it overwrites the city, temperature, icon
 * and description through chained setters and clears the data flag. Description strings come from
 * WeatherConfig.WeatherCode resource ids, and icons from WeatherDetailActivityManager.
 */
package com.tallalix.weather.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.weather.CityProviderPartner;
import com.tallalix.weather.WeatherConfig;
import com.tallalix.weather.controller.WeatherDetailActivityManager;
import com.tallalix.weather.model.WeatherDetailsOverSea;
import com.tallalix.weather.model.WeatherInfo;
import com.tallalix.weather.network.WeatherResp;
import com.tallalix.weather.utils.CityDataUtil;
import com.tallalix.weather.utils.WeatherDataUtil;
import com.tallalix.weather.zuimei.ZuiMeiBean;
import com.tallalix.weatherwidget.R;

public class WeatherViewInfoConverter {
    public static final String LOG_TAG = "WeatherViewInfoConverter";
    /**
     * Used when a stored weather code is empty; it parses to -1 before the description lookup.
     */
    public static final String DEFAULT_WEATHER_CODE = "-1";

    /**
     * Example: curTemper "23" gives the temperature "23℃ ". If the description lookup throws for
     * any reason, it stays "N/A".
     */
    public static WeatherViewInfo from(@NonNull Context context, @Nullable WeatherViewInfo previous, @NonNull ZuiMeiBean zuiMeiBean) {
        WeatherViewInfo viewInfo = previous;
        WeatherDetailActivityManager weatherDetailActivityManager = new WeatherDetailActivityManager();

        String cityName = zuiMeiBean.cityName;
        String temperature = zuiMeiBean.curTemper + "℃ ";
        String weatherDescription = "N/A";
        try {
            weatherDescription = context.getResources().getString(WeatherConfig.WeatherCode.getWeatherDescription(Integer.parseInt(zuiMeiBean.weatherType)));
        } catch (Exception e) {
        }
        // Unlike the description, this parse is outside the try, so a non-numeric weatherType
        // throws NumberFormatException out of this method.
        int imgResource = weatherDetailActivityManager.getSmallStyleWeatherIcon(Integer.parseInt(zuiMeiBean.weatherType));

        if (viewInfo == null) {
            viewInfo = new WeatherViewInfo(context.getResources().getString(R.string.tallalix_weather_default_local_city));
        }

        viewInfo.setCityName(cityName)
                .setTemperature(temperature)
                .setImageResource(imgResource)
                .setWeatherDataNull(false)
                .setWeatherDescription(weatherDescription);
        return viewInfo;
    }

    /**
     * Returns the instance unchanged, with no fields overwritten, when the response or its data is
     * null or the result code is not "0".
     */
    public static WeatherViewInfo from(@NonNull Context context, @Nullable WeatherViewInfo previous, @NonNull WeatherResp weatherResp) {
        WeatherViewInfo viewInfo = previous;
        if (viewInfo == null) {
            viewInfo = new WeatherViewInfo(context.getResources().getString(R.string.tallalix_weather_default_local_city));
        }

        if (weatherResp == null || weatherResp.getData() == null
                || !"0".equals(weatherResp.getResultcode())) {
            return viewInfo;
        }

        WeatherDetailActivityManager weatherDetailActivityManager = new WeatherDetailActivityManager();

        // These defaults apply when the response has no city or no condition.
        String cityName = "上海";
        String temperature;
        String weatherDescription = context.getResources().getString(R.string.tallalix_weather_code_sunny);

        WeatherResp.City city = weatherResp.getData().getCity();
        if (city != null) {
            String provinceName = city.getProvincename();
            String cityNameC = city.getName();
            String country = city.getCountryname();
            // Fallback order: city name, then province, then country. For example, an empty name
            // and province with the country "France" shows "France".
            if (TextUtils.isEmpty(provinceName)) {
                provinceName = country;
            }
            if (TextUtils.isEmpty(cityNameC)) {
                cityNameC = provinceName;
            }

            cityName = cityNameC;
        }
        // The code-0 icon is used when there is no condition.
        int imgResource = weatherDetailActivityManager.getSmallStyleWeatherIcon(0);
        WeatherResp.Condition condition = weatherResp.getData().getCondition();
        if (condition != null) {
            temperature = condition.getTemperature() + "℃ ";
            int weatherCodeInt = condition.getCnweatherid();
            weatherDescription = context.getResources().getString(WeatherConfig.WeatherCode.getWeatherDescription(weatherCodeInt));
            imgResource = weatherDetailActivityManager.getSmallStyleWeatherIcon(weatherCodeInt);
        } else {
            temperature = "25℃";
        }

        viewInfo.setCityName(cityName)
                .setTemperature(temperature)
                .setImageResource(imgResource)
                .setWeatherDataNull(false)
                .setWeatherDescription(weatherDescription);
        return viewInfo;
    }

    /**
     * Starts from the defaults "unknow", "" and "N/A" plus the N/A icon, and keeps any of them the
     * data does not supply.
     */
    public static WeatherViewInfo from(@NonNull Context context, @Nullable WeatherViewInfo previous, @NonNull WeatherDetailsOverSea weatherDetailsOverSea) {
        WeatherViewInfo viewInfo = previous;
        WeatherDetailActivityManager weatherDetailActivityManager = new WeatherDetailActivityManager();

        String cityName = "unknow";
        String temperature = "";
        String weatherDescription = "N/A";

        int imgResource = R.drawable.cm_weather_icon_na;
        if (weatherDetailsOverSea.data!=null) {
            if (weatherDetailsOverSea.data.city!=null){
                cityName = weatherDetailsOverSea.data.city.name;
            }
            if (weatherDetailsOverSea.data.condition!=null){
                // Unlike the other paths, the temperature here gets no "℃" suffix.
                temperature = String.valueOf(weatherDetailsOverSea.data.condition.temperature);
            }

            // Without a condition, the description and icon stay N/A.
            try {
                // If the description lookup throws, the icon line is skipped as well, so the icon
                // stays the N/A drawable.
                weatherDescription = context.getResources().getString(WeatherConfig.WeatherCode.getWeatherDescription(weatherDetailsOverSea.data.condition.cnweatherid));
                imgResource = weatherDetailActivityManager.getSmallStyleWeatherIcon(weatherDetailsOverSea.data.condition.cnweatherid);
            } catch (Exception e) {
            }
        }

        if (viewInfo == null) {
            viewInfo = new WeatherViewInfo(context.getResources().getString(R.string.tallalix_weather_default_local_city));
        }

        viewInfo.setCityName(cityName)
                .setTemperature(temperature)
                .setImageResource(imgResource)
                .setWeatherDataNull(false)
                .setWeatherDescription(weatherDescription);
        return viewInfo;
    }

    /**
     * Reads the stored current weather for the city being displayed; if there is no city id or no
     * stored row, the instance is returned without changes.
     */
    public static WeatherViewInfo fromDetail(@NonNull Context context, @Nullable WeatherViewInfo previous) {
        WeatherViewInfo viewInfo = previous;
        if (viewInfo == null) {
            viewInfo = new WeatherViewInfo(context.getResources().getString(R.string.tallalix_weather_default_local_city));
        }
        String cityId = CityDataUtil.whichCityIdDisplayNow();
        if (!TextUtils.isEmpty(cityId)) {
            WeatherInfo.DataBean.ActualBean nowWeatherFromDatabase = WeatherDataUtil.getNowWeatherFromDatabase(cityId);
            if (nowWeatherFromDatabase != null) {
                // The name from the city provider takes precedence; the name stored with the
                // weather row is the fallback.
                String cityName = CityProviderPartner.queryCityNameByCityId(context, cityId);
                if (TextUtils.isEmpty(cityName)) {
                    cityName = nowWeatherFromDatabase.getCityName();
                }
                int weatherCode = 0;
                String temperature;
                try {
                    // If the code is not numeric, getTmp is never reached, so the code stays 0 and
                    // the temperature becomes "16", which is shown as "16℃ ".
                    weatherCode = Integer.parseInt(nowWeatherFromDatabase.getWea());
                    temperature = nowWeatherFromDatabase.getTmp();
                } catch (Exception e) {
                    Log.w(LOG_TAG, "updateWeather: ", e);
                    temperature = "16";
                }

                String weatherDescription = context.getString(WeatherConfig.WeatherCode.getWeatherDescription(weatherCode));
                WeatherDetailActivityManager weatherDetailActivityManager = new WeatherDetailActivityManager();
                // The icon is derived from the whole stored bean rather than from weatherCode.
                int imgResource = weatherDetailActivityManager.getNowWeatherIcon(nowWeatherFromDatabase);

                viewInfo.setCityName(cityName)
                        .setTemperature(temperature + "℃ ")
                        .setImageResource(imgResource)
                        .setWeatherDataNull(false)
                        .setWeatherDescription(weatherDescription);
            }
        }


        return viewInfo;

    }

    public static WeatherViewInfo from(@NonNull Context context, @Nullable WeatherViewInfo previous, @Nullable WeatherInfo weatherInfo) {
        WeatherViewInfo viewInfo = previous;
        WeatherDetailActivityManager manager = new WeatherDetailActivityManager();

        String showTempDisplay = "";
        String showCityNameDisplay = "";
        String weatherDescription;
        int imgResource = R.drawable.cm_weather_icon_no_weather;

        WeatherInfo.DataBean.ActualBean nowWeather = null;


        // Without a WeatherInfo, falls back to the database, but only when at least one city is
        // saved; with no cities, nowWeather stays null.
        if (weatherInfo == null) {
            int size = CityDataUtil.getCityIDListFromDataBase(context).size();
            if (size > 0) {
                String cityId = CityDataUtil.whichCityIdDisplayNow();
                showCityNameDisplay = CityProviderPartner.queryCityNameByCityId(context, cityId);
                nowWeather = WeatherDataUtil.getNowWeatherFromDatabase(cityId);
            }
        } else {
            // Only the first data entry is used.
            WeatherInfo.DataBean data = weatherInfo.getData().get(0);
            nowWeather = data.getActual();
            showCityNameDisplay = CityProviderPartner.queryCityNameByCityId(context, data.getCityCode());
            if (TextUtils.isEmpty(showCityNameDisplay)) {
                // If the provider has no name for the city code, uses the saved preference
                // "pre_weather_city_name", defaulting to "上海".
                showCityNameDisplay = CommonPreferences.get().getString("pre_weather_city_name", "上海");
            }
        }

        if (nowWeather != null) {
            imgResource = manager.getNowWeatherIcon(nowWeather);
            showTempDisplay = nowWeather.getTmp();

            String weatherCode = nowWeather.getWea();
            if (TextUtils.isEmpty(weatherCode)) {
                weatherCode = DEFAULT_WEATHER_CODE;
            }
            // An empty code becomes -1 first, so the description lookup gets -1 instead of failing
            // to parse.
            weatherDescription = context.getString(WeatherConfig.WeatherCode.getWeatherDescription(Integer.parseInt(weatherCode)));
        } else {
            weatherDescription = "";
        }

        // All four values must be present; otherwise both the temperature and the description show
        // the "unknown" string, while the city name is kept even if empty.
        if (imgResource != 0 && !TextUtils.isEmpty(showTempDisplay) && !TextUtils.isEmpty(weatherDescription) && !TextUtils.isEmpty(showCityNameDisplay)) {
            showTempDisplay = showTempDisplay + "℃ ";
        } else {
            showTempDisplay = context.getString(R.string.tallalix_weather_unkown);
            weatherDescription = context.getString(R.string.tallalix_weather_unkown);
        }
        if (viewInfo == null) {
            viewInfo = new WeatherViewInfo(context.getResources().getString(R.string.tallalix_weather_default_local_city));
        }

        // The data flag is cleared even when the temperature and description were replaced by the
        // "unknown" text.
        viewInfo.setCityName(showCityNameDisplay)
                .setTemperature(showTempDisplay)
                .setImageResource(imgResource)
                .setWeatherDataNull(false)
                .setWeatherDescription(weatherDescription);
        return viewInfo;
    }

}
