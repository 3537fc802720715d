/*
 * Collects stateless helpers: temperature and distance conversions, clock-based checks,
 * connectivity and location-provider queries, and launchers for a clock, a weather detail screen,
 * a store page and location settings. Each launcher adds FLAG_ACTIVITY_NEW_TASK, so a non-Activity
 * context can start it. Network and provider checks read system services through
 * WeatherApplication.getContext() rather than a passed-in context, so that context must already
 * exist when they run. The only mutable shared state is the static locationManager, which each
 * provider check overwrites.
 */
package com.tallalix.weather.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.tallalix.freemelite.common.util.ToastUtil;
import com.tallalix.weather.controller.WeatherApplication;
import com.tallalix.weatherwidget.R;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeatherCommonUtil {

    /**
     * DAY_START_HOUR and DAY_END_HOUR bound isDayTime inclusively, so hours 7 through 18 count as
     * day.
     */
    public static final int DAY_START_HOUR = 7;
    public static final int DAY_END_HOUR = 18;
    /**
     * Reassigned on every isGpsEnable or isNetWorkEnable call; no shown method reads it
     * afterwards.
     */
    public static LocationManager locationManager;
    public static String TAG = "CommonUtil";

    /**
     * Formats the current wall-clock time as hours and minutes; a new formatter is built
     * per call.
     */
    public static String getCurrentTime() {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

        Date date = new Date();

        return simpleDateFormat.format(date);
    }

    /**
     * Uses the market: URI scheme. When no activity handles it, startActivity throws
     * ActivityNotFoundException, which startWeatherDetail catches to show a toast instead.
     */
    public static void openMarketPage(Context context, String packageName) {

        Uri uri = Uri.parse("market://details?id="+packageName);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    /**
     * Parses an integer Celsius string and rounds C × 1.8 + 32 half-up to a whole number, e.g.
     * "25" → 77.0 → "77". Decimal input such as "25.5" makes parseInt throw NumberFormatException.
     */
    public static String cToF(String c) {

        int tempC = Integer.parseInt(c);

        double value = tempC*1.8+32;

        BigDecimal decimal = new BigDecimal(value);

        BigDecimal roundDecimal = decimal.setScale(0,BigDecimal.ROUND_HALF_UP);

        return String.valueOf(roundDecimal.intValue());
    }

    /**
     * Inverse of cToF with the same half-up rounding, e.g. "100" → 68 / 1.8 = 37.78 → "38".
     * Non-integer input throws NumberFormatException.
     */
    public static String fToC(String f) {

        int tempF = Integer.parseInt(f);

        double value = (tempF-32)/1.8;

        BigDecimal decimal = new BigDecimal(value);

        BigDecimal roundDecimal = decimal.setScale(0,BigDecimal.ROUND_HALF_UP);

        return String.valueOf(roundDecimal.intValue());
    }

    /**
     * Returns Calendar.DAY_OF_WEEK in the default time zone, where 1 is Sunday and 7 is Saturday.
     */
    public static int getCurrentWeek() {

        Calendar c = Calendar.getInstance();

        c.setTime(new Date(System.currentTimeMillis()));

        return c.get(Calendar.DAY_OF_WEEK);

    }

    public static void gotoLocServiceSettings(Context context) {

        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    /**
     * Reports only that an active network exists. A network that is present but not yet connected
     * still yields true.
     */
    public static boolean haveNetwork() {

        ConnectivityManager cm = (ConnectivityManager)WeatherApplication.getContext()
                                             .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        return networkInfo != null;
    }

    /**
     * Matches any language code ending in "ar", read from the current resource configuration.
     */
    public static boolean isAr(Context context) {

        String language = context.getResources().getConfiguration().locale.getLanguage();

        return language.endsWith("ar");
    }

    /**
     * Both ends are inclusive at hour granularity: 18:59 counts as day, while 19:00 and 06:59 do
     * not.
     */
    public static boolean isDayTime() {

        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(System.currentTimeMillis());

        int currenthour = calendar.get(Calendar.HOUR_OF_DAY);

        return currenthour >= DAY_START_HOUR && currenthour <= DAY_END_HOUR;
    }

    /**
     * Queries the GPS provider through the application context and stores the manager in the
     * static field.
     */
    public static boolean isGpsEnable() {

        locationManager = (LocationManager) WeatherApplication.getContext()
                                                              .getSystemService(Context.LOCATION_SERVICE);

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isNetWorkEnable() {

        locationManager = (LocationManager) WeatherApplication.getContext()
                                                              .getSystemService(Context.LOCATION_SERVICE);

        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Divides by 1.61 and rounds to two decimals by scaling by 100, e.g. "10" → 6.2111 → 621 →
     * "6.21". Null or empty input gives "", and non-numeric input throws NumberFormatException.
     */
    public static String kmToMi(String valueKm) {

        if (!TextUtils.isEmpty(valueKm))
            return String.valueOf(Math.round((Double.parseDouble(valueKm)/1.61)*100)/100d);

        return "";
    }

    /**
     * Mirror of kmToMi that multiplies by 1.61 instead, e.g. "10" → 16.1 → "16.1".
     */
    public static String miToKm(String valueMi) {

        if (!TextUtils.isEmpty(valueMi))
            return String.valueOf(Math.round((Double.parseDouble(valueMi)*1.61)*100)/100d);

        return "";
    }

    /**
     * Tries the platform desk clock component first. On ActivityNotFoundException it walks the
     * resource package list and launches the first package that has a launch intent. It returns
     * true only when the first attempt succeeds, so a successful fallback launch still returns
     * false.
     */
    public static boolean startClockSafely(Context context) {

        String action = "android.intent.action.MAIN";
        String category = "android.intent.category.LAUNCHER";
        String packageName = "com.android.deskclock";
        String className = "com.android.deskclock.DeskClock";

        Intent appIntent = new Intent(action);

        appIntent.addCategory(category);
        appIntent.setComponent(new ComponentName(packageName, className));
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK //
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        boolean didItWork = true;

        try {
            context.startActivity(appIntent);
        } catch (SecurityException e) {

            didItWork = false;

            Log.i("weather", "Launcher does not have the permission to launch " + appIntent
                    + ". Make sure to create a MAIN intent-filter for the corresponding activity or use the exported attribute for this activity.  intent="
                    + appIntent, e);
        } catch (ActivityNotFoundException e) {

            didItWork = false;

            // Fall back to the first installed clock app from the configured list
            List<String> clockPackages = Arrays.asList(context.getResources().getStringArray(R.array.tallalix_weather_clock_packages));
            PackageManager packageManager = context.getPackageManager();

            for (String name : clockPackages) {

                try {
                    // getLaunchIntentForPackage gives null for a package that is absent or has no
                    // launcher activity, so that package is skipped. An exception from one package
                    // is logged, and the loop tries the next.
                    appIntent = packageManager.getLaunchIntentForPackage(name);
                    if (appIntent != null) {

                        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK //
                                                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        context.startActivity(appIntent);

                        return false;
                    }
                } catch (Exception e1) {

                    Log.e("weather", "startActivity intent=" + appIntent + " ex = " + e1.getMessage());
                }
            }
        }

        return didItWork;
    }

    /**
     * Any failure to start the detail action, not only a missing activity, falls back to the store
     * page. A toast appears only when the store page cannot open either.
     */
    public static void startWeatherDetail(Context context) {

        try {

            Intent intent = new Intent("com.ddu.android.weather.action.HomeActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        } catch (Exception e) {

            Log.w(TAG, "startWeatherDetail: ", e);

            try {

                openMarketPage(context, "com.ddu.android.weather");
            } catch (ActivityNotFoundException ex) {

                ToastUtil.show(context, context.getResources()
                                               .getString(R.string.tallalix_weather_download_app));
            }
        }
    }

    /**
     * Form-encodes the string, so spaces become "+", e.g. "New York" → "New+York". Null or empty
     * input and an encoding failure both give "".
     */
    public static String toUTF8(String str) {

        if (TextUtils.isEmpty(str))
            return "";

        try {
            str = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            str = "";
            e.printStackTrace();
        }

        return str;
    }
}
