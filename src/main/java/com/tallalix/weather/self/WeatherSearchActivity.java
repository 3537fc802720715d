/*
 * Runs a city search screen: text typed into the search field goes to
 * WeatherSearchActivityManager, and results come back through the WeatherSearchListener callbacks.
 * Those callbacks switch between a querying indicator, a result list and a message view. The
 * activity registers itself with WeatherSearchListenerManager in onCreate and unregisters in
 * onDestroy. Tapping a result either marks an already stored city as displayed and closes, or
 * fetches that city's weather and hands over to the launcher. searchAttempts is shared by doSearch
 * and every callback to hold back a second request until the first one answers.
 */
package com.tallalix.weather.self;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.launcher.LauncherRouter;
import com.tallalix.freemelite.common.util.ToastUtil;
import com.tallalix.weather.controller.WeatherDetailActivityManager;
import com.tallalix.weather.controller.WeatherSearchActivityManager;
import com.tallalix.weather.interfaces.WeatherSearchListener;
import com.tallalix.weather.interfaces.WeatherSearchListenerManager;
import com.tallalix.weather.model.CityInfo;
import com.tallalix.weather.utils.CityDataUtil;
import com.tallalix.weather.utils.WeatherCommonUtil;
import com.tallalix.weatherwidget.R;

import java.util.List;

