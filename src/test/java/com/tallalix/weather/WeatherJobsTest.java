/*
 * Robolectric tests that drive the weather widget, its provider and its screens end to end against
 * the server StandInServer starts. Before each test, freshProcess starts that server, clears the
 * startup initializers and resets the weather classes' static fields, resolvers and listener
 * lists, so state left by one test cannot leak into the next. Most tests then call startWeather to
 * run the "launcher_weather" initializers, seed the provider or fire a broadcast or open an
 * activity, and wait with await, which idles the main looper and sleeps in turns until a condition
 * holds. Results are read back through the provider's URIs (seven DAYS_URI rows for a city mean
 * its forecast was stored), registered listeners, views and WeatherPreferences.
 */
package com.tallalix.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.startup.AppInitializer;
import androidx.test.core.app.ApplicationProvider;

import com.DDU.launcher.DeviceApps;
import com.DDU.launcher.DeviceLocation;
import com.android.launcher3.widget.LauncherAppWidgetHostView;
import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.location.LocationStateManager;
import com.tallalix.freemelite.common.location.OnLocationStateListener;
import com.tallalix.freemelite.common.location.TallalixLocationManager;
import com.tallalix.freemelite.common.setting.TallalixSettings;
import com.tallalix.launcher.LauncherIdle;
import com.tallalix.launcher.WidgetPicker;
import com.tallalix.utils.CustomInitializer;
import com.tallalix.weather.controller.WeatherApplication;
import com.tallalix.weather.controller.WeatherDetailActivityManager;
import com.tallalix.weather.data.WeatherColumns;
import com.tallalix.weather.interfaces.WeatherDetailListener;
import com.tallalix.weather.interfaces.WeatherDetailListenerManager;
import com.tallalix.weather.interfaces.WeatherSettingListener;
import com.tallalix.weather.interfaces.WeatherSettingListenerManager;
import com.tallalix.weather.model.WeatherDetailsOverSea;
import com.tallalix.weather.model.WeatherInfo;
import com.tallalix.weather.network.WeatherResp;
import com.tallalix.weather.self.WeatherDetailActivity;
import com.tallalix.weather.self.WeatherSearchActivity;
import com.tallalix.weather.self.WeatherSettingActivity;
import com.tallalix.weather.self.customview.SlideSwitch;
import com.tallalix.weather.utils.CityDataUtil;
import com.tallalix.weather.utils.WeatherDataUtil;
import com.tallalix.weather.utils.WeatherPreferences;
import com.tallalix.weather.widgetview.WeatherWidgetViewBigStyle;
import com.tallalix.weatherwidget.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Weather jobs W1-W6. */
@RunWith(RobolectricTestRunner.class)
public class WeatherJobsTest {
    /**
     * Authority of the weather content provider; used for the "test" call in freshProcess and w3
     * and for w3's days URI.
     */
    static final String AUTHORITY = "com.DDU.launcher.weatherwidget.WeatherProvider";
    /**
     * City ids the tests expect from the server and the city database: SHANGHAI for the location
     * set near Shanghai, HANGZHOU as the one match for the search "hangzh".
     */
    static final String BEIJING = "1000101", SHANGHAI = "1000201", HANGZHOU = "1000401";

    Application app;
    ContentResolver resolver;

    /** A new process each test: the weather classes' statics are set afresh. */
    @Before
    public void freshProcess() throws Exception {
        // Started before anything below can ask the server for weather.
        StandInServer.start();
        app = ApplicationProvider.getApplicationContext();
        resolver = app.getContentResolver();
        // the launcher's process initializer makes this call at start
        resolver.call(AUTHORITY, "test", null, null);
        // Clears again whatever the provider call above or an earlier test ran through
        // AppInitializer or CustomInitializer, so startWeather runs the initializers afresh in
        // this test.
        forgetInitializers();
        WeatherApplication.appContext = null;
        WeatherApplication.lastNetworkRefreshTime = 0;
        CityProviderPartner.database = null;
        // Robolectric gives each test a new application and so a new resolver; without these lines
        // the data utils would keep the resolver of an earlier test.
        CityDataUtil.contentResolver = resolver;
        WeatherDataUtil.contentResolver = resolver;
        // Listeners registered by earlier tests (w2 leaves its setting listener registered) would
        // otherwise hear this test's events and keep old test objects reachable.
        WeatherDetailListenerManager.detailListeners.clear();
        WeatherSettingListenerManager.settingListeners.clear();
    }

