/*
 * Abstract LinearLayout base for weather widgets that passes live weather data to subclasses and
 * runs the location permission and setup flow. It also offers static helpers that open the alarm
 * or calendar app. Attaching registers the weather and init observers, builds a ViewLifecycle and
 * registers a location-settings launcher against it; detaching removes the observers and drops the
 * launcher. The location path runs requestLocationOnLaunch (from attach or the init observer),
 * then initializeLocation (throttled), then the permission request, then
 * handleLocationPermissionResult. That result either starts location or shows a dialog whose
 * confirm button opens system settings, and the settings result starts location.
 * WeatherApplication.mLauncherInitLocation and the cached appTypeComponent are static state shared
 * across instances.
 */
package com.tallalix.weather.base;

import static com.tallalix.freemelite.common.debug.DebugUtil.debugWeatherD;
import static com.tallalix.freemelite.common.debug.DebugUtil.debugWeatherE;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.location.TallalixLocationManager;
import com.tallalix.freemelite.common.location.LocationUtil;
import com.tallalix.freemelite.common.searchbox.subject.WeatherSubject;
import com.tallalix.freemelite.common.setting.TallalixSettings;
import com.tallalix.freemelite.common.util.Utilities;
import com.tallalix.weather.controller.WeatherApplication;
import com.tallalix.weather.data.WeatherViewInfo;
import com.tallalix.weather.source.InitLocationManager;
import com.tallalix.weather.source.WeatherInfoLiveData;
import com.tallalix.weather.utils.WeatherPreferences;
import com.tallalix.weatherwidget.R;

