/*
 * Process-level weather setup run through Jetpack App Startup. WeatherPreInitializer stores the
 * application context first, and WeatherInitializer, which depends on it, builds an instance whose
 * initialize registers two receivers, restores the launch-location flag and sets the location init
 * flag. WeatherReceiver refreshes weather and location on connectivity and screen-on broadcasts.
 * Those refreshes are throttled through the static lastNetworkRefreshTime, which every refresh
 * path writes. All fields are static and shared with the widget views.
 */
package com.tallalix.weather.controller;

import static com.tallalix.freemelite.common.debug.DebugUtil.debugLaunchE;
import static com.tallalix.freemelite.common.debug.DebugUtil.debugWeatherD;
import static com.tallalix.freemelite.common.debug.DebugUtil.debugWeatherE;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.startup.Initializer;

import androidx.annotation.NonNull;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.Partner;
import com.tallalix.freemelite.common.location.TallalixLocationManager;
import com.tallalix.freemelite.common.util.BuildUtil;
import com.tallalix.weather.interfaces.WeatherDetailListenerManager;
import com.tallalix.weather.source.InitLocationManager;
import com.tallalix.weather.utils.WeatherCommonUtil;
import com.tallalix.weather.utils.WeatherPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WeatherApplication {
    public static String TAG = "WeatherApplication";

    // 更新时间的间隔，单位为毫秒
    public static final long REFRESH_INTERVAL_MS = 2 * 3600000l;

    public static Context appContext;
    public static WeatherReceiver receiver;
    /**
     * Starts at 0, so the first connectivity or screen-on broadcast always passes the two-hour
     * check.
     */
    public static long lastNetworkRefreshTime;

    public static final String ACTION_LOCATION_SUCCESSFUL_OVERSEA = "tallalix.intent.action.LOCATION.SUCCESSFUL_OVERSEA";
    public static final String ACTION_LOCATION_FAIL = "tallalix.intent.action.LOCATION.FAIL";
    public static WeatherSettingActivityManager.LocationBroadcast locationReceiver;
    /**
     * Shared with BaseWeatherWidgetView, which sets it when a launch-time location request starts
     * and clears it on attach and detach.
     */
    public static boolean mLauncherInitLocation;

    public static long getLastNetworkRefreshTime() {
        return lastNetworkRefreshTime;
    }

    /**
     * Returns the value it stored, so callers can assign and use it in one expression.
     */
    public static long setLastNetworkRefreshTime(long lastNetworkRefreshTime) {
        WeatherApplication.lastNetworkRefreshTime = lastNetworkRefreshTime;
        return lastNetworkRefreshTime;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getTag() {
        return TAG;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void preInit(Context context) {
        // The application context is kept so that these static fields never hold an activity.
        appContext = context.getApplicationContext();
    }

    /**
     * Has no dependencies; it runs before WeatherInitializer because that initializer lists it as
     * a dependency.
     */
    public static class WeatherPreInitializer implements Initializer<Context> {

        @NonNull
        @Override
        public Context create(@NonNull Context context) {
            WeatherApplication.preInit(context);
            return context;
        }

        @NonNull
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }

    }

    public void initialize() {
        // Seeds the shared flag from the preference that requestLocationOnLaunch persists.
        mLauncherInitLocation = WeatherPreferences.get().getBoolean("weather_location_requested");

        receiver = new WeatherReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // API 33 and newer take the export flag in registerReceiver; older releases use the
        // two-argument overload.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }
        locationReceiver = new WeatherSettingActivityManager.LocationBroadcast();
        IntentFilter locationFilter = new IntentFilter();
        locationFilter.addAction(ACTION_LOCATION_SUCCESSFUL_OVERSEA);
        locationFilter.addAction(ACTION_LOCATION_FAIL);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            appContext.registerReceiver(locationReceiver, locationFilter, Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(locationReceiver, locationFilter);
        }

        // postValue delivers asynchronously on the main thread, so observers see the true value
        // after this method returns.
        InitLocationManager.getInstance().isInit.postValue(true);

        debugWeatherE(TAG, "========our app start up");
    }

    /**
     * Unregisters both receivers that initialize registered; it must follow a successful
     * initialize.
     */
    public void onTerminate(Context context) {
        context.unregisterReceiver(receiver);
        context.unregisterReceiver(locationReceiver);
    }

    public static class WeatherReceiver extends BroadcastReceiver {

        /**
         * Default constructor
         */
        public WeatherReceiver() {
        }

        /**
         * This method is called when the BroadcastReceiver is receiving an Intent
         * broadcast.
         *
         * @param context the Context in which the receiver is running.
         * @param intent  The Intent being received.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            try {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    // Example: with a refresh one hour ago, 3,600,000 < 7,200,000, so the
                    // broadcast is ignored; at two hours or more it proceeds.
                    if (System.currentTimeMillis() - getLastNetworkRefreshTime() >= REFRESH_INTERVAL_MS) {
                        ConnectivityManager connectivityManager =
                                (ConnectivityManager) getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                        // Wi-Fi is checked before mobile data; if both are connected, both post a
                        // refresh.
                        handleWifiStateChange(connectivityManager);
                        handleMobileStateChange(connectivityManager);
                    }
                } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    debugWeatherD("hjd_anr_", "WeatherReceiver start:" + intent.getAction());
                    // Screen-on uses the same two-hour throttle but refreshes the specific city
                    // instead of positioning.
                    if (System.currentTimeMillis() - getLastNetworkRefreshTime() >= REFRESH_INTERVAL_MS) {
                        refreshSpecificCityWeather();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public final void handleWifiStateChange(ConnectivityManager connectivityManager) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A missing Wi-Fi NetworkInfo is treated as UNKNOWN, so no refresh is posted.
            NetworkInfo.State wifiState = NetworkInfo.State.UNKNOWN;

            if (networkInfo != null) {
                wifiState = networkInfo.getState();
            }

            if (NetworkInfo.State.CONNECTED == wifiState) {
                AsyncHandler.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                WeatherDetailListenerManager.refreshStart();
                                startPositioning();
                                // This path stamps the time after positioning starts, whereas the
                                // mobile and screen-on paths stamp it first.
                                setLastNetworkRefreshTime(System.currentTimeMillis());
                                debugWeatherD(TAG, "==========wifi is connected,update weather:" + WeatherCommonUtil.haveNetwork());
                            }
                        });
            }
        }

        public final void handleMobileStateChange(ConnectivityManager connectivityManager) {
            try {
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // A null mobile NetworkInfo throws here, and the catch below only logs it, so no
                // refresh happens.
                NetworkInfo.State mobileState = mobileInfo.getState();
                // The partner feature switch defaults to true when it is not configured.
                boolean isFeatureConfigEnabled = Partner.getBoolean(getAppContext(), "feature_start_location_when_mobile_data_open", true);

                if (NetworkInfo.State.CONNECTED == mobileState && isFeatureConfigEnabled) {
                    AsyncHandler.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    setLastNetworkRefreshTime(System.currentTimeMillis());
                                    WeatherDetailListenerManager.refreshStart();
                                    startPositioning();
                                    debugWeatherD(TAG, "==========mobile is connected,start positioning:" + WeatherCommonUtil.haveNetwork());
                                }
                            });
                }
            } catch (Exception e) {
                debugLaunchE(TAG, "handleMobileStateChange err:" + e);
            }
        }

        /**
         * Always posts, with no network check; each run updates the specific city through a new
         * WeatherDetailActivityManager.
         */
        public final void refreshSpecificCityWeather() {
            AsyncHandler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            setLastNetworkRefreshTime(System.currentTimeMillis());
                            WeatherDetailListenerManager.refreshStart();
                            WeatherDetailActivityManager weatherDetailActivityManager = new WeatherDetailActivityManager();
                            weatherDetailActivityManager.updateSpecificCityWeather(getAppContext());
                            debugWeatherD(TAG, "==========wifi is connected,update weather:" + WeatherCommonUtil.haveNetwork());
                        }
                    });
        }
    }


    /**
     * On Marshmallow and later, it starts location only when fine-location permission is already
     * granted and silently does nothing otherwise; earlier releases grant permissions at install,
     * so it starts location directly.
     */
    public static void startPositioning() {
        if (BuildUtil.ATLEAST_MARSHMALLOW) {
            if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                TallalixLocationManager.getInstance().startLocation(appContext);
            }
        } else {
            TallalixLocationManager.getInstance().startLocation(appContext);
        }
    }

    /**
     * Declares WeatherPreInitializer as a dependency so appContext is set before initialize
     * registers receivers on it.
     */
    public static class WeatherInitializer implements Initializer<WeatherApplication> {
        @NonNull
        @Override
        public WeatherApplication create(@NonNull Context context) {
            WeatherApplication weatherApplication = new WeatherApplication();
            weatherApplication.initialize();
            return weatherApplication;
        }

        @NonNull
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            List<Class<? extends Initializer<?>>> list = new ArrayList<>();
            list.add(WeatherPreInitializer.class);
            return list;
        }
    }
}
