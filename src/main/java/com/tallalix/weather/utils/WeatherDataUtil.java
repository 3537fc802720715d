/*
 * Maps weather beans to and from two content-provider tables keyed by city_id: one today row per
 * city, and one row per forecast day ordered by my_order. Writers delete a city's old rows before
 * inserting. The days reader re-queries each day by cursor position, so it depends on the 0-based
 * order values that saveDaysWeatherToDatabase writes. Every method goes through the static
 * contentResolver; when it is null, readers return null or false and writers do nothing. Because
 * clearing a city's today row also clears its day rows, saveWeatherToDatabase must save today
 * before days.
 */
package com.tallalix.weather.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.tallalix.weather.controller.WeatherApplication;
import com.tallalix.weather.data.WeatherColumns;
import com.tallalix.weather.model.WeatherInfo;
import com.tallalix.weather.network.WeatherResp;

import java.util.ArrayList;
import java.util.List;

public class WeatherDataUtil {

    public static String TAG = "WeatherDataUtil";

    public static ContentResolver contentResolver;

    public static final String PRE_WEATHER_CITY_CODE = "pre_weather_city_code";
    public static final String PRE_WEATHER_CITY_NAME = "pre_weather_city_name";

    static {

        // Runs once, when the class loads. If the application context is not yet available,
        // contentResolver stays null and nothing in this class sets it again.
        if (WeatherApplication.getContext() != null)
            contentResolver = WeatherApplication.getContext().getContentResolver();
    }

    /**
     * Reads the first row for the city and 0-based day order. It returns an empty bean, not null,
     * when no row matches, and null only when there is no resolver.
     */
    @SuppressLint("Range")
    public static WeatherInfo.DataBean.ForecastBean getDayWeatherFromDataBase(String cityId, int order) {

        if (contentResolver == null)
            return null;

        Cursor cursor = contentResolver.query(
                WeatherColumns.DAYS_URI,
                WeatherColumns.DAYS_QUERY,
                "city_id = ? and my_order = ?",
                new String[]{cityId, order + ""},
                "my_order ASC");

        WeatherInfo.DataBean.ForecastBean forecastBean = new WeatherInfo.DataBean.ForecastBean();

        if (cursor != null && cursor.getCount() > 0) {

            cursor.moveToFirst();

            forecastBean.setHigh(cursor.getString(cursor.getColumnIndex("temp_hign")));
            forecastBean.setLow(cursor.getString(cursor.getColumnIndex("temp_low")));
            forecastBean.setWea(cursor.getString(cursor.getColumnIndex("weather_day")));
            forecastBean.setDate(cursor.getString(cursor.getColumnIndex("future_date")));
        }

        closeCursor(cursor);

        return forecastBean;
    }

    public static void closeCursor(Cursor cursor) {

        if (cursor != null)
            cursor.close();
    }

    /**
     * Removes the city from both tables, so a caller that only means to replace the today row also
     * loses the stored forecast.
     */
    public static void deleteOneCityWeatherInfo(String cityId) {

        if (contentResolver == null)
            return;

        contentResolver.delete(WeatherColumns.TODAY_URI, "city_id=?", new String[]{cityId});
        contentResolver.delete(WeatherColumns.DAYS_URI, "city_id=?", new String[]{cityId});
    }

    /**
     * Either part may be null. The forecast is null when there are no day rows or no resolver, and
     * actual is null when there is no resolver. Actual is an empty bean when the city has no today
     * row.
     */
    public static WeatherInfo.DataBean getAllWeatherInfoFromDataBase(String cityId) {

        WeatherInfo.DataBean dataBean = new WeatherInfo.DataBean();

        List<WeatherInfo.DataBean.ForecastBean> forecastBeanList = getDaysWeatherFromDataBase(cityId);
        WeatherInfo.DataBean.ActualBean actualBean = getNowWeatherFromDatabase(cityId);

        dataBean.setCityCode(cityId);
        dataBean.setActual(actualBean);
        dataBean.setForecast(forecastBeanList);

        return dataBean;
    }

    /**
     * Returns null, not an empty list, when the city has no day rows.
     */
    public static List<WeatherInfo.DataBean.ForecastBean> getDaysWeatherFromDataBase(String cityId) {

        if (contentResolver == null)
            return null;

        Cursor cursor = contentResolver.query(
                WeatherColumns.DAYS_URI,
                WeatherColumns.DAYS_QUERY,
                "city_id = ? ",
                new String[]{cityId}, "my_order ASC");

        if (cursor == null || cursor.getCount() <= 0) {
            closeCursor(cursor);

            return null;
        }

        List<WeatherInfo.DataBean.ForecastBean> forecastBeanList = new ArrayList<>();

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            // Issues one extra query per day, using the cursor position as my_order. With rows
            // saved as 0, 1, 2, positions 0, 1, 2 fetch them in turn; stored orders with gaps
            // would produce empty beans.
            WeatherInfo.DataBean.ForecastBean forecastBean = getDayWeatherFromDataBase(cityId, cursor.getPosition());

            forecastBeanList.add(forecastBean);

            cursor.moveToNext();
        }

