/*
 * Shows a swipeable pager of weather pages, one per saved city, under a title bar with the city
 * name and a settings button. initData reads the city name and id lists from the database, picks
 * the page of the display city and puts that city's stored weather into its fragment's arguments.
 * onCreate then inflates the layout, binds the views and wires the pager and indicator, so
 * initData must run before setupViewPager. Refresh callbacks from the listener manager lock
 * swiping during a refresh and rebuild the pages on success. onStop saves the shown city as the
 * display city and broadcasts its current icon and temperature.
 */
package com.tallalix.weather.self;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.utils.StatusBarUtil;
import com.tallalix.weather.CityProviderPartner;
import com.tallalix.weather.controller.WeatherDetailActivityManager;
import com.tallalix.weather.interfaces.WeatherDetailListener;
import com.tallalix.weather.interfaces.WeatherDetailListenerManager;
import com.tallalix.weather.model.WeatherDetailsOverSea;
import com.tallalix.weather.model.WeatherInfo;
import com.tallalix.weather.network.WeatherResp;
import com.tallalix.weather.self.customview.CustomViewPager;
import com.tallalix.weather.self.customview.TallalixWeatherIndicator;
import com.tallalix.weather.utils.CityDataUtil;
import com.tallalix.weather.utils.WeatherCommonUtil;
import com.tallalix.weather.utils.WeatherDataUtil;
import com.tallalix.weatherwidget.R;

import java.util.ArrayList;
import java.util.List;

public class WeatherDetailActivity extends AppCompatActivity implements View.OnClickListener, WeatherDetailListener {
    public LinearLayout titleBarView;
    public LinearLayout settingView;
    public TallalixWeatherIndicator indicatorView;
    public CustomViewPager viewPager;
    public ViewPagerAdapter pagerAdapter;
    public TextView mTvCityName;
    /**
     * Ids of the saved cities; position i is treated as the same city as page i and as entry i of
     * the name list read in initData.
     */
    public List<String> cityIds;
    /**
     * Id of the city on screen; set in initData and on page selection, then saved and broadcast in
     * onStop.
     */
    public String cityId;
    public String cityName;
    public String tag = getClass().getSimpleName();
    /**
     * Pages shown by the adapter; replaced by the manager's list in initData and again after a
     * successful refresh.
     */
    public List<WeatherDetailFragment> fragments = new ArrayList();
    public WeatherDetailActivityManager weatherManager;
    /**
     * Set by onRefreshing; while true, onRefreshSuccessful leaves the pager and title alone.
     */
    public boolean refreshing = false;
    /**
     * Page to open first, found in initData and applied in setupViewPager.
     */
    public int currentIndex;

    public final void initData() {
        DebugUtil.debugWeatherD(tag, "weathr detail activity start======initData");
        List<String> cityNames = CityDataUtil.getCityNameListFromDataBase(getApplicationContext());
        cityIds = CityDataUtil.getCityIDListFromDataBase(getApplicationContext());

        // With no saved city there is nothing to page through, so settings opens and this activity
        // finishes.
        if (cityNames.size() == 0) {
            openSettings();
        } else {
            try {
                // Registration lets the refresh callbacks below reach this activity.
                WeatherDetailListenerManager.registerListener(WeatherDetailActivity.this, WeatherDetailActivity.this);
                cityId = CityDataUtil.whichCityIdDisplayNow();
                cityName = CityProviderPartner.queryCityNameByCityId(this, cityId);
                // The page index is found by city name in the name list. If the name is absent,
                // the id is looked up instead, else the first city is shown, and the display
                // city is taken from that position.
                currentIndex = cityNames.indexOf(cityName);
                if (currentIndex < 0) {
                    // indexOf gives -1 for an absent id, which Math.max turns into 0; an id found
                    // at position 2 gives index 2.
                    currentIndex = Math.max(cityIds.indexOf(cityId), 0);
                    cityId = cityIds.get(currentIndex);
                    cityName = cityNames.get(currentIndex);
                }

                fragments.clear();
                weatherManager = new WeatherDetailActivityManager();
                fragments = weatherManager.getFragments();
                WeatherInfo.DataBean data = WeatherDataUtil.getAllWeatherInfoFromDataBase(cityId);
                // Only the first page's arguments are filled here; getItem fills each page as the
                // adapter creates it, under the same key the fragment reads back.
                Bundle args = fragments.get(currentIndex).getArguments();
                args.putSerializable("one city weather info", data);
            } catch (Exception e) {
                // Any failure is only logged, and onCreate goes on with whatever fields were set
                // before it.
                DebugUtil.debugWeatherD(tag, "=============init data error:" + e);
            }

        }
    }

