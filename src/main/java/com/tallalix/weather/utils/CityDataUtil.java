/*
 * Static helpers that read and update rows of the city table behind WeatherColumns.CITY_URI. They
 * mark which city is displayed or located, insert and delete cities, check existence, and list
 * cities in NUM order with the located city first. Most helpers use one ContentResolver captured
 * when the class loads; if the application context was null then, they do nothing and return false
 * or an empty string. cityIsExistByName, getAllCityIndexs and the two list builders take their
 * resolver from the caller instead. Each query closes its cursor before returning.
 */
package com.tallalix.weather.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.weather.controller.WeatherApplication;
import com.tallalix.weather.data.WeatherColumns;
import com.tallalix.weather.model.CityIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint warning that getColumnIndex may return -1, which getAllCityIndexs passes
 * straight to the cursor getters.
 */
@SuppressLint("Range")
public class CityDataUtil {
    public static String TAG="CityDataUtil";
    public static ContentResolver contentResolver=null;
    /**
     * Throws so the class is used only through its static methods.
     */
    public CityDataUtil() throws Exception {
        throw new Exception("不要实例化工具类");
    }

    static {
        // Set once at class load; a null context leaves the resolver null, since no method in this
        // class assigns it later.
        if(WeatherApplication.getContext()!=null) {
            contentResolver = WeatherApplication.getContext().getContentResolver();
        }
    }

    /**
     * Does nothing when the resolver is missing, so in that case the row is not inserted.
     */
    public static void insertOneCity(ContentValues contentValues) {
        if (contentResolver == null) {
            return;
        }
        contentResolver.insert(WeatherColumns.CITY_URI, contentValues);
    }