public class WeatherSearchActivity extends AppCompatActivity
        implements View.OnClickListener, WeatherSearchListener {
    public EditText searchEdit;
    public LinearLayout searchButton;
    public LinearLayout cancelButton;
    public boolean hasInput;
    public LinearLayout queryingLayout;
    public TextView noCityText;
    public ListView cityListView;
    public CityAdapter cityAdapter;
    /**
     * Assigned only in setUpViewWhenSuccessful, and the adapter is attached to the list only after
     * that, so CityAdapter.getCount never runs against a null list.
     */
    public List<CityInfo> cityInfos;
    public InputMethodManager inputMethodManager;
    public LinearLayout backLayout;
    public String inputData;
    /**
     * Counts requests made since the last callback; doSearch sends only while it is below 2, and
     * each callback resets it to 0.
     */
    public int searchAttempts = 0;
    public String logTag = getClass().getSimpleName();
    public String mCityID;
    public String selectedCityName;
    /**
     * Matched in onRequestPermissionsResult to pick out the request made from the item click.
     */
    public int permissionRequestCode = 100;
    /**
     * Captured from the layout before the no-network or time-error texts overwrite noCityText, so
     * showWhenNoCity can restore the original wording.
     */
    private CharSequence noCityMessage;

    @Override
    public boolean isInMultiWindowMode() {
        return super.isInMultiWindowMode();
    }

    /**
     * Shows a toast only when this request was denied or came back empty. On grant nothing runs
     * here, so the user has to tap the city again to reach openWeatherDetail.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                    int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode
                && (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            ToastUtil.show(WeatherSearchActivity.this,
                    getString(R.string.tallalix_weather_request_location_permission));
        }
    }


    /**
     * initData runs before initView so the adapter exists and the listener is registered before
     * any view can take clicks that call cityAdapter.removeAll.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tallalix_weather_search_layout);
        initData();
        initView();
    }

    /**
     * Resets the counter and drops the registration so later search results are not delivered to
     * this destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        searchAttempts = 0;
        unregisterWeatherSearchListener();
    }

    public final void initData() {
        cityAdapter = new CityAdapter();
        registerWeatherSearchListener();
    }

    public final void initView() {
        initSearchView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Show the keyboard
    public final void showKeyboard() {
        View view = View.inflate(this, R.layout.tallalix_weather_search_layout, null);
        inputMethodManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    // Hide the keyboard
    public final void hideKeyboard(final View editView) {
        InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(editView.getApplicationWindowToken(), 0);
        }
    }

    // Monitor input
    public class MyWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            updateCancelButtonVisibility();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Reads the outer cityInfos directly, so the list handed to setUpViewWhenSuccessful is the one
     * shown, and removeAll empties that same list.
     */
    public class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cityInfos.size();
        }

        @Override
        public String getItem(int position) {
            return cityInfos.get(position).cityName;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a fresh row on every call. Localised fields are chosen by the language
         * resource: "zh-Hans" uses name/cityName/province/country, and any other value uses the Ph
         * fields. The third segment is the province, unless cityName equals province. For example,
         * with cityName and province both "X", the row reads "place - X - country". That
         * comparison always uses the unlocalised fields.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(getApplicationContext(),
                    R.layout.tallalix_weather_city_item, null);
            TextView city = view.findViewById(R.id.city);

            if (cityInfos != null && cityInfos.size() > 0) {
                final CityInfo cityInfo = cityInfos.get(position);

                String placeName;
                String cityName;
                String prov;
                String country;

                if (TextUtils.equals(getString(R.string.tallalix_weather_language), "zh-Hans")) {
                    placeName = cityInfo.name;
                    cityName = cityInfo.cityName;
                    prov = cityInfo.province;
                    country = cityInfo.country;
                } else {
                    placeName = cityInfo.ph;
                    cityName = cityInfo.cityNamePh;
                    prov = cityInfo.provincePh;
                    country = cityInfo.countryPh;
                }
                if (!TextUtils.equals(cityInfo.cityName, cityInfo.province)) {
                    city.setText(placeName + " - " + cityName + " - " + prov);
                } else{
                    city.setText(placeName + " - " + cityName + " - " + country);
                }
            }
            return view;
        }

        /**
         * Skips both clearing and notifying while no result list has arrived yet.
         */
        public void removeAll() {
            if (cityInfos != null) {
                cityInfos.clear();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * bindViews must run first, because the result views below are looked up after searchEdit and
     * the buttons are wired.
     */
    public void initSearchView() {
        bindViews();
        queryingLayout = findViewById(R.id.querying);
        noCityText = findViewById(R.id.have_no_city);
        noCityMessage = noCityText.getText();
        cityListView = findViewById(R.id.weather_city_list);
        cityListView.setVerticalScrollBarEnabled(false);
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight into cityInfos, matching the adapter's getItemId.
                CityInfo cityInfo = cityInfos.get(position);
                selectedCityName = cityInfo.cityName;
                mCityID = cityInfo.cityId;
                boolean cityIsExistById = CityDataUtil.cityIsExistById(mCityID);
                // For a city already stored, modifyDisplayCity runs first, then the stored row for
                // mCityID is updated with its name, its id and display 1. The screen then closes
                // without any network fetch.
                if (cityIsExistById){
                    DebugUtil.debugWeatherD(logTag, "the city you click is exist======"
                            + CityDataUtil.cityIsExistById(mCityID));
                    CityDataUtil.modifyDisplayCity();
                    ContentValues values = new ContentValues();
                    values.put("city_name", selectedCityName);
                    values.put("city_id", mCityID);
                    values.put("display", 1);
                    CityDataUtil.updateDisplayCity(values, mCityID);
                    DebugUtil.debugWeatherD(logTag, "display city========"
                            + selectedCityName);
                    finish();
                    return;
                }
                // The network check comes before the permission check, so without a connection
                // only a toast appears and nothing is requested.
                if(!WeatherCommonUtil.haveNetwork()){
                    ToastUtil.show(getApplicationContext(),
                            getString(R.string.tallalix_weather_no_network));
                    return;
                }
                try {
                    // Permissions are requested only when both are missing. If either one is
                    // granted, the code goes straight to openWeatherDetail.
                    if (ContextCompat.checkSelfPermission(WeatherSearchActivity.this,
                            android.Manifest.permission.INTERNET)
                            != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(WeatherSearchActivity.this,
                                    android.Manifest.permission.ACCESS_NETWORK_STATE)
                                    != PackageManager.PERMISSION_GRANTED ) {
                        ActivityCompat.requestPermissions(
                                WeatherSearchActivity.this,
                                new String[]{android.Manifest.permission.INTERNET,
                                        android.Manifest.permission.ACCESS_NETWORK_STATE},
                                permissionRequestCode);
                    }else{
                        openWeatherDetail();
                    }
                } catch (Exception e) {
                    DebugUtil.debugWeatherD(logTag, "add city fail============" + e.toString());
                }
            }
        });
    }

    // Register searchListener
    public final void registerWeatherSearchListener() {
        WeatherSearchListenerManager.registerListener(this);
    }

    /**
     * Takes no argument, unlike registerListener, so whatever listener the manager holds is
     * dropped.
     */
    public final void unregisterWeatherSearchListener() {
        WeatherSearchListenerManager.unRegisterListener();
    }

    public String getInputData() {
        return searchEdit.getText().toString();
    }

    /**
     * Starts the settings screen and then finishes this one, so back navigation does not return
     * here.
     */
    public final void returnToSettings() {
        Intent intent = new Intent(WeatherSearchActivity.this, WeatherSettingActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Relies on mCityID having been set by the item click. The weather fetch is started before the
     * launcher is opened and this screen is finished.
     */
    public final void openWeatherDetail() {
        WeatherDetailActivityManager weatherDetailActivityManager =
                new WeatherDetailActivityManager();
        weatherDetailActivityManager.getWeatherInfoFromNet(mCityID, false, false);
        LauncherRouter.launch(WeatherSearchActivity.this);
        finish();
    }

    /**
     * The event still reaches super after returnToSettings, so the default back handling runs as
     * well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToSettings();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancel clears the text (the watcher then hides the button), empties the results, hides all
     * three result views and resets the counter so the next search is not held back.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_back) {
            returnToSettings();

        } else if (id == R.id.search_cancel_btn) {
            hasInput = true;
            searchEdit.setText("");
            cityAdapter.removeAll();
            noCityText.setVisibility(View.GONE);
            queryingLayout.setVisibility(View.GONE);
            cityListView.setVisibility(View.GONE);
            searchAttempts = 0;

        } else if (id == R.id.search) {
            doSearch();
        }
    }

    public final void bindViews() {
        backLayout = findViewById(R.id.search_back);
        backLayout.setOnClickListener(this);
        searchEdit = findViewById(R.id.search_edit);

        searchEdit.addTextChangedListener(new MyWatcher());
        // Enter on key-down with non-empty text is consumed. Delete on key-down clears the whole
        // field and the results, not one character, and returns false so the edit text still sees
        // the key.
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                DebugUtil.debugWeatherD(logTag, "keyboard is clicked========="
                        + keyCode);

                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN
                                && !TextUtils.isEmpty(getInputData())) {
                    doSearch();
                    return true;
                }

                if (keyCode == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_DOWN) {

                    hasInput = true;
                    searchEdit.setText("");
                    cityAdapter.removeAll();
                    noCityText.setVisibility(View.GONE);
                    queryingLayout.setVisibility(View.GONE);
                    cityListView.setVisibility(View.GONE);
                    searchAttempts = 0;
                }
                return false;
            }
        });

        cancelButton = findViewById(R.id.search_cancel_btn);
        cancelButton.setOnClickListener(this);
        searchButton = findViewById(R.id.search);
        searchButton.setOnClickListener(this);
    }

    /**
     * Traced cases: with text and network, a first call takes the counter from 0 to 1 and sends
     * the request. A second call before any callback takes it to 2 and sends nothing. With text
     * but no network, the counter is unchanged, so the request is still sent while the counter is
     * below 2. With empty text nothing is sent.
     */
    public final void doSearch() {
        if (!TextUtils.isEmpty(getInputData()) && WeatherCommonUtil.haveNetwork()) {
            searchAttempts += 1;
        }
        if (searchAttempts > 0) {
            // The old message is hidden only after a counted attempt, so an empty or offline
            // search leaves it visible.
            noCityText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(getInputData()) && searchAttempts < 2) {
            showProgressbar();
            try {
                WeatherSearchActivityManager weatherSearchActivityManager =
                        new WeatherSearchActivityManager();
                weatherSearchActivityManager.doSearch(WeatherSearchActivity.this, getInputData());
            } catch (Exception e) {
                // A failure here is only logged; the querying indicator shown above stays visible.
                DebugUtil.debugWeatherD(logTag, e.toString());
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout, so the field does not
     * shift while typing.
     */
    public final void updateCancelButtonVisibility() {
        inputData = getInputData();
        if (TextUtils.isEmpty(inputData)) {
            cancelButton.setVisibility(View.INVISIBLE);
            hasInput = false;
            return;
        }
        cancelButton.setVisibility(View.VISIBLE);
        hasInput = true;
    }

    /**
     * Keeps the caller's list itself, which the adapter then reads, and resets the counter so a
     * new search is allowed.
     */
    @Override
    public void setUpViewWhenSuccessful(List<CityInfo> cityInfos) {
        this.cityInfos = cityInfos;
        cityListView.setVisibility(View.VISIBLE);
        hideProgressbar();
        setCityList();
        searchAttempts = 0;
    }

    /**
     * Restores the message captured from the layout, which a no-network or time-error callback may
     * have replaced.
     */
    @Override
    public void setUpViewWhenFail() {
        cityListView.setVisibility(View.GONE);
        hideProgressbar();
        showWhenNoCity();
        searchAttempts = 0;

    }

    /**
     * The progress indicator hides at once, but the message appears 500 ms later through a
     * runnable posted on noCityText.
     */
    @Override
    public void setUpViewWhenNoNet() {
        hideProgressbar();
        noCityText.postDelayed(new Runnable() {
            @Override
            public void run() {
                noCityText.setVisibility(View.VISIBLE);
                noCityText.setText(getResources().getString(R.string.tallalix_weather_no_network));
            }
        }, 500);
        searchAttempts = 0;
    }

    @Override
    public void setUpViewWhenTimeError() {
        hideProgressbar();
        noCityText.setVisibility(View.VISIBLE);
        noCityText.setText(getResources().getString(R.string.tallalix_weather_time_error));
        searchAttempts = 0;
    }

    public void showWhenNoCity() {
        noCityText.setVisibility(View.VISIBLE);
        noCityText.setText(noCityMessage);
    }


    /**
     * Setting the adapter on every success makes the list rebuild its rows from the current
     * cityInfos.
     */
    public void setCityList() {
        cityListView.setVisibility(View.VISIBLE);
        cityListView.setAdapter(cityAdapter);
    }

    /**
     * The message view is not touched here; doSearch hides it only after a counted attempt.
     */
    public void showProgressbar() {
        cityListView.setVisibility(View.GONE);
        queryingLayout.setVisibility(View.VISIBLE);
    }

    public void hideProgressbar() {
        queryingLayout.setVisibility(View.GONE);
    }
}