        closeCursor(cursor);

        return forecastBeanList;
    }

    @SuppressLint("Range")
    public static WeatherInfo.DataBean.ActualBean getNowWeatherFromDatabase(String cityId) {

        if (contentResolver == null)
            return null;

        Cursor cursor = contentResolver.query(
                WeatherColumns.TODAY_URI,
                WeatherColumns.TODAY_QUERY,
                "city_id = ?",
                new String[]{cityId}, null);

        // Stays empty, with every field unset, when the city has no today row.
        WeatherInfo.DataBean.ActualBean actualBean = new WeatherInfo.DataBean.ActualBean();

        if (cursor != null && cursor.getCount() != 0) {

            cursor.moveToFirst();

            //图片代码
            actualBean.setWea(cursor.getString(cursor.getColumnIndex("current_code")));
            //天气描述
            actualBean.setDesc(cursor.getString(cursor.getColumnIndex("current_weather")));
            //风力等级
            actualBean.setWp(cursor.getString(cursor.getColumnIndex("current_wind_scale")));
            //风向
            actualBean.setWd(cursor.getString(cursor.getColumnIndex("current_wind_direction")));
            //风速
            actualBean.setWs(cursor.getString(cursor.getColumnIndex("current_wind_speed")));
            //气压
            actualBean.setPre(cursor.getString(cursor.getColumnIndex("current_pressure")));
            //能见度
            actualBean.setVis(cursor.getString(cursor.getColumnIndex("current_visibility")));
            //体感温度
            actualBean.setFeelT(cursor.getString(cursor.getColumnIndex("current_feels_like")));
            //当前温度
            actualBean.setTmp(cursor.getString(cursor.getColumnIndex("current_tempreture")));
            //湿度
            actualBean.setHum(cursor.getString(cursor.getColumnIndex("current_humidity")));
            //城市名称
            actualBean.setCityName(cursor.getString(cursor.getColumnIndex("city_name")));
        }

        closeCursor(cursor);

        return actualBean;
    }

    /**
     * Returns "" when the city has no today row, and null when there is no resolver.
     */
    @SuppressLint("Range")
    public static String getReleaseDateFromDataBase(String cityId) {

        if (contentResolver == null)
            return null;

        Cursor cursor = contentResolver.query(WeatherColumns.TODAY_URI, WeatherColumns.TODAY_QUERY, "city_id = ?", new String[]{cityId}, null);

        String releaseDate = "";

        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();
            releaseDate = cursor.getString(cursor.getColumnIndex("release_date"));
        }

        closeCursor(cursor);

        return releaseDate;
    }

    public static boolean isExistWeatherWithCityId(final String city_id) {

        if (contentResolver == null)
            return false;

        // A null projection requests all columns, but only the row count is used.
        Cursor cursor = contentResolver.query(WeatherColumns.TODAY_URI, null, "city_id= ?", new String[]{city_id}, null);

        if (cursor == null || cursor.getCount() == 0) {
            closeCursor(cursor);
            return false;
        }

        closeCursor(cursor);

        return true;
    }

    /**
     * Stores the city code in both city_id and city_name. It copies the bean's single getWea value
     * into the day and night weather columns and both code columns.
     */
    public static void saveBaseDayWeatherToDatabase(WeatherInfo.DataBean.ForecastBean forecastBean, String cityCode, int order) {

        if (forecastBean == null || contentResolver == null)
            return;

        ContentValues contentValues = new ContentValues();
        contentValues.put("city_id", cityCode);
        contentValues.put("city_name", cityCode);
        contentValues.put("temp_hign", forecastBean.getHigh());
        contentValues.put("temp_low", forecastBean.getLow());
        contentValues.put("weather_day", forecastBean.getWea());
        contentValues.put("weather_night", forecastBean.getWea());
        contentValues.put("code_day", forecastBean.getWea());
        contentValues.put("code_night", forecastBean.getWea());
        contentValues.put("future_date", forecastBean.getDate());
        contentValues.put("my_order", order);

        contentResolver.insert(WeatherColumns.DAYS_URI, contentValues);
    }

    /**
     * 插入多天的天气信息到数据库
     */
    public static void saveDaysWeatherToDatabase(WeatherInfo.DataBean dataBean) {

        String cityCode = dataBean.getCityCode();
        List<WeatherInfo.DataBean.ForecastBean> forecastBeanList = dataBean.getForecast();

        // Clearing old day rows first keeps my_order unique per city, so reads by position find
        // exactly one row per order.
        if (contentResolver != null)
            contentResolver.delete(WeatherColumns.DAYS_URI, "city_id=?", new String[]{cityCode});

        // A null forecast list or a null dataBean throws here; saveWeatherToDatabase catches and
        // logs the exception.
        for (int i = 0; i < forecastBeanList.size(); i++) {
            saveBaseDayWeatherToDatabase(forecastBeanList.get(i), cityCode, i);
        }
    }

    /**
     * 保存今天的天气信息到数据库
     */
    public static void saveTodayWeatherRespToDatabase(WeatherResp.Data data) {

        if (data == null || contentResolver == null) {
            return;
        }

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("city_id", data.getCity().getCitycode());
            // Integer.valueOf throws on a null or non-numeric field. The catch then logs, and the
            // delete below has not run yet, so the existing rows stay.
            contentValues.put("current_weather", Integer.valueOf(data.getCondition().getCnweatherid()));
            // current_weather and current_code both hold the numeric weather id. Further down,
            // temp_hign and temp_low both take the current temperature.
            contentValues.put("current_code", Integer.valueOf(data.getCondition().getCnweatherid()));
            contentValues.put("current_tempreture", Integer.valueOf(data.getCondition().getTemperature()));
            contentValues.put("current_wind_scale", Integer.valueOf(data.getCondition().getWindlevel()));
            contentValues.put("current_wind_direction", data.getCondition().getWinddir());
            contentValues.put("current_wind_speed", Integer.valueOf(data.getCondition().getWindgustspeed()));
            contentValues.put("current_humidity", Integer.valueOf(data.getCondition().getHumidity()));
            contentValues.put("current_pressure", Integer.valueOf(data.getCondition().getPressure()));
            contentValues.put("current_visibility", Double.valueOf(data.getCondition().getVisibility()));
            contentValues.put("temp_hign", Integer.valueOf(data.getCondition().getTemperature()));
            contentValues.put("temp_low", Integer.valueOf(data.getCondition().getTemperature()));
            contentValues.put("city_name", data.getCity().getName());

            // Deletion happens only after every value has parsed, and it also drops the city's day
            // rows.
            if (isExistWeatherWithCityId(data.getCity().getCitycode())) {
                deleteOneCityWeatherInfo(data.getCity().getCitycode());
            }

            contentResolver.insert(WeatherColumns.TODAY_URI, contentValues);

        } catch (Exception e) {
            Log.e(TAG, "===========save today weather error:" + e);
        }
    }

    /**
     * Deletes the old rows before building values, so an exception during insert leaves the city
     * with no today row. A null getActual skips the save, and a null dataBean throws
     * NullPointerException.
     */
    public static void saveTodayWeatherToDatabase(WeatherInfo.DataBean dataBean) {

        //实况
        WeatherInfo.DataBean.ActualBean actual = dataBean.getActual();

        if (actual != null && contentResolver != null) {

            if (isExistWeatherWithCityId(dataBean.getCityCode()))
                deleteOneCityWeatherInfo(dataBean.getCityCode());

            ContentValues contentValues = new ContentValues();

            try {
                contentValues.put("city_id", dataBean.getCityCode());
                contentValues.put("current_weather", actual.getDesc());
                contentValues.put("current_code", actual.getWea());
                contentValues.put("current_tempreture", actual.getTmp());
                contentValues.put("current_wind_scale", actual.getWp());
                contentValues.put("current_wind_direction", actual.getWd());
                contentValues.put("current_wind_speed", actual.getWs());
                contentValues.put("current_humidity", actual.getHum());
                contentValues.put("current_pressure", actual.getPre());
                contentValues.put("current_visibility", actual.getVis());
                contentValues.put("temp_hign", actual.getHigh());
                contentValues.put("temp_low", actual.getLow());
                contentValues.put("city_name", actual.getCityName());

                contentResolver.insert(WeatherColumns.TODAY_URI, contentValues);
            } catch (Exception e) {
                Log.e(TAG, "===========save today weather error:" + e);
            }
        }
    }

    /**
     * A null response throws inside the try and is only logged.
     */
    public static void saveWeatherRespToDatabase(WeatherResp weatherResp) {

        try {

            saveTodayWeatherRespToDatabase(weatherResp.getData());

        } catch (Exception e) {

            Log.e(TAG, "===========save weather info error:" + e);
        }
    }

    /**
     * Saves only the first data entry; a null or empty list throws and is caught and logged. Today
     * must be written first, because its delete clears the day rows that saveDaysWeatherToDatabase
     * then rewrites.
     */
    public static void saveWeatherToDatabase(WeatherInfo weatherInfo) {
        try {
            saveTodayWeatherToDatabase(weatherInfo.getData().get(0));
            saveDaysWeatherToDatabase(weatherInfo.getData().get(0));
        } catch (Exception e) {
            Log.e(TAG, "===========save weather info error:" + e);
        }
    }

}