public abstract class BaseWeatherWidgetView extends LinearLayout {
    public final static String TAG = "BaseWeatherWidgetView";
    /**
     * Throttle window in milliseconds for initializeLocation: a call within 1000 ms of the
     * previous one is ignored.
     */
    private final static long REFRESH_INTERVAL = 1000;
    public final WeatherSubject weatherSubject;
    public final WeatherInfoLiveData weatherInfoLiveData;
    /**
     * Registered with observeForever on attach, so it gets emissions without a lifecycle owner; it
     * must be removed on detach or it keeps this view reachable.
     */
    public final Observer<WeatherViewInfo> weatherInfoObserver = new Observer<WeatherViewInfo>() {
        @Override
        public void onChanged(WeatherViewInfo info) {
            DebugUtil.d(TAG, "WeatherInfoLiveData  onChanged :" + info);
            onWeatherInfoChanged(info);
        }
    };
    /**
     * Only a true value triggers the launch-time location request; false and later false emissions
     * are ignored.
     */
    public final Observer<Boolean> initObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isInit) {
            debugWeatherD(TAG, "onSharedPreferenceChanged: isInit = " + isInit);
            Log.e("qlm", "onChanged");
            if (isInit){
                requestLocationOnLaunch();
            }
        }
    };
    /**
     * Holds the last dialog built by handleLocationPermissionResult, so a second one is not
     * stacked while it is still showing.
     */
    public AlertDialog alertDialog;
    @Nullable
    public FragmentActivity activity;
    @Nullable
    public ActivityResultLauncher<Intent> locationSettingsLauncher;
    @Nullable
    public ViewLifecycle viewLifecycle;
    /**
     * -1 marks "never requested"; any real clock value is far more than 1000 ms away, so the first
     * call always passes the throttle.
     */
    public long lastLocationRequestTime = -1;

    public BaseWeatherWidgetView(@NonNull Context context) {
        this(context, null);
    }

    public BaseWeatherWidgetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWeatherWidgetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        weatherInfoLiveData = new WeatherInfoLiveData(context);
        weatherSubject = new WeatherSubject();
        activity = (FragmentActivity) Utilities.findActivity(getContext());
    }

    /**
     * Process-wide cache shared by all instances; once non-null, loadAppTypeComponent returns
     * immediately without querying again.
     */
    public static ComponentName appTypeComponent;

    /**
     * 查询app_calendar的组件名称
     * 桌面可能没有apptype提供者，此时返回值为null，需要进行处理
     *
     * @param context context
     * @param uri     uri
     * @return query result, cursor.
     */
    public static Cursor queryAppTypeCursor(Context context, Uri uri) {
        ContentResolver rmContentResolver = context.getContentResolver();
        // Requests componentName first, so the caller reads column 0; the selection keeps only
        // rows whose appType is app_calendar.
        return rmContentResolver.query(uri, new String[]{"componentName",
                        "appType"},
                "appType='app_calendar'", null, null, null);
    }

    /**
     * Tries the ".apptype" authority under this package name, then ".apptype_V2" if the first
     * query returns null. It parses the first row's flattened component name into the cache. Any
     * Throwable leaves the cache unchanged, so a later call will query again.
     */
    public static void loadAppTypeComponent(Context context) {
        if (appTypeComponent != null) {
            return;
        }
        try {
            Cursor cursor = queryAppTypeCursor(context, Uri.parse("content://" + context.getPackageName() + ".apptype/apptypeitems"));
            if (cursor == null) {
                cursor = queryAppTypeCursor(context, Uri.parse("content://" + context.getPackageName() + ".apptype_V2/apptypeitems"));
            }
            if (cursor == null) {
                return;
            }
            try {
                if (cursor.moveToFirst()) {
                    // Only the first matching row is used; if unflattenFromString cannot parse the
                    // string, the cache stays null.
                    appTypeComponent = ComponentName.unflattenFromString(cursor.getString(0));
                }
            } finally {
                // Closed in finally so the cursor is released even if reading the row throws.
                cursor.close();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context; a failure is only
     * logged.
     */
    public static void startAlarmApp(Context context) {
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            debugWeatherD(TAG, "startAlarmApp failed");
        }
    }

    public static void startCalendarApp(Context context) {
        // Builds the calendar provider's "time/<epoch millis>" URI with the current time, which
        // asks the calendar to open at now.
        Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
        ContentUris.appendId(builder, System.currentTimeMillis());
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(builder.build())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            debugWeatherD(TAG, "startCalendarApp failed");
            // Fallback when no activity handles the view intent: load the launcher-provided
            // calendar component, then try to launch it directly.
            loadAppTypeComponent(context);
            startCalendarAppFromAppType(context);
        }
    }

    /**
     * Does nothing until loadAppTypeComponent has cached a component; otherwise it launches that
     * component the way a launcher icon would.
     */
    public static void startCalendarAppFromAppType(Context context) {
        if (appTypeComponent == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN, null)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(appTypeComponent)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            debugWeatherD(TAG, "startCalendarAppFromAppType failed");
        }
    }

    /**
     * Runs at most once per attach cycle, because attach and detach reset the static flag. The
     * flag is set before initializeLocation, so an init emission arriving during the request does
     * not start a second one. The persisted preference is what WeatherApplication.initialize reads
     * back on the next start. Nothing happens until TallalixSettings.isLauncherProtocolClicked is
     * true.
     */
    private void requestLocationOnLaunch() {
        if (!WeatherApplication.mLauncherInitLocation && TallalixSettings.isLauncherProtocolClicked) {
            WeatherApplication.mLauncherInitLocation = true;
            WeatherPreferences.get().put("weather_location_requested", true);
            initializeLocation();
        }
    }

    public void initializeLocation() {
        debugWeatherD(TAG, "initializeLocation=========== : ");

        long now = System.currentTimeMillis();
        // abs() treats clock jumps either way alike: with last = 10000 and now = 10600, the gap of
        // 600 is under 1000 and the call returns; a gap of 1000 or more proceeds.
        if (Math.abs(now - lastLocationRequestTime) < REFRESH_INTERVAL) {
            return;
        }
        // Stamped before the activity check, so even a call that returns for lack of an activity
        // starts a new throttle window.
        lastLocationRequestTime = now;
        debugWeatherD(TAG, "onClick: activity : " + activity);
        if (activity == null) {
            return;
        }
        try {
            debugWeatherE(TAG, "initializeLocation");
            // The permission outcome arrives asynchronously in handleLocationPermissionResult;
            // exceptions from the request are only logged.
            TallalixLocationManager.getInstance().requestPermissionAndInitialize(
                    activity,
                    getContext().getString(R.string.tallalix_weather_location_request),
                    this::handleLocationPermissionResult
            );
        } catch (Exception e) {
            debugWeatherE(TAG, "initializeLocation err:" + e);
        }
    }

    /**
     * Three outcomes. If permission is granted and the location service is on, location starts and
     * the subject's dialog is dismissed. If permission is granted but the service is off, a
     * settings prompt is shown unless one is already visible. If permission is denied, only the
     * subject's dialog is dismissed.
     */
    private void handleLocationPermissionResult(Boolean isGranted) {
        if (isGranted) {
            if (LocationUtil.isLocationEnable(getContext())) {
                debugWeatherE(TAG, "startLocation >>" + TallalixLocationManager.getInstance().startLocation(getContext()));
                weatherSubject.handlerWeatherDialogDismiss();
            } else {
                if (alertDialog != null && alertDialog.isShowing()) {
                    debugWeatherE(TAG, "alertDialog isShowing");
                    return;
                }
                alertDialog = new AlertDialog.Builder(getContext(), R.style.ThemeAlertDialogCustom)
                        .setTitle(getResources().getString(R.string.tallalix_weather_location_request_title))
                        .setMessage(R.string.tallalix_weather_location_request_msg)
                        .setNegativeButton(R.string.tallalix_weather_cancel, this::onLocationDialogCancel)
                        .setPositiveButton(R.string.tallalix_weather_determine, this::onLocationDialogConfirm).create();
                alertDialog.show();
            }
        } else {
            weatherSubject.handlerWeatherDialogDismiss();
        }
    }

    /**
     * Checks in this order: permission, manager initialized, location service enabled. It returns
     * true at the first one missing and false only when all three hold. The permission check uses
     * the view's context, and the service check uses the argument.
     */
    public boolean needsLocationSetup(Context context) {
        if (!TallalixLocationManager.getInstance().hasPermission(getContext())) {
            debugWeatherD(TAG, "not has location permission");
            return true;
        }
        if (!TallalixLocationManager.getInstance().isInitialized()) {
            debugWeatherD(TAG, " location is not Initialized");
            return true;
        }
        if (!LocationUtil.isLocationEnable(context)) {
            debugWeatherD(TAG, " location is not enable");
            return true;
        }
        return false;
    }

    private void onLocationDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
        weatherSubject.handlerWeatherDialogDismiss();
    }

    /**
     * Settings open through the registered launcher so their result comes back to
     * onLocationSettingsResult; the subject's dialog is dismissed whether or not the launcher
     * exists.
     */
    private void onLocationDialogConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (locationSettingsLauncher != null) {
            locationSettingsLauncher.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
        weatherSubject.handlerWeatherDialogDismiss();
    }

    /**
     * Ignores the result code and data: location is started whenever the user returns from
     * settings.
     */
    private void onLocationSettingsResult(ActivityResult activityResult) {
        TallalixLocationManager.getInstance().startLocation(getContext());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing the shared flag lets requestLocationOnLaunch act again for this attach; it runs
        // before the observers are added.
        WeatherApplication.mLauncherInitLocation = false;
        Log.e("qlm", "onAttachedToWindow");
        requestLocationOnLaunch();
        weatherInfoLiveData.observeForever(weatherInfoObserver);
        InitLocationManager.getInstance().isInitLiveData.observeForever(initObserver);
        // The new owner is still INITIALIZED when the launcher is registered, and
        // ActivityResultRegistry requires the owner to be below STARTED at registration. The
        // registry drops the launcher once this owner reaches DESTROYED on detach.
        viewLifecycle = new ViewLifecycle(this);
        if (activity != null) {
            locationSettingsLauncher = activity.getActivityResultRegistry().register(
                    "weather_location_settings",
                    viewLifecycle,
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onLocationSettingsResult
            );
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WeatherApplication.mLauncherInitLocation = false;
        weatherInfoLiveData.removeObserver(weatherInfoObserver);
        InitLocationManager.getInstance().isInitLiveData.removeObserver(initObserver);
        // The launcher belongs to the previous ViewLifecycle, so it is dropped here and a new one
        // is registered on the next attach.
        locationSettingsLauncher = null;
        viewLifecycle = null;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This also fires when an ancestor's visibility changes; only a change to VISIBLE triggers
        // a refresh.
        if (visibility == VISIBLE) {
            weatherInfoLiveData.refreshWeatherViewInfo();
        }
    }

    /**
     * Called on each emission of weatherInfoLiveData while attached, with the value exactly as
     * emitted.
     */
    public abstract void onWeatherInfoChanged(WeatherViewInfo info);
}
