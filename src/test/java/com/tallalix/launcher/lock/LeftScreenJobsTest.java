/*
 * Exercises the left screen from the places the app reaches it: the home screen with the in-app
 * left screen enabled and opened by swiping past page 0, the swipe-up search gesture that starts
 * LeftActivity, the content panel hosted in a plain activity, and the news, tab-manage and
 * settings activities opened from the panel. The main looper is paused, so each step idles it
 * explicitly. await polls for results produced on IO threads. Activities that were started are
 * read back from the application shadow and built with Robolectric to carry the flow on.
 */
package com.tallalix.launcher.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.DDU.launcher.DeviceApps;
import com.DDU.launcher.R;
import com.android.launcher3.Utilities;
import com.android.launcher3.Workspace;
import com.tallalix.blurwallpaper.BlurWallpaperView;
import com.tallalix.launcher.LauncherIdle;
import com.tallalix.launcher.TallalixLauncher;
import com.tallalix.launcher.leftscreen.tallalix.OverlayContainer;
import com.google.android.material.tabs.TabLayout;
import com.tallalix.launcher.lock.taboolanew.adapter.TabManageAdapter;
import com.tallalix.launcher.lock.taboolanew.adapter.TabsItemTouchHelperCallBack;
import com.tallalix.launcher.lock.taboolanew.db.NewDatabase;
import com.tallalix.launcher.lock.taboolanew.db.TabsItem;
import com.tallalix.launcher.lock.taboolanew.ui.NewsActivity;
import com.tallalix.launcher.lock.taboolanew.ui.TabManageActivity;
import com.tallalix.launcher.lock.utils.JumpUtils;
import com.tallalix.launcher.lock.utils.LockSp;
import com.tallalix.launcher.lock.views.LockContentView;
import com.tallalix.launcher.lock.views.LockRootView;
import com.tallalix.launcher.gesture.config.GestureHandlerConfig;
import com.tallalix.launcher.gesture.config.GestureHandlerPreference;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.lite.ui.activity.WebActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/** The left screen's jobs, each from where the app reaches it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LeftScreenJobsTest {
    private Application app;

    @BeforeClass
    public static void server() throws Exception {
        // Runs once, before the first test and its setUp, so the server is up for every test in
        // the class.
        standin.StandInServer.start();
    }

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        DeviceApps.installAll(app);
        // Granted before each test, so code that checks location, calendar, network or media
        // permissions finds them granted and takes its working path.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CALENDAR,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.QUERY_ALL_PACKAGES,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
    }

    /**
     * Set by homeWithLeftOverlay; swipe, touch and newIntent reach the launcher through it, so
     * those helpers need that method to have run first.
     */
    private org.robolectric.android.controller.ActivityController<TallalixLauncher> home;

    /** The running home screen with the in-app left screen chosen; its overlay container. */
    private OverlayContainer homeWithLeftOverlay() {
        // the user's choice of the in-app left screen, as the launcher settings store it
        Utilities.getPrefs(app).edit().putBoolean("CHANGE_LEFT_SETTING", true)
                .putBoolean("pref_enable_minus_one_tallalix", true).commit();
        // An explicit HOME intent for the launcher class, built the same way a home-button launch
        // delivers it.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setClassName(app, TallalixLauncher.class.getName());
        home = Robolectric.buildActivity(TallalixLauncher.class, intent).setup();
        LauncherIdle.idle();
        // The overlay container is looked for only among the decor view's direct children; null is
        // returned when none is there, which e1 asserts against.
        ViewGroup decor = (ViewGroup) home.get().getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof OverlayContainer) return (OverlayContainer) decor.getChildAt(i);
        }
        return null;
    }

    /** Drags the workspace right by the given widths from x = 10 (lifting the finger if asked). */
    private void swipe(long t, float... widths) {
        // Each step moves to x = 10 + w * width and advances t by 50 ms. On a 1080-wide workspace,
        // 0.5f gives x = 550. The down time argument is read before the increment, so it changes
        // from step to step.
        Workspace workspace = home.get().getWorkspace();
        for (float w : widths) {
            workspace.onTouchEvent(MotionEvent.obtain(t, t += 50, MotionEvent.ACTION_MOVE, 10 + w * workspace.getWidth(), 100, 0));
        }
    }

    private void touch(long t, int action) {
        // One event at (10, 100) whose down time and event time are both t, used for ACTION_DOWN
        // and ACTION_UP.
        home.get().getWorkspace().onTouchEvent(MotionEvent.obtain(t, t, action, 10, 100, 0));
    }

    /** Swipes fully past page 0 and lifts: the left screen is fully in. */
    private OverlayContainer openLeftScreen() {
        OverlayContainer overlay = homeWithLeftOverlay();
        long t = SystemClock.uptimeMillis();
        touch(t, MotionEvent.ACTION_DOWN);
        // Moves to half and then full width, so the swipe passes through a partial position before
        // going fully past page 0.
        swipe(t, 0.5f, 1f);
        home.get().getWorkspace().onTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP,
                10 + home.get().getWorkspace().getWidth(), 100, 0));
        // Half a second of looper time lets the settle animation finish before the overlay is
        // inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return overlay;
    }

    @Test
    public void e1_workspaceScrollSlidesTheLeftOverlayInAndBackOut() throws Exception {
        OverlayContainer overlay = homeWithLeftOverlay();
        assertNotNull(overlay);
        assertTrue(overlay.getChildAt(0) instanceof BlurWallpaperView);
        // Before any scroll the overlay is fully transparent.
        assertEquals(0f, overlay.getAlpha(), 0.001f);

        Workspace workspace = home.get().getWorkspace();
        long t = SystemClock.uptimeMillis();
        touch(t, MotionEvent.ACTION_DOWN);
        swipe(t, 0.5f);
        // Alpha follows the swipe fraction: half a width gives 0.5, and the workspace is pushed
        // right by the same distance, for example 540 on a 1080-wide screen.
        assertEquals(0.5f, overlay.getAlpha(), 0.01f);
        assertEquals(workspace.getWidth() / 2f, workspace.getTranslationX(), 1f);
        swipe(t + 50, 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0f, overlay.getAlpha(), 0.001f);
        // After a partial swipe that returns, only the blur view is present; the content root is
        // added only by a full swipe.
        assertEquals(1, overlay.getChildCount());

        // fully past page 0 it slides all the way in, with the custom layout of the PRIVATE_PAGE receiver
        swipe(t + 100, 1f);
        touch(t + 200, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1f, overlay.getAlpha(), 0.001f);
        // The second child is the left screen's root; at translationX 0 it is fully in place,
        // while the workspace has moved a whole width to the right.
        assertTrue(overlay.getChildAt(1) instanceof LockRootView);
        assertEquals(0f, overlay.getChildAt(1).getTranslationX(), 0.001f);
        assertEquals(workspace.getWidth(), workspace.getTranslationX(), 1f);
    }

    @Test
    public void e2_consentGateShowsTermsFirstThenThePanel() throws Exception {
        // Clearing consent makes the root show the terms gate instead of the content.
        CommonPreferences.get().put("LEFT_SCREEN_AGREE", false);
        OverlayContainer overlay = openLeftScreen();
        LockRootView root = (LockRootView) overlay.getChildAt(1);
        assertNotNull(root.findViewById(R.id.tn_terms));
        // The terms link opens the web activity rather than changing the root.
        root.findViewById(R.id.tn_news_terms).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // cancel goes back home: the overlay closes and nothing is stored
        root.findViewById(R.id.cancel).performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertTrue(back.hasCategory(Intent.CATEGORY_HOME));
        // The HOME intent the cancel button started is delivered back to the running launcher, and
        // that is what closes the overlay.
        home.newIntent(back);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0f, overlay.getAlpha(), 0.001f);
        assertFalse(CommonPreferences.get().getBoolean("LEFT_SCREEN_AGREE", false));

        Thread.sleep(600); // the root rebuilds at most every 500 ms
        // Agreeing stores the flag and rebuilds the root, whose first child becomes the content
        // panel.
        root.findViewById(R.id.agree).performClick();
        assertTrue(CommonPreferences.get().getBoolean("LEFT_SCREEN_AGREE", false));
        assertTrue(root.getChildAt(0) instanceof LockContentView);
    }

    @Test
    public void e10_searchGestureWithTheOverlayOffOpensLeftActivityWithTheGate() throws Exception {
        CommonPreferences.get().put("LEFT_SCREEN_AGREE", false);
        homeWithLeftOverlay();
        // The overlay is switched off after the launcher has started, so the gesture has to take
        // the other path and start LeftActivity.
        Utilities.getPrefs(app).edit().putBoolean("pref_enable_minus_one_tallalix", false).commit();
        // the search gesture, picked for the swipe up
        GestureHandlerPreference.GestureHandlerPreferenceItem swipeUp =
                GestureHandlerPreference.getInstance(app).getSwipeUpHandler();
        // The handler setter is a suspend function, so it is called inside runBlocking with the
        // coroutine's continuation.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> swipeUp.set(GestureHandlerConfig.Search.INSTANCE, cont));
        long t = SystemClock.uptimeMillis();
        // A fast upward swipe from y = 1200 to y = 200 within 40 ms, sent through the activity so
        // the gesture handling sees it.
        home.get().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 1200, 0));
        home.get().dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, 700, 0));
        home.get().dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, 200, 0));
        Intent left = shadowOf(app).getNextStartedActivity();
        assertEquals(LeftActivity.class.getName(), left.getComponent().getClassName());
        LeftActivity activity = Robolectric.buildActivity(LeftActivity.class, left).setup().get();
        // Consent is still false, so the activity shows the same terms gate as the overlay.
        assertNotNull(activity.findViewById(R.id.tn_terms));
        Thread.sleep(600);
        activity.findViewById(R.id.agree).performClick();
        assertTrue(CommonPreferences.get().getBoolean("LEFT_SCREEN_AGREE", false));
        assertTrue(activity.getRoot().getChildAt(0) instanceof LockContentView);
    }

    @Test
    public void e3_contentPanelRefreshesItsCardsAndOpensSearch() throws Exception {
        LockContentView content = contentPanel();
        // shown with a stale refresh time: the pull-to-refresh runs and reloads every card
        await(() -> LockSp.getLong(app, "left_refresh_time", 0) > 0);
        content.findViewById(R.id.left_search).performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tallalix.swipedownsearch.activity.SearchLibraryActivity", search.getComponent().getClassName());
    }

    @Test
    public void e4_recentAppsCardShowsStoredEntriesAndStartsOne() throws Exception {
        // The stored entry holds only a package and a user id, so the Notes label awaited below
        // has to be resolved from the installed apps.
        LockSp.putString(app, "lock_recentApp", "[{\"pkg\":\"com.example.notes\",\"userId\":0}]");
        LockContentView content = contentPanel();
        ViewGroup container = content.findViewById(R.id.recent_app_view).findViewById(R.id.container);
        await(() -> container.getChildCount() > 0 && "Notes".contentEquals(text(container.getChildAt(0), R.id.textView).getText()));
        container.getChildAt(0).performClick();
        assertEquals("com.example.notes", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void e5_weatherCardFetchesTheWeatherOfTheLocationAndCachesIt() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The active network reports internet access, which the weather fetch checks before going
        // online.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(true);
        // Location is switched on with the GPS provider enabled, so the card can ask for a fix.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LockContentView content = contentPanel();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        here.setTime(System.currentTimeMillis());
        await(() -> {
            // The location is simulated again on every poll, because the card may register its
            // listener only after the first attempt.
            shadowOf(lm).simulateLocation(here);
            return !LockSp.getString(app, "left_weather_data", "").isEmpty();
        });
        TextView temp = content.findViewById(R.id.tv_current_temp);
        await(() -> temp.getText().length() > 0);
        assertTrue(text(content, R.id.tv_adress).getText().toString().trim().length() > 0);
        // a new card shows the cached weather before any location arrives
        String shown = temp.getText().toString();
        LockContentView again = contentPanel();
        // Awaited rather than asserted at once, since the cached weather is applied after the
        // panel attaches.
        await(() -> shown.contentEquals(text(again, R.id.tv_current_temp).getText()));
    }

    /** The calendar provider of the device, holding our events. */
    public static class Events extends android.content.ContentProvider {
        /**
         * An in-memory database, one per provider instance, so each test's events start from an
         * empty table.
         */
        final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override public boolean onCreate() {
            db.execSQL("create table events (_id integer primary key, title text, description text, dtstart integer, dtend integer)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI is ignored, so every query sent to this authority reads the events table
            // with the caller's projection, selection and order.
            return db.query("events", projection, selection, args, null, null, order);
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // Returns the events URI with the new row id appended; update and delete below change
            // nothing.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("events", null, values)));
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Builds an event of one hour on the day dayOffset days from today, starting on the hour.
     * ("Stand-up", 0, 0) runs from today 00:00 to 01:00, the range asserted in e6.
     */
    private static ContentValues event(String title, int hour, int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        ContentValues v = new ContentValues();
        v.put("title", title);
        v.put("description", "");
        v.put("dtstart", c.getTimeInMillis());
        v.put("dtend", c.getTimeInMillis() + 3_600_000L);
        return v;
    }

    @Test
    public void e6_dailyTaskCardListsTodaysEventsAndOpensTheCalendar() throws Exception {
        // Registered under the calendar authority, so CalendarContract.Events.CONTENT_URI resolves
        // to the provider above.
        Robolectric.setupContentProvider(Events.class, "com.android.calendar");
        app.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event("Dentist", 15, 0));
        app.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event("Tomorrow's trip", 9, 1));
        app.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event("Stand-up", 0, 0));
        LockContentView content = contentPanel();
        RecyclerView rv = content.findViewById(R.id.rv_task);
        // Three events are stored but only today's two are listed; the trip starts tomorrow.
        await(() -> rv.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list creates its child views, so rows can be read by
        // position.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        // Rows are ordered by start time: Stand-up at 00:00 comes before Dentist at 15:00,
        // although it was inserted later.
        assertEquals("Stand-up", text(rv.getChildAt(0), R.id.tv_title).getText().toString());
        assertEquals("00:00-01:00", text(rv.getChildAt(0), R.id.tv_start).getText().toString());
        assertEquals("Dentist", text(rv.getChildAt(1), R.id.tv_title).getText().toString());
        content.findViewById(R.id.daily_task_view).performClick();
        Intent calendar = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, calendar.getAction());
        assertTrue(calendar.getData().toString().startsWith("content://com.android.calendar/time/"));
    }

    @Test
    public void e7_phoneManagerActionsSendTheirIntentsAndFallBackToTheCompanion() throws Exception {
        LockContentView content = contentPanel();
        content.findViewById(R.id.container_optimize).performClick();
        assertEquals("android.intent.action.ONE_CLICK_OPTIMIZATION", shadowOf(app).getNextStartedActivity().getAction());
        content.findViewById(R.id.container_save).performClick();
        assertEquals("android.intent.action.SAVE_POWER", shadowOf(app).getNextStartedActivity().getAction());
        content.findViewById(R.id.container_check).performClick();
        assertEquals("android.intent.action.CHECK_POWER", shadowOf(app).getNextStartedActivity().getAction());
        // nothing handles the action: the companion app opens instead
        DeviceApps.install(app, new DeviceApps.App("com.DDU.secureguard", "com.DDU.secureguard.MainActivity", "Secure guard"));
        // With activity checking on, starting an intent that no activity resolves throws instead
        // of being recorded, so the optimize action now has to fall back to the installed
        // companion app.
        shadowOf(app).checkActivities(true);
        content.findViewById(R.id.container_optimize).performClick();
        assertEquals("com.DDU.secureguard", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    /**
     * Kept so e9 can pause and stop the news activity before building the tab-manage activity.
     */
    private org.robolectric.android.controller.ActivityController<NewsActivity> newsController;

    private NewsActivity newsActivity(LockContentView content) throws Exception {
        content.findViewById(R.id.click_container).performClick();
        Intent more = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), more.getComponent().getClassName());
        newsController = Robolectric.buildActivity(NewsActivity.class, more).setup();
        NewsActivity news = newsController.get();
        TabLayout tabs = news.findViewById(R.id.tabs);
        // Tabs load asynchronously; the list is ready when its count equals the default tab array.
        await(() -> tabs.getTabCount() == app.getResources().getStringArray(R.array.default_tab).length);
        return news;
    }

    @Test
    public void e8_newsCardShowsFirstItemAndMoreOpensThePagedChannels() throws Exception {
        LockContentView content = contentPanel();
        View card = content.findViewById(R.id.news);
        // the newest items of the stand-in's data (each load of the card's view gives the next one)
        await(() -> text(card, R.id.tv_title).getText().length() > 0);
        assertTrue(List.of("Home team clinches the league title", "New phone chips promise longer battery life")
                .contains(text(card, R.id.tv_title).getText().toString()));
        // The empty-state view is hidden once an item is shown.
        assertEquals(View.GONE, card.findViewById(R.id.tv_none).getVisibility());
        // taken off the window and put back, the card still loads when asked again (as a refresh
        // asks it); only the card is asked, so no other card's load outlives the test
        String first = text(card, R.id.tv_title).getText().toString();
        ViewGroup host = (ViewGroup) content.getParent();
        // Detaching and reattaching the panel runs the card's window callbacks, after which a
        // direct getData call must still load a new item.
        host.removeView(content);
        host.addView(content);
        ((com.tallalix.launcher.lock.views.NewsForLockNew) card).getData();
        await(() -> !text(card, R.id.tv_title).getText().toString().equals(first));

        NewsActivity news = newsActivity(content);
        TabLayout tabs = news.findViewById(R.id.tabs);
        assertEquals("News", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        RecyclerView list = news.findViewById(R.id.viewpager).findViewById(R.id.rv);
        // The first page of the first channel fills the list with 15 items.
        await(() -> list != null && list.getAdapter().getItemCount() == 15);
        // the pull-up at the list's end (the layout's load-more listener)
        com.scwang.smart.refresh.layout.SmartRefreshLayout swipe = news.findViewById(R.id.viewpager).findViewById(R.id.swipe);
        // mLoadMoreListener is read by reflection and called directly, as a pull-up at the end of
        // the list would call it; the list then grows to 20.
        org.robolectric.util.ReflectionHelpers.<com.scwang.smart.refresh.layout.listener.OnLoadMoreListener>getField(swipe, "mLoadMoreListener").onLoadMore(swipe);
        await(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void e9_manageTabsReordersAndHidesButKeepsOneShown() throws Exception {
        NewsActivity news = newsActivity(contentPanel());
        news.findViewById(R.id.manage).performClick();
        Intent manage = shadowOf(app).getNextStartedActivity();
        // The news activity is paused and stopped, as it would be when the manage screen opens on
        // top of it.
        newsController.pause().stop();
        TabManageActivity activity = Robolectric.buildActivity(TabManageActivity.class, manage).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        TabManageAdapter adapter = (TabManageAdapter) rv.getAdapter();
        await(() -> adapter.getItemCount() == 6);
        // Layout is needed before findViewHolderForAdapterPosition returns holders.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);

        // drag "technology" (3) to the top
        TabsItemTouchHelperCallBack drag = new TabsItemTouchHelperCallBack(activity);
        drag.onSelectedChanged(rv.findViewHolderForAdapterPosition(3), androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG);
        // Moves the item from position 3 to 0 by swapping it with the item above three times. The
        // list is laid out again after each swap so that the holder lookups match the new
        // positions.
        for (int i = 3; i > 0; i--) {
            drag.onMove(rv, rv.findViewHolderForAdapterPosition(i), rv.findViewHolderForAdapterPosition(i - 1));
            rv.layout(0, 0, 1080, 2000);
        }
        // clearView ends the drag, and the new order is awaited in the database.
        drag.clearView(rv, rv.findViewHolderForAdapterPosition(0));
        await(() -> "technology".equals(tabs(activity).get(0).name));

        // hide every tab but one, then the last shown one stays
        for (int i = 0; i < 6; i++) {
            rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tab_check).performClick();
            int done = i;
            // After clicking position i, max(1, 5 - i) tabs remain shown: five after the first
            // click and one after the fifth. The sixth click leaves one, because the last shown
            // tab cannot be hidden.
            await(() -> shownCount(activity) == Math.max(1, 5 - done));
        }
        List<TabsItem> all = tabs(activity);
        assertEquals(1, shownCount(activity));
        // The tab at index 5 is the last one clicked, so it is the one kept shown.
        assertEquals(1, all.get(5).show);
    }

    private static List<TabsItem> tabs(TabManageActivity activity) throws Exception {
        List<TabsItem> out = new ArrayList<>();
        // The DAO query runs on a separate thread that is joined, so it never runs on the main
        // thread and finishes before the list is returned.
        Thread t = new Thread(() -> out.addAll(NewDatabase.getDatabase(activity).tabsDao().getAllTabs()));
        t.start();
        t.join();
        return out;
    }

    private static int shownCount(TabManageActivity activity) throws Exception {
        int n = 0;
        // Sums each tab's show value; the asserts above treat 1 as shown and 0 as hidden.
        for (TabsItem item : tabs(activity)) n += item.show;
        return n;
    }

    @Test
    public void e11_leftSettingsStoreEachSwitchInLockSp() throws Exception {
        JumpUtils.INSTANCE.startSetting(app);
        Intent settings = shadowOf(app).getNextStartedActivity();
        // The settings activity is built from the intent that startSetting recorded.
        LeftScreenSettingActivity activity = Robolectric.buildActivity(LeftScreenSettingActivity.class, settings).setup().get();
        // Idling lets the settings fragment attach and its preferences inflate before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        SwitchPreferenceCompat weather = fragment.findPreference("left_setting_weather");
        assertTrue(weather.isChecked());
        weather.performClick();
        // The default passed here is the opposite of the expected value, so a key that was never
        // written fails the assert.
        assertFalse(app.getSharedPreferences(LockSp.SP_NAME, 0).getBoolean("left_setting_weather", true));
        weather.performClick();
        assertTrue(app.getSharedPreferences(LockSp.SP_NAME, 0).getBoolean("left_setting_weather", false));
    }

    /** Idles the main looper until the condition holds (the cards load on IO threads). */
    static void await(Callable<Boolean> condition) throws Exception {
        // Up to 400 rounds, each idling 100 ms of looper time and sleeping 50 ms of real time,
        // which lets work on IO threads progress. That comes to about 20 s of real waiting before
        // the AssertionError.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The content panel as LeftActivity shows it: lock_content inflated into the activity. */
    private LockContentView contentPanel() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Inflated with no parent, so the panel gets its layout parameters when it is added below.
        LockContentView content = (LockContentView) host.getLayoutInflater().inflate(R.layout.lock_content, null);
        // Marked as shown by an activity before it is attached, matching how LeftActivity hosts
        // it.
        content.setIsActivity();
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(content,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Idling runs the work queued when the panel attached to the window.
        shadowOf(Looper.getMainLooper()).idle();
        return content;
    }

    private static TextView text(View root, int id) {
        return root.findViewById(id);
    }
}
