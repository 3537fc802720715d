/*
 * Reads weather for the located city from another app's content provider and copies the columns of
 * the last returned row into a ZuiMeiBean. It returns null when there is no resolver, the query
 * yields no cursor, or reading a column throws.
 */
package com.tallalix.weather.zuimei;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

public class ZuiMeiPartner {

    /** Reads the last row of the located city's weather from the partner app's provider. */
    @Nullable
    public static ZuiMeiBean queryLocationCityWeather(ContentResolver contentResolver) {
        if (contentResolver == null) return null;
        // The query takes no projection, selection or sort order, so it asks for every column and
        // every row the provider offers.
        Cursor cursor = contentResolver.query(Uri.parse(ZuiMeiConfig.ZUIMEI_WEATHER_CONTENT_PROVIDER_URL), null, null, null, null);
        if (cursor == null) return null;
        ZuiMeiBean zuiMeiBean = new ZuiMeiBean();

        try {
            // Only the last row is used. An empty cursor skips the copy and returns a bean whose
            // fields are all null, rather than null itself.
            if (cursor.moveToLast()) {
                // getColumnIndex gives -1 for a missing column, and getString then typically
                // throws, so the catch below returns null for the whole read.
                zuiMeiBean.cityId = cursor.getString(cursor.getColumnIndex("city_id"));
                zuiMeiBean.cityName = cursor.getString(cursor.getColumnIndex("city_name"));
                zuiMeiBean.weatherType = cursor.getString(cursor.getColumnIndex("weather_type"));
                zuiMeiBean.aqiValue = cursor.getString(cursor.getColumnIndex("aqi_value"));
                zuiMeiBean.aqiLevel = cursor.getString(cursor.getColumnIndex("aqi_level"));
                zuiMeiBean.curTemper = cursor.getString(cursor.getColumnIndex("current_temper"));
                zuiMeiBean.highTemper = cursor.getString(cursor.getColumnIndex("high_temper"));
                zuiMeiBean.lowTemper = cursor.getString(cursor.getColumnIndex("low_temper"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // This runs on every path, including the early return from the catch block, so the
            // cursor is never left open.
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return zuiMeiBean;
    }
}
