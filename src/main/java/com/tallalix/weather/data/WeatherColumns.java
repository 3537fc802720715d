/*
 * Defines the column names, content URIs and projection arrays that WeatherProvider and its
 * clients share for the today, multi-day forecast and city tables. The same constants build the
 * provider's CREATE TABLE statements and the query projections, so renaming a value here changes
 * the schema and every query together. The three URIs are built from
 * WeatherProvider.getAuthority() once, when this class is first initialized, so the provider's
 * onCreate must already have set the authority by then.
 */
package com.tallalix.weather.data;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Implementing BaseColumns brings in _ID, which is the integer primary key of all three tables and
 * the row id matched by item URIs.
 */
public class WeatherColumns implements BaseColumns {

    /**日期*/
    public static final String TODAY_DATE = "today_date";
    /**
     * Stored as text in the today table, next to TODAY_DATE.
     */
    public static final String RELEASE_DATE = "release_date";

    /**
     * Stored as text in all three tables, so ids are compared as strings.
     */
    public static final String CITY_ID = "city_id";
    /**
     * Text column present in all three tables.
     */
    public static final String CITY_NAME = "city_name";

    /**天气现象*/
    public static final String CURRENT_WEATHER = "current_weather";
    /**
     * Integer column in the today table, unlike CURRENT_WEATHER, which is text.
     */
    public static final String CURRENT_CODE = "current_code";
    /**当前温度*/
    public static final String CURRENT_TEMPRETURE = "current_tempreture";
    /**风档*/
    public static final String CURRENT_WIND_SCALE = "current_wind_scale";
    /**风向*/
    public static final String CURRENT_WIND_DIRECTION = "current_wind_direction";
    /**风速*/
    public static final String CURRENT_WIND_SPEED = "current_wind_speed";
    /**湿度*/
    public static final String CURRENT_HUMIDITY = "current_humidity";
    /**气压*/
    public static final String CURRENT_PRESSURE = "current_pressure";
    /**能见度*/
    public static final String CURRENT_VISIBILITY = "current_visibility";
    /**体感温度*/
    public static final String CURRENT_FEELS_LIKE = "current_feels_like";

    /**未来天气日期*/
    public static final String FUTURE_DATE = "future_date";

    /**最高气温*/
    public static final String TEMPRETURE_HIGH = "temp_hign";
    /**最低气温*/
    public static final String TEMPRETURE_LOW = "temp_low";
    /**天气现象-白天*/
    public static final String WEATHER_DAY = "weather_day";
    /**天气现象-夜晚*/
    public static final String WEATHER_NIGHT = "weather_night";
    /**天气符号-白天*/
    public static final String CODE_DAY = "code_day";
    /**天气符号-夜晚*/
    public static final String CODE_NIGHT = "code_night";
    /**日出时分*/
    public static final String SUN_RISE_TIME = "sun_rise_time";
    /**日落时分*/
    public static final String SUN_SET_TIME = "sun_set_time";
    /**月升时分*/
    public static final String MOON_RISE_TIME = "moon_rise_time";
    /**月落时分*/
    public static final String MOON_SET_TIME = "moon_set_time";
    /**月相*/
    public static final String MOON_PHASE_NAME = "moon_phase_name";
    /**月相*/
    public static final String MOON_PHASE = "moon_phase";

    /**
     * Integer column, only in the city table.
     */
    public static final String DISPLAY = "display";
    /**
     * Integer column, only in the city table.
     */
    public static final String LOCATION = "location";
    /**
     * Text column, only in the city table.
     */
    public static final String COUNTRY = "country";

    /**
     * Integer column of the city table; the provider also uses it as the null-column hack when
     * inserting into that table.
     */
    public static final String NUM = "num";
    /**
     * Integer column of the forecast table, named my_order in SQL.
     */
    public static final String ORDER = "my_order";
    /**
     * A ready-made sortOrder argument: passing it to a query yields "my_order ASC", which lists
     * forecast rows by that column from lowest to highest.
     */
    public static final String MY_ORDER = ORDER + " ASC";  //默认按照升序查询

    /**
     * The last path segment equals the table name the provider registers on its UriMatcher, so
     * this URI matches the whole-table code for the today table.
     */
    public static final Uri TODAY_URI =  Uri.parse("content://" + WeatherProvider.getAuthority() + "/todayinfo");
    public static final Uri DAYS_URI =  Uri.parse("content://" + WeatherProvider.getAuthority() + "/daysweatherinfo");
    public static final Uri CITY_URI =  Uri.parse("content://" + WeatherProvider.getAuthority() + "/cityinfo");
    /**
     * Names all 27 columns of the today table, but in a different order from the CREATE TABLE
     * statement; cursor column indexes follow this array, not the table layout.
     */
    public static final String[] TODAY_QUERY = new String[]{_ID, CITY_ID, CITY_NAME,
            TEMPRETURE_HIGH, TEMPRETURE_LOW, WEATHER_DAY, WEATHER_NIGHT, CODE_DAY, CODE_NIGHT, TODAY_DATE, RELEASE_DATE,
            CURRENT_WEATHER, CURRENT_CODE, CURRENT_TEMPRETURE, CURRENT_WIND_SCALE, CURRENT_WIND_DIRECTION, CURRENT_WIND_SPEED,
            CURRENT_HUMIDITY, CURRENT_PRESSURE, CURRENT_VISIBILITY, CURRENT_FEELS_LIKE, SUN_RISE_TIME, SUN_SET_TIME, MOON_RISE_TIME,
            MOON_SET_TIME, MOON_PHASE_NAME, MOON_PHASE
    };
    /**
     * Names all 11 columns of the forecast table, including my_order.
     */
    public static final String[] DAYS_QUERY = new String[]{_ID, CITY_ID, CITY_NAME, TEMPRETURE_HIGH
            , TEMPRETURE_LOW, WEATHER_DAY, WEATHER_NIGHT, CODE_DAY, CODE_NIGHT, FUTURE_DATE, ORDER
    };
    /**
     * Names all 7 columns of the city table.
     */
    public static final String[] CITY_INDEX_QUERY = new String[]{_ID, CITY_ID, CITY_NAME, NUM, DISPLAY, LOCATION, COUNTRY
    };

}
