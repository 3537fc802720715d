/*
 * Shows and edits the weather settings: the saved city list read from the database, the
 * highlighted temperature unit, and three switches (location, remind, forecast) stored in
 * WeatherPreferences. onCreate loads the parallel cityNames and cityIds lists and registers this
 * activity for positioning callbacks, then binds views and wires listeners. Turning location on
 * goes through a permission request and then a location start, and the positioning callbacks
 * update the switch and append the located city. The back button, the back key and the home key
 * all lead to handleBackClick, which either clears the widget when no city is left or opens the
 * detail screen.
 */
package com.tallalix.weather.self;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.location.TallalixLocationManager;
import com.tallalix.freemelite.common.location.LocationStateManager;
import com.tallalix.freemelite.common.util.ToastUtil;
import com.tallalix.weather.interfaces.WeatherSettingListener;
import com.tallalix.weather.interfaces.WeatherSettingListenerManager;
import com.tallalix.weather.self.customview.SlideSwitch;
import com.tallalix.weather.utils.CityDataUtil;
import com.tallalix.weather.utils.WeatherCommonUtil;
import com.tallalix.weather.utils.WeatherPreferences;
import com.tallalix.weatherwidget.R;
import com.evvito.permissionx.PermissionResult;
import com.evvito.permissionx.PermissionX;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the settings screen and a WeatherSettingListener, so positioning results from the
 * location code land directly in this activity's lists and switches.
 */
public class WeatherSettingActivity extends AppCompatActivity implements View.OnClickListener, WeatherSettingListener {

    public LinearLayout settingBackLayout;
    public LinearLayout celsiusLayout, fahrenheitLayout;
    public TextView celsiusText, fahrenheitText;
    public RelativeLayout selectLocationLayout, remindLayout, forecastLayout;
    public LinearLayout addNewLocationLayout;
    public SlideSwitch locationSwitch, remindSwitch, forecastSwitch;
    /**
     * A new instance is created in each onStart and unregistered in onStop, so the home-key watch
     * is active only while the screen is visible.
     */
    public HomeWatcherReceiver homeWatcherReceiver;
    public ListView cityListView;
    public CityAdapter cityAdapter;
    public ContentResolver contentResolver;
    /**
     * Cached copies of the preference flags; the toggle methods re-read the stored preference
     * instead of trusting these fields.
     */
    public boolean locationEnabled, remindEnabled, forecastEnabled;
    public String tag = this.getClass().getSimpleName();
    /**
     * Compared with the code delivered to onRequestPermissionsResult; nothing in this class
     * assigns it after initialisation.
     */
    public int requestCode = 0;

    /**
     * Preference keys; remind and forecast are read with a default of true when absent.
     */
    public String locationKey = "location";
    public String remindKey = "weatherremind";
    public String forecastKey = "weatherforecast";

