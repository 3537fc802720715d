/*
 * Publishes a WeatherViewInfo for the widget and rebuilds it when weather data arrives from the
 * app's refresh callbacks, from an external weather content provider, or from two custom
 * broadcasts. Each update is built by WeatherViewInfoConverter from the current value plus the new
 * data, and is delivered with postValue because the observer and refresh paths run off the main
 * thread. onActive registers the broadcast receiver, the content observer (or, if that fails, a
 * package-install receiver that retries it) and the detail listener, and onInactive undoes each of
 * these. Failed location refreshes are retried by running positioning again after a delay.
 */
package com.tallalix.weather.source;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.setting.TallalixSettings;
import com.tallalix.utils.CustomInitializer;
import com.tallalix.weather.controller.WeatherApplication;
import com.tallalix.weather.data.WeatherViewInfo;
import com.tallalix.weather.data.WeatherViewInfoConverter;
import com.tallalix.weather.interfaces.WeatherDetailListener;
import com.tallalix.weather.interfaces.WeatherDetailListenerManager;
import com.tallalix.weather.model.WeatherDetailsOverSea;
import com.tallalix.weather.model.WeatherInfo;
import com.tallalix.weather.network.WeatherResp;
import com.tallalix.weather.zuimei.ZuiMeiBean;
import com.tallalix.weather.zuimei.ZuiMeiPartner;
import com.tallalix.weatherwidget.R;

public class WeatherInfoLiveData extends LiveData<WeatherViewInfo> implements WeatherDetailListener {
    public static final String TAG = "WeatherInfoLiveData";
    public final Context context;
    public final ContentResolver contentResolver;
    /**
     * Bound to the looper of the thread that constructs this object, so delayed positioning
     * retries run on that thread.
     */
    public final Handler handler = new Handler(Looper.myLooper());
    /**
     * True once the observer on the external provider URI is registered; it decides whether a
     * refresh reads that provider or only the detail data, and it stops InstallReceiver from
     * registering a second time.
     */
    public boolean primaryByZuiMei;
    /**
     * Built once in the constructor and reused each time receiver is registered in onActive.
     */
    public final IntentFilter intentFilter = new IntentFilter();