    /** The initializers run here are run again by the next test (of any class) that asks for them. */
    @After
    public void forgetInitializers() throws Exception {
        // AppInitializer keeps its single instance in the private static sInstance; setting it to
        // null through reflection makes the next getInstance build a new one that has not yet
        // initialized any component.
        Field appInitializer = AppInitializer.class.getDeclaredField("sInstance");
        appInitializer.setAccessible(true);
        appInitializer.set(null, null);
        // Same for CustomInitializer, whose instance field is public, so no reflection is needed.
        CustomInitializer.instance = null;
    }

    /** What WeatherInfoLiveData does once the launcher protocol is agreed. */
    void startWeather() {
        CustomInitializer.getInstance(app).discoverAndInitialize("launcher_weather");
    }

    /**
     * Each round checks the condition, then advances the paused main looper's clock by 50 ms,
     * running tasks that fall due, and sleeps 50 ms of real time so the server threads can answer.
     * 300 rounds give at most 15 s of looper time.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        // up to about 30 s of real time: the stand-in server answers on other threads
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // A last idle runs tasks posted during the final sleep, so a condition met just then still
        // passes; the assert fails with "timed out" only if it is still false.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Beijing in the city list, shown first, as a city picked by the user. */
    void addDisplayedBeijing() {
        ContentValues city = new ContentValues();
        city.put("city_id", BEIJING);
        city.put("city_name", "Beijing");
        // num 0 orders the row first; display 1 marks it shown; location 0 means it is not the
        // located city.
        city.put("num", 0);
        city.put("display", 1);
        city.put("location", 0);
        resolver.insert(WeatherColumns.CITY_URI, city);
    }

    /**
     * The large widget picked on the home screen of a device near Shanghai (the launcher's terms
     * agreed), once it shows Shanghai.
     */
    LauncherAppWidgetHostView largeWidgetNearShanghai() throws InterruptedException {
        // Latitude 31.25, longitude 121.50 lie near Shanghai, so locating resolves to SHANGHAI and
        // the widget then shows "Shanghai".
        DeviceLocation.set(app, 31.25, 121.50);
        // Agreed before the home screen starts, so the widget and weather start as they do after
        // the launcher's terms are accepted.
        TallalixSettings.setProtocolResult(TallalixSettings.LAUNCHER_PROTOCOL_AGREE);
        DeviceApps.installAll(app);
        LauncherAppWidgetHostView host = WidgetPicker.add(LauncherIdle.startHome(app), "Weather (large)");
        // The widget shows the city name only after locating and fetching have finished, so this
        // wait covers both steps.
        await(() -> "Shanghai".contentEquals(((TextView) host.findViewById(R.id.city_view)).getText()));
        return host;
    }

    /**
     * Rows of the given table with this city_id; the try-with-resources closes the cursor even
     * when getCount throws.
     */
    int count(Uri uri, String cityId) {
        try (Cursor c = resolver.query(uri, null, "city_id=?", new String[]{cityId}, null)) {
            return c.getCount();
        }
    }