    /**
     * Parallel lists: the name at index i belongs to the id at index i, and both the adapter and
     * the delete handler index them together.
     */
    public List<String> cityNames = new ArrayList<>();
    public List<String> cityIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tallalix_weather_activity_weather_setting);
        // initData must run before initView because the adapter reads cityNames, and
        // setListViewHeight measures every row as soon as the adapter is set; initListener comes
        // last because it needs the views found in initView.
        initData();
        initView();
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so each start/stop pair registers exactly
        // one receiver.
        homeWatcherReceiver = new HomeWatcherReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeWatcherReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterReceiver(homeWatcherReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initData during onCreate, so positioning callbacks can
        // still arrive while the screen is stopped but not after it is destroyed.
        unregisterSettingListener();
    }

    public final void initData() {
        contentResolver = getContentResolver();
        // The lists are filled before the listener is registered, because the positioning callback
        // appends to them.
        initCityList();
        registerSettingListener();
    }

    public final void initView() {
        cityListView = this.findViewById(R.id.weather_setting_listview);
        cityAdapter = new CityAdapter();
        cityListView.setAdapter(cityAdapter);
        // The list height is fixed to the sum of its rows, so the whole list shows at full length;
        // this must be repeated whenever the row count changes.
        setListViewHeight(cityListView);

        settingBackLayout = this.findViewById(R.id.setting_back);
        celsiusLayout = this.findViewById(R.id.celsius_layout);
        celsiusText = this.findViewById(R.id.celsius);
        fahrenheitLayout = this.findViewById(R.id.fahrenheit_layout);
        fahrenheitText = this.findViewById(R.id.fahrenheit);
        selectLocationLayout = this.findViewById(R.id.weather_select_location);
        addNewLocationLayout = this.findViewById(R.id.add_new_location);
        remindLayout = this.findViewById(R.id.weather_remind);
        forecastLayout = this.findViewById(R.id.weather_forecast);
        locationSwitch = this.findViewById(R.id.location_slide_switch);
        remindSwitch = this.findViewById(R.id.remind_slide_switch);
        forecastSwitch = this.findViewById(R.id.forecast_slide_switch);

        // Both need the views looked up above: the unit labels and the three switches.
        initTemperatureUnit();
        initSwitchState();
    }

    /**
     * With no cities left, location is switched off, a broadcast with action
     * set_weather_widget_info_to_none is sent and the screen closes; otherwise the detail screen
     * opens and this one finishes.
     */
    public final void handleBackClick() {
        DebugUtil.debugWeatherD(tag, "when back click,city list size=======" + cityNames.size());
        if (cityNames != null && cityNames.size() == 0) {
            WeatherPreferences.get().put(locationKey, false);
            Intent intent = new Intent();
            intent.setAction("set_weather_widget_info_to_none");
            sendBroadcast(intent);
            finish();
        } else {
            startDetailActivity();
        }
    }

    @Override
    public void onPositioningStart() {

    }

    @Override
    public void onPositioningSuccessful(String cityName, String cityId) {
        locationSwitch.setChecked(true);
        WeatherPreferences.get().put(locationKey, true);
        // A city is added only when neither its id nor its name is already listed: with ids [A]
        // and names [Paris], a result (Lyon, B) appends both, while (Paris, C) appends nothing
        // because the name matches.
        if (!cityIds.contains(cityId) && !cityNames.contains(cityName)) {
            cityIds.add(cityId);
            cityNames.add(cityName);
        }
        cityAdapter.notifyDataSetChanged();
        // The height was fixed for the old row count, so it is measured again after the data
        // change.
        setListViewHeight(cityListView);
    }

    @Override
    public void onPositioningFail() {
        locationSwitch.setChecked(false);
        WeatherPreferences.get().put(locationKey, false);
    }

    public final void startSearchActivity() {
        AnalyticsDelegate.onEvent(getApplicationContext(), "CityAddedClick");
        Intent intent = new Intent(WeatherSettingActivity.this, WeatherSearchActivity.class);
        startActivity(intent);
        // Finishing here means returning from the search screen does not come back to this screen.
        finish();
    }

    public final void initCityList() {
        // Names and ids come from two separate database reads; the code assumes they have the same
        // length and order.
        cityNames = CityDataUtil.getCityNameListFromDataBase(this);
        cityIds = CityDataUtil.getCityIDListFromDataBase(this);
        DebugUtil.debugWeatherD(tag, "init city list=========" + cityNames);
    }

    public final void initSwitchState() {
        // The location switch follows whether a located city name is stored ("NONE" meaning none),
        // not the previous locationKey value, and locationKey is then overwritten to agree with
        // it.
        if (TextUtils.equals(WeatherPreferences.get().getString("location city name", "NONE"), "NONE")) {
            locationSwitch.setChecked(false);
            WeatherPreferences.get().put(locationKey, false);
        } else {
            locationSwitch.setChecked(true);
            WeatherPreferences.get().put(locationKey, true);
        }
        /*remind*/
        remindEnabled = WeatherPreferences.get().getBoolean(remindKey, true);
        remindSwitch.setChecked(remindEnabled);
        /*forecast*/
        forecastEnabled = WeatherPreferences.get().getBoolean(forecastKey, true);
        forecastSwitch.setChecked(forecastEnabled);
    }

    public final void initTemperatureUnit() {
        // getUnitSymbol("c") always yields the Celsius sign, which is compared against each
        // label's text; the label whose text matches gets the title colour, and if neither
        // matches, neither is highlighted.
        String curUnit = getUnitSymbol("c");
        if (TextUtils.equals(curUnit, celsiusText.getText())) {
            celsiusText.setTextColor(this.getResources().getColor(R.color.tallalix_weather_preference_title));
        } else if (TextUtils.equals(curUnit, fahrenheitText.getText())) {
            fahrenheitText.setTextColor(this.getResources().getColor(R.color.tallalix_weather_preference_title));
        }
    }

    public final void toggleLocation() {
        // Inverts the stored value, which defaults to true: stored true becomes false and stops
        // positioning, while stored false becomes true and starts the permission request.
        locationEnabled = !WeatherPreferences.get().getBoolean(locationKey, true);
        locationSwitch.setChecked(locationEnabled);
        WeatherPreferences.get().put(locationKey, locationEnabled);
        if (!locationEnabled) {
            LocationStateManager.stopPositioning();
        } else {
            requestLocationPermission();
        }
    }

    public final void requestLocationPermission() {
        // Re-reads the stored flag and asks for both coarse and fine location only when it is on;
        // the outcome arrives in onPermissionResult.
        locationEnabled = WeatherPreferences.get().getBoolean(locationKey, true);
        if (locationEnabled) {
            PermissionX.with(this)
                    .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .request(this::onPermissionResult);
        }
    }

    private void onPermissionResult(PermissionResult result) {
        // Only when every requested permission is granted does positioning start; any denial shows
        // a toast and switches location off, both on screen and in preferences.
        if (result.isAllGranted()) {
            requestLocationInfo();
        } else {
            ToastUtil.show(this, getString(R.string.tallalix_weather_request_location_permission));
            locationSwitch.setChecked(false);
            WeatherPreferences.get().put(locationKey, false);
        }
    }

    public final void onForecastChanged() {//forecast toggled

    }

    public final void onRemindChanged() {//remind toggled

    }

    public final void registerSettingListener() {
        WeatherSettingListenerManager.registerListener(this);
    }

    public final void requestLocationInfo() {
        // The network is checked first; then startLocation returning false, which the log message
        // ties to GPS and network being disabled, is treated like no network: toast, switch off,
        // preference false. On success the switch stays on and the result arrives through the
        // onPositioning callbacks.
        if (WeatherCommonUtil.haveNetwork()) {
            if (!TallalixLocationManager.getInstance().startLocation(this)) {
                DebugUtil.debugWeatherD(tag, "WeatherSettingActivity requestLocationInfo: gps and network is ont enable");
                ToastUtil.show(this, this.getResources().getString(R.string.tallalix_weather_location_service_close_notify));
                locationSwitch.setChecked(false);
                WeatherPreferences.get().put(locationKey, false);
            }
        } else {
            ToastUtil.show(this, this.getResources().getString(R.string.tallalix_weather_no_available_network_to_position));
            locationSwitch.setChecked(false);
            WeatherPreferences.get().put(locationKey, false);
        }
    }

    public final void setListViewHeight(ListView listView) {
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Each row is inflated fresh, without a recycled view, so that it can be measured.
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes MeasureSpec.UNSPECIFIED with size 0 for both dimensions, so
            // each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: 3 rows of 120 px with a 2 px divider give 360 + 2 * 2 =
        // 364; Math.max keeps an empty list at 0 instead of subtracting one divider.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    public final void startDetailActivity() {
        Intent intent = new Intent(WeatherSettingActivity.this, WeatherDetailActivity.class);
        startActivity(intent);
        finish();
    }

    public final String getUnitSymbol(String currentUnit) {
        // Defaults to the degree Celsius sign; only "f" gives the degree Fahrenheit sign, and any
        // other input, null included, falls back to Celsius.
        String unitString = "\u2103";
        if (TextUtils.equals(currentUnit, "c")) {
            unitString = "\u2103";
        } else if (TextUtils.equals(currentUnit, "f")) {
            unitString = "\u2109";
        }
        return unitString;
    }

    public final void unregisterSettingListener() {
        WeatherSettingListenerManager.unRegisterListener(this);
    }

    public final void initListener() {
        // Row clicks are routed through onClick; the switches get their own listeners below for
        // direct changes.
        settingBackLayout.setOnClickListener(this);
        celsiusLayout.setOnClickListener(this);
        fahrenheitLayout.setOnClickListener(this);
        selectLocationLayout.setOnClickListener(this);
        addNewLocationLayout.setOnClickListener(this);
        remindLayout.setOnClickListener(this);
        forecastLayout.setOnClickListener(this);
        locationSwitch.setOnCheckedChangedListener(new SlideSwitch.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The location switch ignores isChecked and toggles from the stored preference,
                // the same path as tapping its row.
                toggleLocation();
            }
        });
        remindSwitch.setOnCheckedChangedListener(new SlideSwitch.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Remind and forecast instead store the switch's reported state directly.
                remindSwitch.setChecked(isChecked);
                remindEnabled = isChecked;
                WeatherPreferences.get().put(remindKey, isChecked);
                onRemindChanged();
            }
        });
        forecastSwitch.setOnCheckedChangedListener(new SlideSwitch.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                forecastSwitch.setChecked(isChecked);
                forecastEnabled = isChecked;
                WeatherPreferences.get().put(forecastKey, isChecked);
                onForecastChanged();
            }
        });
    }

    /**
     * Reads the outer lists directly rather than holding a copy, so each change to cityNames must
     * be followed by notifyDataSetChanged and setListViewHeight.
     */
    public class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            DebugUtil.debugWeatherD(tag, "CityAdapter==========getCount/" + cityNames.size());
            return cityNames.size();
        }

        @Override
        public String getItem(int position) {
            // Rows are built from the position alone, so getItem and getItemId return fixed
            // placeholder values.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DebugUtil.debugWeatherD(tag, "CityAdapter getView======" + cityNames + "/" + cityIds);
            // A fresh holder is made on every call but is replaced by the tagged one when a
            // recycled view is passed in.
            ViewHolder viewHolder = new ViewHolder();
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.tallalix_weather_list_item, null);
                viewHolder.cityNameView = convertView.findViewById(R.id.list_item_text_city);
                viewHolder.deleteButton = convertView.findViewById(R.id.btn_delete);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // An empty or null name leaves the row's text as it was.
            if (!TextUtils.isEmpty(cityNames.get(position))) {
                viewHolder.cityNameView.setText(cityNames.get(position));
            }

            // A new listener is attached on every bind, so the captured position is the one from
            // the most recent getView for this row.
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        DebugUtil.debugWeatherD(tag, "city size before remove========" + cityNames.size());
                        String deleteCityName = cityNames.get(position);
                        String deleteCityId = cityIds.get(position);
                        // remove(Object) removes the first entry equal to the value, and name and
                        // id are removed separately from their own lists.
                        cityNames.remove(deleteCityName);
                        cityIds.remove(deleteCityId);
                        DebugUtil.debugWeatherD(tag, "city size after remove=======" + cityNames.size());
                        notifyDataSetChanged();
                        setListViewHeight(cityListView);
                        // When cities remain and the deleted one was on display, the display flag
                        // is cleared and the first remaining city is marked display = 1: with
                        // [Paris(A), Lyon(B)] showing A, deleting Paris makes Lyon (B) the
                        // displayed city.
                        if (cityNames.size() != 0) {
                            String displayCityId = CityDataUtil.whichCityIdDisplayNow();
                            DebugUtil.debugWeatherD(tag, "displayCity/deleteCity============" + displayCityId + "/" + deleteCityName);
                            if (TextUtils.equals(deleteCityId, displayCityId)) {
                                DebugUtil.debugWeatherD(tag, "delete display city=======" + deleteCityName + "/" + displayCityId);
                                CityDataUtil.modifyDisplayCity();
                                ContentValues cityDisplayValues = new ContentValues();
                                cityDisplayValues.put("city_id", cityIds.get(0));
                                DebugUtil.debugWeatherD(tag, "display city after delete display city========="+cityNames.get(0));
                                cityDisplayValues.put("city_name", cityNames.get(0));
                                cityDisplayValues.put("display", Integer.valueOf(1));
                                CityDataUtil.updateDisplayCity(cityDisplayValues, cityIds.get(0));
                            }
                        }
                        // Deleting the located city turns location off and resets the stored name
                        // and id to "NONE", which initSwitchState later reads as "no located
                        // city".
                        if (TextUtils.equals(WeatherPreferences.get().getString("location city id", "NONE"), deleteCityId)) {
                            locationSwitch.setChecked(false);
                            WeatherPreferences.get().put(locationKey, false);
                            WeatherPreferences.get().put("location city name", "NONE");
                            WeatherPreferences.get().put("location city id", "NONE");
                        }
                        DebugUtil.debugWeatherD(tag, "delete one city info from three table======" + deleteCityName + deleteCityId);
                        // The database rows are removed last, after the in-memory lists and the
                        // display record have been updated.
                        CityDataUtil.deleteOneCityById(deleteCityId);
                        DebugUtil.debugWeatherD(tag, "delete city list ======" + cityIds.size());
                    } catch (Exception e) {
                        DebugUtil.debugWeatherD(tag, "delete city fail=======" + e.toString());
                    }
                    DebugUtil.debugWeatherD(tag, "after delete city============" + cityNames);
                }
            });
            return convertView;
        }

        public class ViewHolder {
            public TextView cityNameView;
            public ImageView deleteButton;
        }
    }

    /**
     * The system sends ACTION_CLOSE_SYSTEM_DIALOGS with a "reason" extra; only the value "homekey"
     * is treated as a home press, and other reasons are ignored.
     */
    public class HomeWatcherReceiver extends BroadcastReceiver {
        public static final String REASON_EXTRA = "reason";
        public static final String HOME_KEY_VALUE = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS) &&
                    TextUtils.equals(HOME_KEY_VALUE, intent.getStringExtra(REASON_EXTRA))) {
                handleBackClick();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The two unit rows accept clicks but change nothing here; their highlight is set once in
        // initTemperatureUnit.
        switch (v.getId()) {
            case R.id.setting_back:
                handleBackClick();
                break;
            case R.id.celsius_layout:
                break;
            case R.id.fahrenheit_layout:
                break;
            case R.id.weather_select_location:
                toggleLocation();
                break;
            case R.id.add_new_location:
                startSearchActivity();
                break;
            case R.id.weather_remind:
                toggleRemind();
                break;
            case R.id.weather_forecast:
                toggleForecast();
                break;
            default:
                break;
        }
    }

    public final void toggleForecast() {
        // Same pattern as toggleLocation: with no stored value the default true is read, so the
        // first toggle turns forecasts off.
        forecastEnabled = !WeatherPreferences.get().getBoolean(forecastKey, true);
        forecastSwitch.setChecked(forecastEnabled);
        WeatherPreferences.get().put(forecastKey, forecastEnabled);
        onForecastChanged();
    }

    public final void toggleRemind() {
        // Inverts the stored remind flag, default true, then updates the switch, the field and the
        // preference together.
        remindEnabled = !WeatherPreferences.get().getBoolean(remindKey, true);
        remindSwitch.setChecked(remindEnabled);
        WeatherPreferences.get().put(remindKey, remindEnabled);
        onRemindChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs handleBackClick and still passes the event on to the superclass, whose
        // return value is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            handleBackClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; an empty result array is treated as a denial,
        // which switches location off.
        if (requestCode == this.requestCode){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                requestLocationInfo();
            } else {
                ToastUtil.show(this, getString(R.string.tallalix_weather_request_location_permission));
                locationSwitch.setChecked(false);
                WeatherPreferences.get().put(locationKey, false);
            }
        }
    }
}
