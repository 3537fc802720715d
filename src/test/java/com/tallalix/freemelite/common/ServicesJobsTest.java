/*
 * Exercises six jobs of the shared layer under Robolectric: a location fix stored in encrypted
 * form, the screen-off kill of background apps, the statistics upload throttle and activation
 * time, the parental-control reads and companion check, the blurred wallpaper, and the one-tap
 * clean widget on the home screen. setUp binds the application and starts the server before each
 * test. installUserApp and process feed the shadow package and activity managers with the packages
 * and cached processes that the kill and clean code inspect. waitFor polls while idling the main
 * looper so that background results posted there get delivered. c7 and c11 reset the static state
 * they rely on before using it.
 */
package com.tallalix.freemelite.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.DDU.launcher.DeviceApps;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.widget.LauncherAppWidgetHostView;
import com.tallalix.blurwallpaper.BlurWallpaperProvider;
import com.tallalix.blurwallpaper.BlurWallpaperView;
import com.tallalix.cleanwidget.CleanWidgetView;
import com.tallalix.freemelite.common.kill.K_CleanTaskForSecure;
import com.tallalix.freemelite.common.kill.K_Screen_Off_Kill;
import com.tallalix.launcher.kill.K_NotServiceListener;
import com.tallalix.freemelite.common.location.LocationStateManager;
import com.tallalix.freemelite.common.location.LocationUtil;
import com.tallalix.freemelite.common.location.OverseaLocationManager;
import com.tallalix.freemelite.common.location.TallalixLocationManager;
import com.tallalix.healthcontrol.external.HCManager;
import com.tallalix.healthcontrol.external.mode.BRAccessStatus;
import com.tallalix.healthcontrol.external.verify.SafetyChecker;
import com.tallalix.launcher.LauncherIdle;
import com.tallalix.launcher.TallalixLauncher;
import com.tallalix.launcher.WidgetPicker;
import com.tallalix.statistic.provider.ShareContentProvider;
import com.tallalix.statistic.service.ActiveService;
import com.tallalix.statistic.service.StatisticsIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Jobs C7-C12 of the shared layer. */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest {
    /**
     * The Robolectric application of the running test, set in setUp; every shadow call below goes
     * through it.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        standin.StandInServer.start();
    }

    /**
     * Registers a bare package whose ApplicationInfo flags stay at their default zero, so it
     * carries no system flag.
     */
    private void installUserApp(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * A process entry for PKG at PID, marked IMPORTANCE_CACHED so that code filtering on
     * importance treats it as a background process.
     */
    private static ActivityManager.RunningAppProcessInfo process(int pid, String pkg) {
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(pkg, pid, new String[]{pkg});
        p.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        return p;
    }

    /**
     * Polls at most 200 times with a 50 ms sleep, about 10 seconds, and idles the main looper each
     * round so callbacks posted by worker threads run. On timeout it returns quietly and leaves
     * the failure to the assertion that follows.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void c7_locationPermissionThenFixStoredEncrypted() throws Exception {
        // Both location permissions are granted up front, so requestPermissionAndInitialize can
        // finish without a dialog and report true.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Gives the active network an INTERNET capability, so connectivity checks in the location
        // path see a usable network.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // LocationUtil reads this static manager, so it must be the shadowed one for
        // simulateLocation to reach its listener.
        LocationUtil.locationManager = lm;
        // The listener list is static and outlives a test, so it is emptied before the single
        // listener built by OverseaLocationManager is added.
        LocationStateManager.listeners.clear();
        LocationStateManager.registerListener(new OverseaLocationManager().create(app));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        TallalixLocationManager.getInstance().requestPermissionAndInitialize(activity, "tip", results::add);
        // The permission result is delivered through the main looper and reaches results only
        // after this idle.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(true), results);
        assertTrue(TallalixLocationManager.getInstance().isInitialized());

        assertTrue(TallalixLocationManager.getInstance().startLocation(app));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        // Pushes the fix to the listeners registered on the shadow manager, and LocationUtil
        // stores it from there.
        shadowOf(lm).simulateLocation(fix);
        ShadowLooper.idleMainLooper();

        // The stored latitude must be present but must not contain the plain text 31.2304, which
        // shows it is kept encoded.
        String storedLat = com.tallalix.freemelite.common.util.CommonPreferences.get().getString("baidu_location_latitude");
        assertFalse(storedLat.isEmpty());
        assertFalse(storedLat.contains("31.2304"));
        // getLocation answers longitude first and latitude second (121.4737, then 31.2304). The
        // 1e-6 tolerance proves the stored values decode back to the fix.
        double[] loc = LocationUtil.getLocation();
        assertEquals(121.4737, loc[0], 1e-6);
        assertEquals(31.2304, loc[1], 1e-6);
    }

    @Test
    public void c8_screenOffKillsRunningAppsOutsideWhiteListsWithoutCompanion() {
        // Three packages are installed but only two run (pids 101 and 102). Only com.example.game
        // is expected in the kill list; the other running package is spared, and the test title
        // ties that to the white lists.
        installUserApp("com.example.game");
        installUserApp("com.tencent.mm");
        installUserApp("com.whatsapp");
        ActivityManager am = app.getSystemService(ActivityManager.class);
        List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<>();
        running.add(process(101, "com.example.game"));
        running.add(process(102, "com.whatsapp"));
        shadowOf(am).setProcesses(running);

        K_Screen_Off_Kill kill = new K_Screen_Off_Kill(app);
        // Screen-off does not kill at once: it schedules an alarm, whose PendingIntent holds the
        // kill intent read back on the next line.
        kill.ACTION_SCREEN_OFF();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        Intent killIntent = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(K_Screen_Off_Kill.ACTION_CLEAN_TASK_KILL, killIntent.getAction());
        assertEquals("com.example.game", killIntent.getStringExtra(kill.killPackageListKey));

        // The guard companion is not installed: the bind finds no service, the kill still runs.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // Calling willDoKill with the alarm's own intent runs the same path the alarm would
        // trigger.
        kill.willDoKill(app, killIntent);
        // A null securityService shows that no companion service was bound.
        assertNull(K_CleanTaskForSecure.getInstance(app).securityService);
        // The shadow records the last package passed to killBackgroundProcesses, so this proves
        // the game was killed.
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
        // the kill broadcast is this app's own alarm: the receiver takes it from no other app
        new K_NotServiceListener(app);
        // The receiver must be registered for the kill action with the RECEIVER_NOT_EXPORTED bit
        // set in its flags.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.intentFilter.hasAction(K_Screen_Off_Kill.ACTION_CLEAN_TASK_KILL)
                && (w.flags & Context.RECEIVER_NOT_EXPORTED) != 0));
    }

    @Test
    public void c9_statisticsThrottleAndActivationTimeServedByProvider() throws Exception {
        // create() runs onCreate, which sets the state that the throttle checks read.
        StatisticsIntentService service = Robolectric.buildService(StatisticsIntentService.class).create().get();
        // Right after creation no upload is due. After the clock moves three minutes one is, so
        // the threshold lies between the two.
        assertFalse(service.isNeedUpload());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        assertTrue(service.isNeedUpload());
        service.setStati_time(System.currentTimeMillis());
        assertFalse(service.isNeedUpload()); // the first upload stored its day: no second one that day
        // Asking again gives the same answer, so the check itself does not reset the throttle.
        assertFalse(service.isNeedUpload());

        shadowOf(app.getSystemService(TelephonyManager.class)).setImei(0, "860000000000001");
        // An earlier WebView test installs Android's network-security trust provider, which trusts only
        // the system CAs; the stand-in server's certificate is in the JVM trust store the tests set.
        java.security.Security.removeProvider("AndroidNSSP");
        // Creating ActiveService starts the activation. Its result reaches the provider later,
        // which is why the cursor is polled.
        Robolectric.buildService(ActiveService.class).create();
        Uri info = Uri.parse("content://com.ddu.provider.shareProvider/info");
        // A one-slot array lets the polling lambda hand the last read value out.
        String[] active = new String[1];
        // Each poll opens the info row, reads the ACTIVE_TIME column and closes the cursor;
        // polling stops as soon as the value is non-empty.
        waitFor(() -> {
            try (Cursor c = app.getContentResolver().query(info, null, null, null, null)) {
                c.moveToFirst();
                active[0] = c.getString(c.getColumnIndexOrThrow(ShareContentProvider.Companion.getACTIVE_TIME()));
            }
            return !active[0].isEmpty();
        });
        // The value must have a four-digit year, two-digit month and day, and colon-separated
        // hours, minutes and seconds. The message shows what was actually read.
        assertTrue(active[0], active[0].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void c10_parentalControlReadsSettingsAndRefusesMissingCompanion() {
        // With neither settings key written, the status is UNKNOW.
        assertEquals(BRAccessStatus.UNKNOW, HCManager.getInstance().getBrowserAccessStatus(app));
        Settings.System.putInt(app.getContentResolver(), "tallalix_health_control_content_browser_no_access_enabled", 1);
        // The no-access flag alone gives BLACK_LIST.
        assertEquals(BRAccessStatus.BLACK_LIST, HCManager.getInstance().getBrowserAccessStatus(app));
        Settings.System.putInt(app.getContentResolver(), "tallalix_health_control_content_browser_allow_access_enabled", 1);
        // The no-access flag is still 1 here, so when both flags are set the allow flag wins and
        // gives WHITE_LIST.
        assertEquals(BRAccessStatus.WHITE_LIST, HCManager.getInstance().getBrowserAccessStatus(app));
        // Phone usage restrictions read as off while none of their settings are written.
        assertTrue(HCManager.getInstance().isPhoneUsageRestrictionsEnabled(app) == false);

        List<String> results = new ArrayList<>();
        // The results are asserted right after this call, so the callback must run before
        // HCApkCheck returns.
        SafetyChecker.HCApkCheck(app, (ok, msg) -> results.add(ok + ":" + msg));
        // With no companion installed the check fails, and the callback gets this exact message
        // about empty sha1, md5 and token values.
        assertEquals(List.of("false:failed : there are empty values in sha1, md5 and token"), results);
    }

    @Test
    public void c11_blurViewDrawsBlurredWallpaperAndFollowsChange() throws Exception {
        // A 64×64 image, black for x below 32 and white from 32, so a blur must give intermediate
        // values near the boundary.
        Bitmap wallpaper = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                wallpaper.setPixel(x, y, x < 32 ? Color.BLACK : Color.WHITE);
            }
        }
        WallpaperManager.getInstance(app).setBitmap(wallpaper);
        // the provider is a process singleton: one made by an earlier test (the launcher's left screen)
        // listens on that test's application
        org.robolectric.util.ReflectionHelpers.setStaticField(BlurWallpaperProvider.class, "instance", null);
        // The blur view is attached to a live activity before the provider is fetched and rebuilt.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BlurWallpaperView view = new BlurWallpaperView(activity);
        activity.setContentView(view, new FrameLayout.LayoutParams(-1, -1));
        BlurWallpaperProvider provider = BlurWallpaperProvider.getInstance(app);
        // updateWallpaper rebuilds the blurred copy off the main thread. The wait ends once pixel
        // (0,0) is black, and that pixel is far from the boundary, so it stays black after the
        // blur.
        provider.updateWallpaper();
        waitFor(() -> provider.getWallpaper() != null && provider.getWallpaper().getPixel(0, 0) == Color.BLACK);
        Bitmap blurred = provider.getWallpaper();
        // Pixel (30,10) is two columns left of the boundary at x=32, so the blur mixes white into
        // it and it is neither pure black nor pure white.
        int edge = blurred.getPixel(30, 10);
        assertNotEquals(Color.BLACK, edge);
        assertNotEquals(Color.WHITE, edge);

        // A uniform red image blurs to itself, so pixel (0,0) turning red proves the provider
        // reloaded after the broadcast.
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        WallpaperManager.getInstance(app).setBitmap(red);
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        waitFor(() -> provider.getWallpaper().getPixel(0, 0) == Color.RED);
        assertEquals(Color.RED, provider.getWallpaper().getPixel(0, 0));
    }

    @Test
    public void c12_cleanWidgetOnHomeScreenStopsBackgroundAppsAndShowsAmount() throws Exception {
        installUserApp("com.example.reader");
        ActivityManager am = app.getSystemService(ActivityManager.class);
        List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<>();
        // The app's own package (pid 201) and the reader (pid 202) both run as cached processes.
        running.add(process(201, app.getPackageName()));
        running.add(process(202, "com.example.reader"));
        shadowOf(am).setProcesses(running);
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        mem.availMem = 1000L * 1024 * 1024;
        // Available memory is the same 1000 MiB before and after the clean, so the freed amount
        // comes out as 0, as asserted below.
        shadowOf(am).setMemoryInfo(mem);
        DeviceApps.installAll(app);
        TallalixLauncher launcher = LauncherIdle.startHome(app);

        // Adds the widget by its picker label and returns its host view on the workspace.
        LauncherAppWidgetHostView host = WidgetPicker.add(launcher, "One-tap clean");
        CleanWidgetView widget = host.findViewById(com.DDU.launcher.R.id.clean_widget);
        widget.performClick();
        // lastFreed stays negative until a clean finishes, so this waits for the first clean.
        waitFor(() -> widget.getLastFreed() >= 0);
        // The last package handed to killBackgroundProcesses is the reader.
        assertEquals("com.example.reader", shadowOf(am).getBackgroundPackage());
        assertEquals(0, widget.getLastFreed());
        // Looks through the widget's direct children for a TextView whose text ends with "freed".
        boolean shown = false;
        for (int i = 0; i < widget.getChildCount(); i++) {
            if (widget.getChildAt(i) instanceof TextView
                    && ((TextView) widget.getChildAt(i)).getText().toString().endsWith("freed")) {
                shown = true;
            }
        }
        assertTrue(shown);

        // its favorites row brings it back when the home screen loads again
        launcher.getModel().forceReload();
        LauncherIdle.idle();
        // The host's tag holds the screen and cell where the widget was saved.
        ItemInfo item = (ItemInfo) host.getTag();
        View again = launcher.getWorkspace().getScreenWithId(item.screenId).getChildAt(item.cellX, item.cellY);
        // A different view object at the same cell shows the widget was inflated anew from its
        // row, and the next line shows it is still the clean widget.
        assertNotEquals(host, again);
        assertNotNull(again.findViewById(com.DDU.launcher.R.id.clean_widget));
    }
}