    /** Fetches a city's weather as the search screen does, until its listeners have heard. */
    void fetched(String cityId) throws InterruptedException {
        // City codes of successful refreshes; only the first data entry of each answer is read.
        List<String> refreshed = new ArrayList<>();
        WeatherDetailListener listener = new WeatherDetailListener() {
            public void onRefreshFail(boolean isLocation) { }
            public void onRefreshStart() { }
            public void onRefreshSuccessful(WeatherInfo info, boolean isLocation) { refreshed.add(info.getData().get(0).getCityCode()); }
            public void onRefreshWeatherOverSea(WeatherDetailsOverSea bean) { }
            public void onRefreshWeatherResp(WeatherResp resp, boolean isLocation) { }
            public void onRefreshing(boolean refreshing) { }
        };
        WeatherDetailListenerManager.registerListener(listener);
        new WeatherDetailActivityManager().getWeatherInfoFromNet(cityId, false, false);
        // Waits for this city only; successes for other cities also land in the list but do not
        // end the wait.
        await(() -> refreshed.contains(cityId));
        // Unregistered so later fetches in the same test do not add to this list.
        WeatherDetailListenerManager.unRegisterListener(listener);
        // Seven day rows mean the whole forecast was stored; the detail tests rely on this.
        assertEquals(7, count(WeatherColumns.DAYS_URI, cityId));
    }