    /**
     * Runs on the shared async handler thread when the provider data changes;
     * refreshWeatherViewInfo also calls it directly.
     */
    public final ContentObserver contentObserver = new ContentObserver(AsyncHandler.getAsyncHandler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            ZuiMeiBean zuiMeiBean = ZuiMeiPartner.queryLocationCityWeather(contentResolver);
            // The provider gave no usable city, so the view is rebuilt from the detail data alone,
            // the same result as a page select broadcast.
            if (zuiMeiBean == null || TextUtils.isEmpty(zuiMeiBean.cityName)) {
                DebugUtil.w(TAG, "最美天气可能被禁用");
                WeatherViewInfo viewInfo = WeatherViewInfoConverter.fromDetail(context, getValue());
                postValue(viewInfo);
            } else {
                Log.d(TAG, "onChange: contentObserver onChange zuiMeiBean=" + zuiMeiBean);
                WeatherViewInfo viewInfo = WeatherViewInfoConverter.from(context, getValue(), zuiMeiBean);
                postValue(viewInfo);
            }
        }
    };
    /**
     * Non-null only while waiting for the external app to be installed; onInactive clears it so
     * the next activation can create a fresh one.
     */
    public InstallReceiver installReceiver;
    public final Runnable positioningRunnable = () -> WeatherApplication.startPositioning();
    /**
     * Counts consecutive failed location refreshes; a location success resets it, and so does the
     * third failure.
     */
    public int retryCount = 0;

    /**
     * CustomInitializer runs only when the launcher protocol was both clicked and agreed.
     */
    public WeatherInfoLiveData(Context context) {
        DebugUtil.debugWeatherD(TAG,
                ">>>>>>>>>>WeatherInfoLiveData isLauncherProtocolClicked=========" + TallalixSettings.isLauncherProtocolClicked + ">>isLauncherProtocolAgreed = " + TallalixSettings.isLauncherProtocolAgreed);
        if (TallalixSettings.isLauncherProtocolClicked && TallalixSettings.isLauncherProtocolAgreed) {
            CustomInitializer.getInstance(context).discoverAndInitialize("launcher_weather");
        }
        this.context = context;
        contentResolver = context.getContentResolver();
        intentFilter.addAction("set_weather_widget_info_to_none");
        intentFilter.addAction("page select");
    }

    @Override
    public void onActive() {
        DebugUtil.d(TAG, TAG + "  onActive");
        super.onActive();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            // Android 13+ requires an explicit export flag for runtime receivers
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }
        // Passing true for notifyForDescendants also reports changes to URIs below LocCityWeather.
        try {
            Uri cityWeatherUri = Uri.parse("content://com.ddu.android.weather.ExternalProvider/LocCityWeather");
            contentResolver.registerContentObserver(cityWeatherUri, true, contentObserver);
            primaryByZuiMei = true;
        } catch (Exception e) {
            primaryByZuiMei = false;
            DebugUtil.w(TAG, "最美天气app可能未安装", e);
            installReceiver = new InstallReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            context.registerReceiver(installReceiver, filter);
        }

        // Runs only on an activation with no value yet: a placeholder with the default city name
        // shows at once, then a real rebuild starts in the background.
        if (getValue() == null) {
            WeatherViewInfo defaultView = new WeatherViewInfo(context.getResources().getString(R.string.tallalix_weather_default_local_city));
            postValue(defaultView);
            refreshWeatherViewInfo();
        }

        // From here on, the onRefresh callbacks below feed new values.
        WeatherDetailListenerManager.registerListener(this);
    }

    @Override
    public void onInactive() {
        DebugUtil.debugWeatherD(TAG, TAG + "  onInactive");
        super.onInactive();
        // receiver is registered on every onActive, so this unregister balances each activation.
        context.unregisterReceiver(receiver);
        // Wrapped in try, matching the registration in onActive that may have thrown.
        try {
            contentResolver.unregisterContentObserver(contentObserver);
        } catch (Exception e) {
            DebugUtil.w(TAG, "最美天气app可能未安装", e);
        }

        if (installReceiver != null) {
            context.unregisterReceiver(installReceiver);
            installReceiver = null;
        }

        WeatherDetailListenerManager.unRegisterListener(this);
    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void onRefreshing(boolean isLocation) {
        //Do nothing
    }

    @Override
    public void onRefreshFail(boolean isLocation) {
        // Only location refreshes are retried. Starting from retryCount 0, the first failure makes
        // it 1 and schedules positioning in 5 s, and the second makes it 2 and schedules again.
        // The third makes it 3, schedules nothing and resets it to 0. Calling removeCallbacks
        // first keeps at most one retry pending.
        if (isLocation) {
            handler.removeCallbacks(positioningRunnable);
            if (++retryCount < 3) {
                handler.postDelayed(positioningRunnable, 5_000);
            } else {
                retryCount = 0;
            }
        }
    }

    @Override
    public void onRefreshWeatherOverSea(WeatherDetailsOverSea weatherInfo) {
        // Any result cancels a pending positioning retry; this path leaves retryCount unchanged.
        handler.removeCallbacks(positioningRunnable);
        DebugUtil.debugWeatherD(TAG, "onRefreshWeatherResp: >>>>weatherInfo=" + weatherInfo);
        WeatherViewInfo viewInfo = WeatherViewInfoConverter.from(context, getValue(), weatherInfo);
        postValue(viewInfo);
    }

    @Override
    public void onRefreshWeatherResp(WeatherResp weatherInfo, boolean isLocation) {
        handler.removeCallbacks(positioningRunnable);
        DebugUtil.debugWeatherD(TAG, "onRefreshWeatherResp: >>>>weatherInfo=" + weatherInfo + ", isLocation=" + isLocation);
        WeatherViewInfo viewInfo = WeatherViewInfoConverter.from(context, getValue(), weatherInfo);
        postValue(viewInfo);
        // Only a location result ends the retry sequence.
        if (isLocation) {
            retryCount = 0;
        }
    }

    @Override
    public void onRefreshSuccessful(WeatherInfo weatherInfo, boolean isLocation) {
        handler.removeCallbacks(positioningRunnable);
        DebugUtil.debugWeatherD(TAG, "onRefreshSuccessful: >>>>weatherInfo=" + weatherInfo + ", isLocation=" + isLocation);
        WeatherViewInfo viewInfo = WeatherViewInfoConverter.from(context, getValue(), weatherInfo);
        postValue(viewInfo);
        if (isLocation) {
            retryCount = 0;
        }
    }

    /**
     * Listens for package installs while the provider observer is not registered, and registers it
     * once the matching package arrives.
     */
    public class InstallReceiver extends BroadcastReceiver {

        private InstallReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The scheme-specific part of a package: URI is the package name; a missing URI gives
            // an empty name, which is ignored below.
            String packageName = (intent.getData() != null) ? intent.getData().getSchemeSpecificPart() : "";
            DebugUtil.d(TAG, ">>>>>>>>>InstallReceiver packageName = " + packageName + ">>>>primaryByZuiMei = " + primaryByZuiMei);
            if (Intent.ACTION_PACKAGE_ADDED.equals(action) && !TextUtils.isEmpty(packageName)) {
                if (!packageName.equals("com.ddu.android.weather")) {
                    return;
                }

                // The observer is already registered, so a second registration is skipped.
                if (primaryByZuiMei) {
                    return;
                }

                try {
                    Uri cityWeatherUri = Uri.parse("content://com.ddu.android.weather.ExternalProvider/LocCityWeather");
                    contentResolver.registerContentObserver(cityWeatherUri, true, contentObserver);
                    primaryByZuiMei = true;
                } catch (Exception e) {
                    DebugUtil.e(TAG, "onReceive 最美天气app可能未安装" + e);
                }
            }
        }
    }

    /**
     * Handles the two custom actions; refreshWeatherViewInfo also calls it directly with a
     * synthetic page select intent.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "page select": {
                    // Rebuilds the view from the detail data only, without querying the external
                    // provider.
                    WeatherViewInfo viewInfo = WeatherViewInfoConverter.fromDetail(context, getValue());
                    postValue(viewInfo);
                    break;
                }
                case "set_weather_widget_info_to_none": {
                    // Resets the current value in place to the default city, or creates one if
                    // nothing has been posted yet.
                    WeatherViewInfo viewInfo = getValue();
                    if (viewInfo == null) {
                        viewInfo = new WeatherViewInfo(context.getResources().getString(R.string.tallalix_weather_default_local_city));
                    } else {
                        viewInfo.reset(context.getResources().getString(R.string.tallalix_weather_default_local_city));
                    }
                    postValue(viewInfo);

                    break;
                }

            }
        }
    };

    /**
     * Runs on the async handler: it reads the external provider when it is observed, and otherwise
     * rebuilds from the detail data as a page select would.
     */
    public void refreshWeatherViewInfo() {
        AsyncHandler.post(() -> {
            if (primaryByZuiMei) {
                contentObserver.onChange(true);
            } else {
                receiver.onReceive(context, new Intent("page select"));
            }
        });
    }
}
