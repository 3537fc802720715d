/*
 * Tests the shared layer under Robolectric: the settings provider, Partner resource lookups,
 * Router's screen starts, analytics forwarding and consent-gated reporting, the SM-encrypting HTTP
 * client, the consent dialog with its agreement page, the initializer chosen by manifest tag, and
 * WorkManager scheduling. setUp calls StandInServer.start before each test, and the reporting test
 * reads the per-source counts through received and waitForReports. tearDown restores the static
 * MCP config and the launcher protocol flags, because they are process-wide and would otherwise
 * carry into later tests. standInKeys builds an SMConfig from a properties file located by the
 * standin.data system property.
 */
package com.tallalix.freemelite.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.tallalix.commonxy.XyMainUtil;
import com.tallalix.commonxy.XySharePreference;
import com.tallalix.commonxy.XySpanStyle;
import com.tallalix.commonxy.activity.XyDetailActivity;
import com.tallalix.commonxy.dialog.XyMainDialog;
import com.tallalix.commonxy.view.XyMainView;
import com.tallalix.freemelite.common.analytics.AbsAnalytics;
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.analytics.LiteMcpReportManager;
import com.tallalix.freemelite.common.http.HttpManager;
import com.tallalix.freemelite.common.http.smconfig.McpSMConfig;
import com.tallalix.freemelite.common.http.smconfig.SMConfig;
import com.tallalix.freemelite.common.location.LocationStateManager;
import com.tallalix.freemelite.common.location.OverseaLocationManager;
import com.tallalix.freemelite.common.setting.TallalixSettings;
import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.utils.CustomInitializer;
import com.tallalix.work.Manager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Jobs C1-C6, C13, C14 of the shared layer. */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        standin.StandInServer.start();
    }

    @After
    public void tearDown() {
        // c4 and c5 replace the MCP config and c4 changes the protocol flags, so a fresh
        // McpSMConfig and agreed-but-not-clicked flags are put back.
        HttpManager.putConfig(HttpManager.TAG_MCP, new McpSMConfig());
        TallalixSettings.isLauncherProtocolClicked = false;
        TallalixSettings.isLauncherProtocolAgreed = true;
    }

    /** The stand-in key set of data/common/sm_keys.properties, for the keys the code leaves out. */
    static SMConfig standInKeys(String privateKey) throws Exception {
        Properties p = new Properties();
        // The path is built from the standin.data system property; if that property is unset, the
        // path begins with null and the load throws.
        try (InputStream in = new FileInputStream(System.getProperty("standin.data") + "/common/sm_keys.properties")) {
            p.load(in);
        }
        return new SMConfig() {
            public String getSm2Key() { return p.getProperty("sm2_public"); }
            // A non-null privateKey replaces only the SM2 private key, so c5 can sign with a key
            // that does not pair with the public key while the SM4 key stays the same.
            public String getSm2PriKey() { return privateKey != null ? privateKey : p.getProperty("sm2_private"); }
            public String getSm4Key() { return p.getProperty("sm4_key"); }
        };
    }

    private static JSONObject received(String source) throws Exception {
        // The JSON answer for a source carries at least count and encrypted, which the callers
        // read.
        HttpURLConnection c = (HttpURLConnection) new URL("http://stats.example:8600/v2/received?source=" + source).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Polls every 100 ms for up to 100 tries, about ten seconds, until count reaches the wanted
     * number. It returns the last answer either way, so the caller's assertion reports any
     * shortfall.
     */
    private static JSONObject waitForReports(String source, int count) throws Exception {
        JSONObject r = received(source);
        for (int i = 0; i < 100 && r.getInt("count") < count; i++) {
            Thread.sleep(100);
            r = received(source);
        }
        return r;
    }

    @Test
    public void c1_settingsProviderStoresValuesAndNotifiesObserver() {
        List<Uri> changes = new ArrayList<>();
        // The observer covers the theme key only, with notifyForDescendants false, so the boolean
        // and int writes to other keys must not add to changes.
        app.getContentResolver().registerContentObserver(TallalixSettings.getUriFor("launcher.theme_package"), false,
                new ContentObserver(null) {
                    @Override
                    public void onChange(boolean selfChange, Uri uri) {
                        changes.add(uri);
                    }
                });
        // A key that was never written returns the given default.
        assertEquals("def", TallalixSettings.getString(app.getContentResolver(), "launcher.theme_package", "def"));

        TallalixSettings.putString(app.getContentResolver(), "launcher.theme_package", "com.tallalix.theme.blue");
        TallalixSettings.putBoolean(app.getContentResolver(), "launcher_wallpaper_scroll_enabled", true);
        TallalixSettings.putInt(app.getContentResolver(), "launcher.app_icon_size_px", 96);

        assertEquals("com.tallalix.theme.blue", TallalixSettings.getString(app.getContentResolver(), "launcher.theme_package"));
        assertTrue(TallalixSettings.getBoolean(app.getContentResolver(), "launcher_wallpaper_scroll_enabled"));
        assertEquals(96, TallalixSettings.getInt(app.getContentResolver(), "launcher.app_icon_size_px"));
        // An int key that was never written reads as -1 through the two-argument getInt.
        assertEquals(-1, TallalixSettings.getInt(app.getContentResolver(), "launcher.app_label_size_px"));
        assertEquals(1, changes.size());
        assertEquals(TallalixSettings.getUriFor("launcher.theme_package"), changes.get(0));
    }

    @Test
    public void c2_partnerReadsOwnResourcesByNameWithoutPartnerPackage() {
        // With no separate partner package, Partner reads from the app's own package and looks
        // values up by resource name.
        assertEquals(app.getPackageName(), Partner.getPackageName(app));
        assertTrue(Partner.getBoolean(app, Partner.DEF_UNFOLDER_ITEM_ENABLE));
        // A false result despite a true default shows that the resource exists and holds false.
        assertFalse(Partner.getBoolean(app, Partner.LEFT_NEWS_PAGE_SUPPORT_SERVER, true));
        // Unknown names fall back to the given defaults: true here, and 7 for the integer.
        assertTrue(Partner.getBoolean(app, "no_such_flag", true));
        assertEquals(7, Partner.getInteger(app, "no_such_integer", 7));
        assertEquals("Launcher", Partner.getString(app, "tallalix_product_name"));
        // An existing empty array gives length 0, while a missing array gives null.
        assertEquals(0, Partner.getStringArray(app, "def_widget_black_list").length);
        assertNull(Partner.getStringArray(app, "no_such_array"));
    }

    @Test
    public void c3_routerStartsNamedScreensAndSurvivesMissingTargets() {
        // no splash ad slot (CommonPreferences outlives a test: the theme club's splash tests turn it on)
        CommonPreferences.get().put("theme_splash_adslot_switch", 0);
        Router.startThemeClubActivity(app, Router.THEMECLUB_TYPE_WALLPAPER);
        Intent theme = shadowOf(app).getNextStartedActivity();
        assertEquals(Router.THEME_MAIN_ACTIVITY, theme.getComponent().getClassName());
        assertEquals(Router.THEME_CLUB_ACTION, theme.getAction());
        // The type travels as an int extra under EXTRA_KEY_THEMECLUB, and the -1 fallback would
        // expose a missing extra.
        assertEquals(Router.THEMECLUB_TYPE_WALLPAPER, theme.getIntExtra(Router.EXTRA_KEY_THEMECLUB, -1));

        Router.startWeatherActivity(app);
        assertEquals(new ComponentName(app, "com.tallalix.weather.self.WeatherDetailActivity"),
                shadowOf(app).getNextStartedActivity().getComponent());

        Bundle extras = new Bundle();
        extras.putString(Router.EXTRA_SEARCH_KEYWORD, "weather");
        extras.putInt(Router.EXTRA_SEARCH_TYPE, 1);
        // The extras become the intent's data URI, made of SEARCH_URI_PREFIX, then the type, then
        // the keyword. For example, type 1 and keyword weather give the prefix followed by
        // 1/weather.
        Router.startSearchActivity(app, extras);
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(Router.SEARCH_ACTIVITY_ACTION, search.getAction());
        assertEquals(Uri.parse(Router.SEARCH_URI_PREFIX + "1/weather"), search.getData());

        Router.startBrowser(app, "example.org/page", true, false);
        assertEquals(Uri.parse("http://example.org/page"), shadowOf(app).getNextStartedActivity().getData());

        // With activity checks on, targets that no installed app offers are refused: nothing throws.
        shadowOf(app).checkActivities(true);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents that
        // nothing resolves. These calls pass only if Router catches that, and the null check
        // confirms nothing was recorded as started.
        Router.startDiscoveryActivity(app);
        Router.startBrowser(app, "https://example.org", true, false);
        Router.startBigLauncherActivity(app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void c4_analyticsForwardsEventsAndReportsOnlyAfterAgreement() throws Exception {
        List<String> events = new ArrayList<>();
        // The expected list shows the theme-start event, with its map printed by Map.toString,
        // ahead of the initialize call made when AnalyticsInitializer runs.
        AnalyticsDelegate.preInit(app, new AbsAnalytics() {
            public void onEvent(android.content.Context c, String name) { events.add(name); }
            public void onEventWithParams(android.content.Context c, String name, Map<String, String> map) { events.add(name + map); }
            public void onKeyValueEvent(android.content.Context c, String k, String v) { }
            public void onCreate(android.app.Activity a) { }
            public void onPause(android.app.Activity a) { }
            public void onResume(android.app.Activity a) { }
            public void initialize(android.content.Context c) { events.add("init"); }
        });
        Router.startThemeClubActivity(app);
        androidx.startup.AppInitializer.getInstance(app).initializeComponent(AnalyticsInitializer.class);
        assertEquals(List.of("ThemeStartMethodEvent{ThemeStartMethodType=theme_start}", "init"), events);

        // Counts are compared against their values at the start of the test rather than against
        // zero.
        int before = received("desk_screen_enter").getInt("count");
        int encryptedBefore = received("desk_screen_enter").getInt("encrypted");
        // The protocol is clicked but not agreed, so the report with index 0 must not be sent.
        TallalixSettings.isLauncherProtocolClicked = true;
        TallalixSettings.isLauncherProtocolAgreed = false;
        LiteMcpReportManager.oneTwoScreenReport(app, "left", 0);
        // After agreement, and with the keys from standInKeys configured, the report with index 1
        // is sent.
        TallalixSettings.setProtocolResult(TallalixSettings.LAUNCHER_PROTOCOL_AGREE);
        HttpManager.putConfig(HttpManager.TAG_MCP, standInKeys(null));
        LiteMcpReportManager.oneTwoScreenReport(app, "left", 1);

        // waitForReports returns once one more report is counted. The extra 300 ms then checks
        // that no second report arrives late, and the counted report must also be counted as
        // encrypted.
        JSONObject r = waitForReports("desk_screen_enter", before + 1);
        Thread.sleep(300);
        assertEquals(before + 1, received("desk_screen_enter").getInt("count"));
        assertEquals(encryptedBefore + 1, r.getInt("encrypted"));
    }

    @Test
    public void c5_taggedRequestIsEncryptedAndSignedUntaggedPassesUntouched() throws Exception {
        HttpManager.putConfig(HttpManager.TAG_MCP, standInKeys(null));
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        // The tag marks the request for the SM client to encrypt and sign. The answer's source
        // must come back unchanged, '+' included.
        Request tagged = new Request.Builder().url(LiteMcpReportManager.SEND_URL).tag(HttpManager.TAG_MCP)
                .post(RequestBody.create(json, "{\"source\":\"c5_tagged_+8613800000000\"}")).build();
        try (Response r = HttpManager.buildSmHttpClient().newCall(tagged).execute()) {
            JSONObject answer = new JSONObject(r.body().string());
            assertEquals(0, answer.getInt("code"));
            assertTrue(answer.getBoolean("encrypted"));
            assertEquals("c5_tagged_+8613800000000", answer.getString("source")); // a '+' stays a '+'
        }

        // An untagged request goes out without a sign header, and its answer reports it as not
        // encrypted.
        Request plain = new Request.Builder().url(LiteMcpReportManager.SEND_URL)
                .post(RequestBody.create(json, "{\"source\":\"c5_plain\"}")).build();
        try (Response r = HttpManager.buildSmHttpClient().newCall(plain).execute()) {
            assertNull(r.request().header("sign"));
            assertFalse(new JSONObject(r.body().string()).getBoolean("encrypted"));
        }

        // A body signed with another key is refused by the server; the refusal passes through.
        String otherKey = new com.tallalix.lite.encrypt.sm2.SM2Util().bytesToHex(
                ((java.security.interfaces.ECPrivateKey) new com.tallalix.lite.encrypt.sm2.SM2Util()
                        .generateSm2KeyPair().getPrivate()).getS().toByteArray()).replaceFirst("^00", "");
        // The key is a freshly generated SM2 private scalar in hex, with the leading 00 sign byte
        // from toByteArray removed. It does not pair with the configured public key, and the 403
        // reaches the caller as an ordinary response, not as an exception.
        HttpManager.putConfig(HttpManager.TAG_MCP, standInKeys(otherKey));
        try (Response r = HttpManager.buildSmHttpClient().newCall(tagged).execute()) {
            assertEquals(403, r.code());
        }
    }

    @Test
    public void c6_consentViewStoresAgreementAndLinkOpensAgreementPage() {
        ActivityController<androidx.fragment.app.FragmentActivity> host =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        String url = "https://privacy.example/app/privacyPolicy.html";
        SpannableStringBuilder text = new SpannableStringBuilder("Read the agreement");
        // Characters 9 to 18 of "Read the agreement" are the word agreement, so only that word is
        // clickable.
        text.setSpan(XySpanStyle.clickSpan(host.get(), url), 9, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        List<String> calls = new ArrayList<>();
        // The builder takes the styled text and the callbacks that the view calls on agree and on
        // cancel.
        XyMainUtil util = new XyMainUtil.Builder().spann(text).viewInterface(new XyMainView.XyMainViewInterface() {
            public void agree() { calls.add("agree"); }
            public void cancel() { calls.add("cancel"); }
        }).build();
        XyMainDialog dialog = new XyMainDialog(host.get(), util);
        dialog.show();
        XyMainView view = dialog.getXyMainView();
        TextView content = view.findViewById(com.tallalix.commonxy.R.id.content);
        assertEquals("Read the agreement", content.getText().toString());

        // The stored consent starts false in the fresh test application; agreeing sets it to true
        // and calls agree exactly once.
        assertFalse(XySharePreference.getINSTANCE(app).getValue());
        view.findViewById(com.tallalix.commonxy.R.id.agree).performClick();
        assertTrue(XySharePreference.getINSTANCE(app).getValue());
        assertEquals(List.of("agree"), calls);

        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // Clicking the span starts XyDetailActivity from the host. Building that activity from the
        // recorded intent shows that its WebView loaded the span's URL.
        spans[0].onClick(content);
        Intent detail = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(XyDetailActivity.class.getName(), detail.getComponent().getClassName());
        XyDetailActivity page = Robolectric.buildActivity(XyDetailActivity.class, detail).setup().get();
        WebView web = page.findViewById(com.tallalix.commonxy.R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void c6_disagreeDialogCancelClosesDialog() {
        Intent detail = new Intent(app, XyDetailActivity.class)
                .putExtra(XyDetailActivity.XY_URL, "https://privacy.example/app/privacyPolicy.html")
                .putExtra(XyDetailActivity.TIP_TEXT, "Disagree with the agreement?");
        XyDetailActivity page = Robolectric.buildActivity(XyDetailActivity.class, detail).setup().get();
        // Clicking more and then the page's cancel brings up a dialog, which is taken as the
        // latest one.
        page.findViewById(com.tallalix.commonxy.R.id.more).performClick();
        page.findViewById(com.tallalix.commonxy.R.id.cancel).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's own cancel dismisses it and leaves the page running.
        dialog.findViewById(com.tallalix.commonxy.R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(page.isFinishing());
    }

    @Test
    public void c13_customInitializerRunsInitializerNamedByManifestTag() throws Exception {
        // Both initializer registries are process singletons; start them afresh for this app.
        CustomInitializer.instance = null;
        // AndroidX AppInitializer keeps its instance in the private static sInstance; clearing it
        // through reflection makes the next getInstance build a fresh one.
        java.lang.reflect.Field startup = androidx.startup.AppInitializer.class.getDeclaredField("sInstance");
        startup.setAccessible(true);
        startup.set(null, null);
        // The listener list is static and may already hold entries from earlier tests, so the
        // counts are taken relative to its current size.
        int before = LocationStateManager.listeners.size();
        CustomInitializer.getInstance(app).discoverAndInitialize("no_such_tag");
        assertEquals(before, LocationStateManager.listeners.size());
        // The location_launcher tag leads to one OverseaLocationManager being appended to the
        // listeners.
        CustomInitializer.getInstance(app).discoverAndInitialize("location_launcher");
        assertEquals(before + 1, LocationStateManager.listeners.size());
        assertTrue(LocationStateManager.listeners.get(before) instanceof OverseaLocationManager);
    }

    @Test
    public void c14_periodicWorkerIsEnqueuedWithWorkManager() throws Exception {
        java.util.concurrent.ExecutorService serial = java.util.concurrent.Executors.newSingleThreadExecutor();
        // The one single-thread executor serves as both the work and the task executor, so
        // WorkManager's internal steps run one after another.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(serial).setTaskExecutor(serial).build());
        Manager.doMyWork(app);
        // Exactly one unique work named Live_Work2 must exist, still ENQUEUED. WorkRequest
        // builders add the worker's class name as a tag, which is how the NetWork check works.
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("Live_Work2").get();
        assertEquals(1, infos.size());
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
        assertTrue(infos.get(0).getTags().contains(com.tallalix.work.NetWork.class.getName()));
    }
}