    public void initView() {
        titleBarView = findViewById(R.id.title_bar);
        settingView = findViewById(R.id.setting);
        mTvCityName = findViewById(R.id.tv_city_name);
        indicatorView = findViewById(R.id.indicator_view);
        viewPager = findViewById(R.id.view_pager);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.setting) {
            openSettings();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initData runs before setContentView, and initView must come before setupViewPager and
        // bindSettingClick, which use the bound views.
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparentBar(this);
        initData();
        setContentView(R.layout.tallalix_weather_activity_weather_detail);

        initView();
        setupViewPager();
        bindSettingClick();
        DebugUtil.debugWeatherD(tag, "WeatherDetailActivity=====onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugUtil.debugWeatherD(tag, "WeatherDetailActivity=====onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugUtil.debugWeatherD(tag, "WeatherDetailActivity=====onPause");
    }

    public void onRefreshFail(boolean isLocation) {
        // Lets the user swipe again after onRefreshing locked the pager.
        viewPager.setCanScroll(true);
    }

    public void onRefreshStart() {
    }

    /**
     * The city comes from the first data entry; its title is set, the page and id lists are read
     * again, and the adapter is notified, which with POSITION_NONE rebuilds every page before the
     * indicator moves to that city's position.
     */
    public void onRefreshSuccessful(WeatherInfo weatherBean, boolean isLocation) {
        viewPager.setCanScroll(true);
        if (!refreshing) {
            String cityId = weatherBean.getData().get(0).getCityCode();
            String cityName = CityProviderPartner.queryCityNameByCityId(this, cityId);
            mTvCityName.setText(cityName);
            if (weatherManager != null) {
                fragments = weatherManager.getFragments();
            }
            cityIds = CityDataUtil.getCityIDListFromDataBase(this);
            int index = cityIds.indexOf(cityId);
            DebugUtil.debugWeatherD(tag, "==========refresh successful:" + fragments.size() + "/" + index);
            pagerAdapter.notifyDataSetChanged();
            indicatorView.notifyDataSetChanged(viewPager);
            indicatorView.setCurrentItem(index);
        }
    }

    public void onRefreshWeatherOverSea(WeatherDetailsOverSea bean) {
    }

    public void onRefreshWeatherResp(WeatherResp bean, boolean isLocation) {
    }

    public void onRefreshing(boolean refresh) {
        DebugUtil.debugWeatherD(tag, "============fragment is onRefreshing");
        // Swiping is locked while a page refreshes so the user stays on that page; the fail and
        // success callbacks unlock it.
        viewPager.setCanScroll(false);
        refreshing = refresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugUtil.debugWeatherD(tag, "WeatherDetailActivity=====onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugUtil.debugWeatherD(tag, "WeatherDetailActivity=====onStop");
        // The display city is saved before the broadcast; both use the cityId of the last selected
        // page.
        saveDisplayCity();
        sendWeatherBroadcast();
    }

    public final void bindSettingClick() {
        settingView.setOnClickListener(this);
    }

    public final void updateTitleBarColor() {
        if (WeatherCommonUtil.isDayTime()) {
            this.titleBarView.setBackgroundColor(getResources().getColor(R.color.tallalix_weather_detail_titlebar_bg_morning));
        } else {
            this.titleBarView.setBackgroundColor(getResources().getColor(R.color.tallalix_weather_detail_titlebar_bg_evening));
        }
    }

    public final void setupAdapter() {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Sends nothing when no current weather is stored for the city; the icon stays 0 when no
     * manager was created.
     */
    public final void sendWeatherBroadcast() {
        WeatherInfo.DataBean.ActualBean actualBean = WeatherDataUtil.getNowWeatherFromDatabase(cityId);
        if (null == actualBean) {
            return;
        }
        int icon = 0;
        if (null != weatherManager) {
            icon = this.weatherManager.getNowWeatherIcon(actualBean);
        }
        String tem = actualBean.getTmp();

        Intent intentBroadcast = new Intent();
        intentBroadcast.setAction("page select");
        intentBroadcast.putExtra("update_widget_weather_icon", icon);
        intentBroadcast.putExtra("update_widget_weather_tem", tem);
        sendBroadcast(intentBroadcast);
    }

    public void setCityName(String cityName) {
        mTvCityName.setText(cityName);
    }

    public final void saveDisplayCity() {
        // Runs before the current city's row is written with display set to 1.
        CityDataUtil.modifyDisplayCity();

        ContentValues values = new ContentValues();
        values.put("city_name", cityName);
        values.put("city_id", cityId);
        values.put("display", 1);

        CityDataUtil.updateDisplayCity(values, cityId);
    }

    public final void setupViewPager() {
        // The adapter must be set before the indicator is bound to the pager and before the first
        // page is chosen.
        setupAdapter();
        indicatorView.setViewPager(viewPager);
        viewPager.setCurrentItem(currentIndex);
        indicatorView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                // The id list is read again from the database on each selection and the title is
                // taken from it, while cityId comes from the cached list.
                List<String> cityIdList = CityDataUtil.getCityIDListFromDataBase(getApplicationContext());
                if (cityIds != null && cityIdList != null) {
                    String id = cityIdList.get(position);
                    cityName = CityProviderPartner.queryCityNameByCityId(WeatherDetailActivity.this, id);
                    setCityName(cityName);
                    WeatherDetailActivity.this.cityId = cityIds.get(position);
                }
            }
        });

        // The title colour follows day or night at setup time only.
        updateTitleBarColor();
        setCityName(cityName);
    }

    public final void openSearch() {
        Intent changeCityIntent = new Intent(this, WeatherSearchActivity.class);
        startActivity(changeCityIntent);
        finish();
    }

    public final void openSettings() {
        Intent settingsIntent = new Intent(this, WeatherSettingActivity.class);
        startActivity(settingsIntent);
        // Finishing means leaving settings does not return to this instance.
        finish();
    }

    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * One page per entry of the fragment list.
         */
        public int getCount() {
            return fragments.size();
        }

        public int getItemPosition(Object object) {
            // With POSITION_NONE, every page is treated as removed on each notifyDataSetChanged.
            return POSITION_NONE;
        }

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the stored fragment instance after putting the latest stored weather for
         * cityIds[position] into its arguments, so a recreated page reads current data.
         */
        public Fragment getItem(int position) {
            DebugUtil.debugWeatherD(tag, "=============getItem:" + position + "/" + fragments.size());
            Fragment fragment = fragments.get(position);
            WeatherInfo.DataBean data = WeatherDataUtil.getAllWeatherInfoFromDataBase(cityIds.get(position));
            Bundle args = fragments.get(position).getArguments();
            args.putSerializable("one city weather info", data);
            return fragment;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }
}