    @Test
    public void w1_pickedWidgetShowsWeatherOfDeviceLocationAndTapOpensStore() throws Exception {
        LauncherAppWidgetHostView host = largeWidgetNearShanghai();
        WeatherInfo.DataBean.ActualBean now = WeatherDataUtil.getNowWeatherFromDatabase(SHANGHAI);
        // The text is the stored current temperature followed by "℃ " with a trailing space, e.g.
        // "21℃ " for a stored "21".
        assertEquals(now.getTmp() + "℃ ", ((TextView) host.findViewById(R.id.weather_temperature_range)).getText().toString());
        ImageView icon = host.findViewById(R.id.weather_icon);
        // The icon must come from the same resource the manager picks for the stored record,
        // compared by resource id through the shadow drawable.
        assertEquals(new WeatherDetailActivityManager().getNowWeatherIcon(now),
                shadowOf(icon.getDrawable()).getCreatedFromResId());

        // the weather app is absent, so the tap opens its page in the store
        ComponentName store = new ComponentName("com.example.store", "com.example.store.DetailsActivity");
        // A store activity that handles ACTION_VIEW on the "market" scheme, registered so the
        // widget's tap has somewhere to go.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);
        // With checkActivities on, Robolectric throws when startActivity finds no matching
        // activity, so the tap must produce an intent that resolves.
        shadowOf(app).checkActivities(true);
        host.findViewById(R.id.weather_info_container).performClick();
        // The started intent's data must be the store's details page for the weather app's
        // package.
        assertEquals(Uri.parse("market://details?id=com.ddu.android.weather"), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void w1_widgetShownAgainAfterTwoHoursLocatesOnlyOnce() throws Exception {
        // The host view's first child is the widget view whose visibility the test toggles.
        WeatherWidgetViewBigStyle widget = (WeatherWidgetViewBigStyle) largeWidgetNearShanghai().getChildAt(0);
        List<String> starts = new ArrayList<>();
        OnLocationStateListener source = new OnLocationStateListener() {
            public void startPositioning(Context context, String type, boolean first) { starts.add(type); }
            public void stopPositioning() { }
        };
        LocationStateManager.registerListener(source);
        try {
            // on the home screen for three hours, then shown twice more
            widget.lastPositionTime = System.currentTimeMillis() - Duration.ofHours(3).toMillis();
            // Two hide/show cycles in a row: the first is overdue and starts positioning; the test
            // expects the second, right after, not to start it again, so exactly one start is
            // recorded.
            for (int i = 0; i < 2; i++) {
                widget.setVisibility(View.INVISIBLE);
                widget.setVisibility(View.VISIBLE);
            }
            assertEquals(1, starts.size());
        } finally {
            // In finally so a failed assert does not leave the listener in the static manager.
            LocationStateManager.unRegisterListener(source);
        }
    }

    @Test
    public void w2_screenOnRefreshesDisplayedCityFromServer() throws Exception {
        startWeather();
        addDisplayedBeijing();

        // the last refresh an hour ago: less than the two hours the receiver waits between refreshes
        long hourAgo = System.currentTimeMillis() - Duration.ofHours(1).toMillis();
        // One hour ago is inside the two-hour wait, so screen-on must not refresh.
        WeatherApplication.setLastNetworkRefreshTime(hourAgo);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver's work may run on the AsyncHandler thread, so both that looper and the main
        // one are drained before the time is checked; an unchanged time means no refresh started.
        shadowOf(AsyncHandler.getAsyncHandler().getLooper()).idle();
        assertEquals(hourAgo, WeatherApplication.getLastNetworkRefreshTime());
        // three hours ago: it refreshes
        long threeHoursAgo = System.currentTimeMillis() - Duration.ofHours(3).toMillis();
        WeatherApplication.setLastNetworkRefreshTime(threeHoursAgo);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // With the last refresh three hours ago the receiver refreshes, and the seven Beijing day
        // rows appear once the server has answered.
        await(() -> count(WeatherColumns.DAYS_URI, BEIJING) == 7);

        try (Cursor c = resolver.query(WeatherColumns.TODAY_URI, WeatherColumns.TODAY_QUERY,
                "city_id=?", new String[]{BEIJING}, null)) {
            assertTrue(c.moveToFirst());
            // the server names the place nearest to Beijing's coordinates from the city database
            assertEquals("北京", c.getString(c.getColumnIndexOrThrow(WeatherColumns.CITY_NAME)));
        }
        // A successful refresh moves the stored refresh time forward.
        assertTrue(WeatherApplication.getLastNetworkRefreshTime() > threeHoursAgo);
    }

    @Test
    public void w2_networkChangeLocatesAndFetchesLocatedCity() throws Exception {
        startWeather();
        List<String> located = new ArrayList<>();
        // Records "fail" or "name/id" for each positioning result; freshProcess clears this
        // listener before the next test.
        WeatherSettingListenerManager.registerListener(new WeatherSettingListener() {
            public void onPositioningFail() { located.add("fail"); }
            public void onPositioningStart() { }
            public void onPositioningSuccessful(String cityName, String cityId) { located.add(cityName + "/" + cityId); }
        });
        DeviceLocation.set(app, 31.25, 121.50);
        // what the widget's permission grant does
        TallalixLocationManager.getInstance().initialize(app);

        // The connectivity broadcast is what starts positioning in this test.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> !located.isEmpty());

        // The first result must be Shanghai with its id, not "fail".
        assertEquals("Shanghai/" + SHANGHAI, located.get(0));
        // The located city is both stored as the location city and chosen as the one shown.
        assertEquals(SHANGHAI, CityDataUtil.getLocationCityId());
        assertEquals(SHANGHAI, CityDataUtil.whichCityIdDisplayNow());
        // the located city's forecast is fetched after the location is reported
        await(() -> count(WeatherColumns.DAYS_URI, SHANGHAI) == 7);
    }

    @Test
    public void w3_providerAnswersTestCallAndQueries() {
        // The "test" method returns no bundle.
        assertNull(resolver.call(AUTHORITY, "test", null, null));
        Uri days = Uri.parse("content://" + AUTHORITY + "/daysweatherinfo");
        // Orders inserted out of sequence (2, 0, 1) so that sorting by MY_ORDER is what puts order
        // 0 first.
        for (int order : new int[]{2, 0, 1}) {
            ContentValues row = new ContentValues();
            row.put(WeatherColumns.CITY_ID, BEIJING);
            row.put(WeatherColumns.ORDER, order);
            resolver.insert(days, row);
        }
        try (Cursor c = resolver.query(days, WeatherColumns.DAYS_QUERY, null, null, WeatherColumns.MY_ORDER)) {
            assertEquals(3, c.getCount());
            c.moveToFirst();
            assertEquals(0, c.getInt(c.getColumnIndexOrThrow(WeatherColumns.ORDER)));
        }
        // Deleting through the item URI ending in "2" removes exactly one row; the whole-table
        // delete then removes the two left.
        assertEquals(1, resolver.delete(Uri.withAppendedPath(days, "2"), null, null));
        assertEquals(2, resolver.delete(days, null, null));
    }

    @Test
    public void w4_detailPagesOneCityEachWithForecastChart() throws Exception {
        startWeather();
        // Beijing is fetched first and Shanghai second; the assertions below expect the pager to
        // open on the second page, Shanghai.
        fetched(BEIJING);
        fetched(SHANGHAI);

        // setup runs the activity through create, start and resume, so its pages are built.
        WeatherDetailActivity detail = Robolectric.buildActivity(WeatherDetailActivity.class).setup().get();
        // The chart view and its highs load asynchronously, so the test waits for both on page 1
        // before checking.
        await(() -> detail.fragments.get(1).weatherLineView != null
                && !detail.fragments.get(1).highTemps.isEmpty());

        assertEquals(2, detail.viewPager.getAdapter().getCount());
        assertEquals(1, detail.viewPager.getCurrentItem());
        assertEquals("Shanghai", ((TextView) detail.findViewById(R.id.tv_city_name)).getText().toString());
        // Six highs in the chart although seven day rows were stored for Shanghai.
        assertEquals(6, detail.fragments.get(1).highTemps.size());
        String temperature = WeatherDataUtil.getNowWeatherFromDatabase(SHANGHAI).getTmp();
        // Every "-" is removed from both texts before comparing, so for example "-5" and "5" count
        // as equal.
        assertEquals(temperature.replace("-", ""), detail.fragments.get(1).temperatureText.getText().toString().replace("-", ""));

        // a refresh while the screen shows (as on screen-on) rebuilds the pages, which load again
        Object shown = detail.fragments.get(1);
        new WeatherDetailActivityManager().updateSpecificCityWeather(app);
        // A new fragment at index 1 whose highs have loaded again means the pages were rebuilt and
        // reloaded.
        await(() -> detail.fragments.get(1) != shown && !detail.fragments.get(1).highTemps.isEmpty());
    }

    @Test
    public void w4_cityWithSixForecastDaysOpensWithoutChart() throws Exception {
        startWeather();
        addDisplayedBeijing();
        WeatherInfo.DataBean.ActualBean now = new WeatherInfo.DataBean.ActualBean();
        now.setTmp("18");
        now.setWea("1");
        now.setWd("2");
        now.setHum("40");
        now.setWs("3");
        now.setVis("10");
        WeatherInfo.DataBean data = new WeatherInfo.DataBean();
        data.setCityCode(BEIJING);
        data.setActual(now);
        // Current weather for Beijing saved straight to the database, with no server call.
        WeatherDataUtil.saveTodayWeatherToDatabase(data);
        // Six forecast rows, orders 0 to 5, with highs "20" to "25" and lows "10" to "15": one
        // fewer than a full fetch stores.
        for (int order = 0; order < 6; order++) {
            WeatherInfo.DataBean.ForecastBean day = new WeatherInfo.DataBean.ForecastBean();
            day.setHigh("2" + order);
            day.setLow("1" + order);
            day.setWea("0");
            WeatherDataUtil.saveBaseDayWeatherToDatabase(day, BEIJING, order);
        }

        WeatherDetailActivity detail = Robolectric.buildActivity(WeatherDetailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The page shows the saved temperature "18" as it is.
        assertEquals("18", detail.fragments.get(0).temperatureText.getText().toString());
        // With six forecast rows the page opens with no chart highs, unlike the seven-row case in
        // the test above.
        assertTrue(detail.fragments.get(0).highTemps.isEmpty());
    }

    @Test
    public void w4_storedServerAnswerKeepsItsWindDirectionApartFromItsLevel() {
        startWeather();
        // A server answer with wind level 3 and wind direction "8", parsed with Gson as the
        // network code would receive it.
        WeatherResp answer = new com.google.gson.Gson().fromJson("{\"data\":{\"city\":{\"citycode\":\"" + BEIJING
                + "\",\"name\":\"Beijing\"},\"condition\":{\"temperature\":18,\"cnweatherid\":1,\"windlevel\":3,"
                + "\"winddir\":\"8\",\"windgustspeed\":4,\"humidity\":40,\"pressure\":1010,\"visibility\":10.0}}}", WeatherResp.class);
        WeatherDataUtil.saveWeatherRespToDatabase(answer);
        WeatherInfo.DataBean.ActualBean now = WeatherDataUtil.getNowWeatherFromDatabase(BEIJING);
        // The direction is stored in wd and the level in wp, each in its own field.
        assertEquals("8", now.getWd());
        assertEquals("3", now.getWp());
    }

    @Test
    public void w5_settingSwitchesEachToggleOnlyTheirOwn() {
        startWeather();
        // A stored located city name before the screen opens makes the location switch start
        // checked.
        WeatherPreferences.get().put("location city name", "Shanghai");
        WeatherSettingActivity settings = Robolectric.buildActivity(WeatherSettingActivity.class).setup().get();
        SlideSwitch location = settings.findViewById(R.id.location_slide_switch);
        assertTrue(location.isChecked());

        settings.findViewById(R.id.remind_slide_switch).performClick();
        // Each getBoolean default is the opposite of the expected value, so a key that was never
        // written fails the assert.
        assertFalse(WeatherPreferences.get().getBoolean("weatherremind", true));
        settings.findViewById(R.id.forecast_slide_switch).performClick();
        assertFalse(WeatherPreferences.get().getBoolean("weatherforecast", true));
        // Toggling remind and forecast leaves the location switch and its "location" preference
        // on.
        assertTrue(location.isChecked());
        assertTrue(WeatherPreferences.get().getBoolean("location", false));

        // A tap on the remind row itself, not on its switch, turns reminding back on and stores
        // true.
        settings.findViewById(R.id.weather_remind).performClick();
        assertTrue(((SlideSwitch) settings.findViewById(R.id.remind_slide_switch)).isChecked());
        assertTrue(WeatherPreferences.get().getBoolean("weatherremind", false));
    }

    @Test
    public void w6_searchFindsCityAndAddsIt() throws Exception {
        startWeather();
        // normal permissions, granted at install on a device
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        WeatherSearchActivity search = Robolectric.buildActivity(WeatherSearchActivity.class).setup().get();
        ListView list = search.findViewById(R.id.weather_city_list);
        ((EditText) search.findViewById(R.id.search_edit)).setText("hangzh");
        search.findViewById(R.id.search).performClick();
        // Results arrive asynchronously; the list gets its adapter and becomes visible once they
        // do.
        await(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(HANGZHOU, search.cityInfos.get(0).cityId);

        // Picking the first result adds that city, fetches its forecast, makes it the shown city
        // and closes the screen.
        list.performItemClick(null, 0, 0);
        await(() -> count(WeatherColumns.DAYS_URI, HANGZHOU) == 7);
        assertEquals(HANGZHOU, CityDataUtil.whichCityIdDisplayNow());
        assertTrue(search.isFinishing());
    }

    @Test
    public void w6_unknownNameFindsNoCity() throws Exception {
        startWeather();
        WeatherSearchActivity search = Robolectric.buildActivity(WeatherSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_edit)).setText("Vvv");
        search.findViewById(R.id.search).performClick();
        TextView none = search.findViewById(R.id.have_no_city);
        await(() -> none.getVisibility() == View.VISIBLE);
        // The no-city message shows and the result list is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.weather_city_list).getVisibility());
    }
}