    /**
     * Clears display on the first returned row marked display=1, addressing it by its _id appended
     * to the table URI; any further rows with display=1 keep the flag.
     */
    public static void modifyDisplayCity() {
        if (contentResolver == null) {
            return;
        }
        Uri uri = WeatherColumns.CITY_URI;
        Cursor cursor =
                contentResolver.query(uri, null, "display=?", new String[]{String.valueOf(1)}, null);
        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
            int id = cursor.getInt(columnIndexOrThrow);
            ContentValues contentValues = new ContentValues();
            contentValues.put("display", Integer.valueOf(0));
            contentResolver.update(Uri.withAppendedPath(uri, id + ""), contentValues, null, null);
        }
        WeatherDataUtil.closeCursor(cursor);
    }

    /**
     * Applies the given values to the first row whose city_id matches; if no row matches, nothing
     * is written.
     */
    public static void updateDisplayCity(ContentValues contentValues, String cityId) {
        if (contentResolver == null) {
            return;
        }

        Uri uri = WeatherColumns.CITY_URI;
        Cursor cursor =
                contentResolver.query(uri, null, "city_id=?", new String[]{cityId}, null);
        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();
            int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            contentResolver.update(ContentUris.withAppendedId(uri, id), contentValues, null, null);
            WeatherDataUtil.closeCursor(cursor);
        } else {
            WeatherDataUtil.closeCursor(cursor);
        }
    }

    /**
     * Same steps as modifyDisplayCity, but for the location flag.
     */
    public static void modifyLocationCity() {
        if (contentResolver == null) {
            return;
        }

        Uri uri = WeatherColumns.CITY_URI;
        Cursor cursor =
                contentResolver.query(uri, null, "location=?", new String[]{String.valueOf(1)}, null);
        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
            int id = cursor.getInt(columnIndexOrThrow);
            ContentValues contentValues = new ContentValues();
            contentValues.put("location", Integer.valueOf(0));
            contentResolver.update(Uri.withAppendedPath(uri, id + ""), contentValues, null, null);
        }
        WeatherDataUtil.closeCursor(cursor);
    }

    /**
     * Removes every row with this city_id, then removes the cached weather for that city through
     * WeatherDataUtil.
     */
    public static void deleteOneCityById(String cityId) {
        if (contentResolver == null) {
            return;
        }

        Uri uri = WeatherColumns.CITY_URI;
        contentResolver.delete(
                uri, "city_id" + "=?", new String[]{cityId});
        WeatherDataUtil.deleteOneCityWeatherInfo(cityId);
    }

    public static boolean cityIsExistById(String cityId) {
        if (contentResolver == null) {
            return false;
        }
        // Quotes are doubled so the id can sit inside a SQL literal: a'b becomes city_id='a''b'.
        // cityId must not be null, because replaceAll would throw.
        String sql_cityId = cityId.replaceAll("'", "''");
        String selection = "city_id" + "='" + sql_cityId + "'";
        Cursor cursor = contentResolver.query(WeatherColumns.CITY_URI,
                null, selection, null, null);
        if (cursor == null || cursor.getCount() == 0) {
            WeatherDataUtil.closeCursor(cursor);
            return false;
        } else {
            WeatherDataUtil.closeCursor(cursor);
            return true;
        }
    }

    /**
     * Uses the resolver passed in, not the static one, and does not check it for null; names are
     * quoted the same way as in cityIsExistById.
     */
    public static boolean cityIsExistByName(ContentResolver contentResolver, String cityName) {

        String sql_cityName = cityName.replaceAll("'", "''");
        String selection = "city_name" + "='" + sql_cityName + "'";
        Cursor cursor = contentResolver.query(WeatherColumns.CITY_URI,
                null, selection, null, null);
        if (cursor == null || cursor.getCount() == 0) {
            WeatherDataUtil.closeCursor(cursor);
            return false;
        } else {
            WeatherDataUtil.closeCursor(cursor);
            return true;
        }
    }

    /**
     * Returns the name from the first row with display=1, or an empty string when no row matches
     * or the resolver is missing.
     */
    public static String whichCityNameDisplayNow() {
        if (contentResolver == null) {
            return "";
        }
        Cursor cursor = contentResolver.query(WeatherColumns.CITY_URI, new String[]{"city_name"}, "display=?", new String[]{
                String.valueOf(1)
        }, null);
        if (cursor == null || cursor.getCount() == 0) {
            WeatherDataUtil.closeCursor(cursor);
            return "";
        } else {
            cursor.moveToFirst();
            String cityName = cursor.getString(0);
            WeatherDataUtil.closeCursor(cursor);
            return cityName;
        }
    }

    public static String whichCityIdDisplayNow() {
        String cityId = "";
        if (contentResolver == null){
            return cityId;
        }
        Cursor cursor = null;
        // Unlike the other lookups here, a failing query is caught and logged and the empty id is
        // returned; the finally block closes the cursor.
        try {
            cursor = contentResolver.query(WeatherColumns.CITY_URI, new
                            String[]{"city_id"}, "display=?", new String[]{String.valueOf(1)},
                    null);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                cityId = cursor.getString(0);//city_id下标0开始
            }
        }catch (Exception e){
            DebugUtil.debugWeatherE(TAG,"whichCityIdDisplayNow err:"+e);
        }finally {
            if (cursor != null){
                cursor.close();
            }
        }

        return cityId;
    }

    /**
     * Returns the city_id from the first row flagged location=1, or an empty string.
     */
    public static String getLocationCityId() {
        if (contentResolver == null) {
            return "";
        }

        Cursor cursor = contentResolver.query(WeatherColumns.CITY_URI, new String[]{"city_id"}, "location=?",
                new String[]{String.valueOf(1)}, null);
        if (cursor == null || cursor.getCount() == 0) {
            WeatherDataUtil.closeCursor(cursor);
            return "";
        } else {
            cursor.moveToFirst();
            String cityId = cursor.getString(0);
            WeatherDataUtil.closeCursor(cursor);
            return cityId;
        }
    }

    /**
     * Returns an empty list, not null, when the query yields no cursor.
     */
    public static List<String> getCityIDListFromDataBase(Context context) {
        List<String> cityIdList = new ArrayList<>();
        List<CityIndex> cityIndexList = getAllCityIndexs(context.getContentResolver());
        if (null != cityIndexList) {
            for (int i = 0; i < cityIndexList.size(); i++) {
                CityIndex cityIndex = cityIndexList.get(i);
                String cityId = cityIndex.getCityId();
                int location = cityIndex.getLocation();
                DebugUtil.debugWeatherD(TAG,"============getCityIDListFromDataBase:"+cityIndex.getCity()+"/"+location);

                // A repeated id keeps its first position. For rows in NUM order A (location 0), B
                // (location 1), A (location 1), the list goes [A], then [B, A], and the second A
                // is skipped, so its location flag is ignored.
                if (!cityIdList.contains(cityId)) {    //去掉重复的id
                    if (location == 1) {    //location==1表示此为当前定位城市
                        cityIdList.add(0, cityId);
                    } else {
                        cityIdList.add(cityId);
                    }
                }
            }
        }
        return cityIdList;
    }

    public static List<String> getCityNameListFromDataBase(Context context) {
        List<String> cityNameList = new ArrayList<>();
        List<CityIndex> cityIndexList = getAllCityIndexs(context.getContentResolver());
        if (null != cityIndexList) {
            for (int i = 0; i < cityIndexList.size(); i++) {
                CityIndex cityIndex = cityIndexList.get(i);
                String cityName = cityIndex.getCity();
                int location = cityIndex.getLocation();
                // Unlike the id list, names are not deduplicated; each location row is inserted at
                // index 0, so the last such row in NUM order ends up first.
                if (location == 1) {    //location==1表示此为当前定位城市
                    cityNameList.add(0, cityName);
                } else {
                    cityNameList.add(cityName);
                }
            }
        }
        return cityNameList;
    }


    /**
     * Reads all rows in ascending NUM order into CityIndex objects; returns null only when the
     * query gives no cursor, a case both list builders check for.
     */
    public static List<CityIndex> getAllCityIndexs(ContentResolver contentResolver) {
        Cursor cursor = contentResolver
                .query(WeatherColumns.CITY_URI, WeatherColumns.CITY_INDEX_QUERY, null, null, "NUM ASC");
        if (cursor != null) {
            List<CityIndex> cityList = new ArrayList<>();
            while (cursor.moveToNext()) {
                CityIndex index = new CityIndex();
                index.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                index.setCityId(cursor.getString(cursor.getColumnIndex("city_id")));
                index.setCity(cursor.getString(cursor.getColumnIndex("city_name")));
                index.setNum(cursor.getInt(cursor.getColumnIndex("num")));
                index.setDisplay(cursor.getInt(cursor.getColumnIndex("display")));
                index.setLocation(cursor.getInt(cursor.getColumnIndex("location")));
                cityList.add(index);
            }
            WeatherDataUtil.closeCursor(cursor);
            return cityList;
        } else {
            WeatherDataUtil.closeCursor(cursor);
            return null;
        }
    }
}
