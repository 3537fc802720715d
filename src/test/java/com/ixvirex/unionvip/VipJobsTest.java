/*
 * Drives CommunicationManager's VIP membership flows under Robolectric against a
 * CommunicationService and an OldInfoProvider registered through the package manager shadow. setUp
 * calls StandInServer.start and resets the singleton's connection and pending requests, because
 * CommunicationManager.INSTANCE outlives each test's application. installCompanion makes the
 * service bindable and registers this package's signature digest with the provider. Most tests
 * call initVipData and then poll with await, which idles the main looper between checks, until
 * answers reach a Heard listener or the LiveData values. The tests run in name order.
 */
package com.ixvirex.unionvip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.ixvirex.unionvipfusionclientlib.CommunicationManager;
import com.ixvirex.unionvipfusionclientlib.R;
import com.ixvirex.unionvipfusionclientlib.VipConfigService;
import com.ixvirex.unionvipfusionclientlib.VipListener;
import com.ixvirex.unionvipfusionclientlib.data.LoginInfo;
import com.ixvirex.unionvipfusionclientlib.data.LoginRequest;
import com.ixvirex.unionvipfusionclientlib.data.MealExpire;
import com.ixvirex.unionvipfusionclientlib.data.remote.model.ApiResponse;
import com.ixvirex.unionvipfusionclientlib.data.remote.model.PhoneLoginResponse;
import com.ixvirex.unionvipfusionclientlib.ui.PhoneLoginActivity;
import com.ixvirex.unionvipfusionclientlib.util.AppSigning;
import com.ixvirex.unionvipfusionclientlib.util.PhoneLoginBuild;
import com.ixvirex.unionvipfusionclientlib.util.Utils;
import com.zhuoyi.security.lite.huawei.CommunicationService;
import com.zhuoyi.security.lite.huawei.OldInfoProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import kotlin.Unit;
import standin.StandInServer;

/** Jobs V1-V6 of the VIP membership library (com.ixvirex.unionvipfusionclientlib). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JVM's TLS, which trusts the stand-in server's certificate
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VipJobsTest {
    private Application app;
    private String pkg;
    /**
     * A process-wide singleton whose state carries from test to test, which is why setUp clears
     * it.
     */
    private final CommunicationManager vip = CommunicationManager.INSTANCE;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        app = ApplicationProvider.getApplicationContext();
        pkg = app.getPackageName();
        OldInfoProvider.reset();
        vip.setServiceConnection(null); // the last test's connection went with its application
        // Unbinding and clearing the queued requests keep anything left from an earlier test from
        // being answered during this one.
        vip.unBinderService(app);
        vip.getPendingRequests().clear();
        // TallalixLauncherApp's start has called init and initVip for the app's package
    }

    /** The security-guard companion stand-in, as installed on a phone: nobody signed in. */
    private void installCompanion() {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Registering the service info and its intent filter lets the library resolve the service
        // by action. setComponentNameAndServiceForBindService then makes bindService return the
        // binder of a real CommunicationService instance.
        pm.addOrUpdateService(CommunicationService.serviceInfo());
        pm.addIntentFilterForService(CommunicationService.component(), CommunicationService.intentFilter());
        shadowOf(app).setComponentNameAndServiceForBindService(CommunicationService.component(),
                Robolectric.setupService(CommunicationService.class).onBind(new Intent(CommunicationService.ACTION)));
        // v3 also writes the close time into this provider under the same AUTHORITY.
        Robolectric.setupContentProvider(OldInfoProvider.class, OldInfoProvider.AUTHORITY);
        // The package is given a fixed signature, and the MD5 that AppSigning computes from it is
        // handed to trustSignature, so the provider and the library work from the same digest.
        pm.getInternalMutablePackageInfo(pkg).signatures = new Signature[] {new Signature("30820122")};
        OldInfoProvider.trustSignature(AppSigning.INSTANCE.getMD5(app, pkg));
    }

    /**
     * Polls every 20 ms for up to 15 seconds and runs the queued main-looper tasks each round, so
     * callbacks posted to the main thread get delivered. The final idle flushes any work posted
     * together with the answer, and fail throws, which ends the loop.
     */
    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The lists are CopyOnWriteArrayList because callbacks may arrive on another thread while
     * await reads them.
     */
    private static final class Heard extends VipListener {
        final List<LoginInfo> logins = new CopyOnWriteArrayList<>();
        final List<MealExpire> meals = new CopyOnWriteArrayList<>();

        Heard(String vipPkg) {
            super(vipPkg);
        }

        @Override
        public void notifyLoginInfoBean(LoginInfo loginInfo) {
            logins.add(loginInfo);
        }

        @Override
        public void notifyMealExpireBean(MealExpire mealExpire) {
            meals.add(mealExpire);
        }
    }

    @Test
    public void v1_searchModuleReadsNotVip() throws Exception {
        // companion absent: no record at all, which the search module reads as "not VIP"
        assertNull(vip.getMealExpireInfoValue(pkg));

        installCompanion();
        vip.initVipData(pkg);
        // The wait watches the LiveData value; once that value is set, getMealExpireInfoValue
        // returns a record.
        await("the companion's membership answer", () -> vip.getUserAndDeviceMealExpireInfo(pkg).getValue() != null);
        MealExpire meal = vip.getMealExpireInfoValue(pkg);
        assertNotNull(meal);
        // Nobody is signed in on the companion side, so the record it returns must not count as
        // VIP.
        assertFalse(Utils.INSTANCE.isVipNotCheckLogin(meal));
    }

    @Test
    public void v1_rules_timeLimitedOrLoggedOutRecordsAreNotVip() {
        long now = vip.getServerData().getMServerTime();
        // a membership that ran out on the server's clock, or while that clock is unknown
        assertFalse(Utils.INSTANCE.isVipNotCheckLogin(new MealExpire("id", "normal", now - 1000, "")));
        // A server time of -1 rejects even a record that ends at Long.MAX_VALUE.
        vip.getServerData().setMServerTime(-1L);
        assertFalse(Utils.INSTANCE.isVipNotCheckLogin(new MealExpire("id", "tryOut", Long.MAX_VALUE, "")));
        // The time is put back because getServerData belongs to the shared singleton, and later
        // tests read it.
        vip.getServerData().setMServerTime(now);
        // the logged-in check needs an open id, whatever the record says
        assertFalse(Utils.INSTANCE.isVip(new MealExpire("", "lifelong", 0L, "")));
    }

    @Test
    public void v2_loginAndLogoutThroughCompanionHearNotLoggedIn() throws Exception {
        // companion absent: the login is not sent anywhere
        vip.initVipData(pkg);
        // Without the companion, nothing gets bound, and the shadow's list of bound connections
        // stays empty.
        vip.login(new LoginRequest(true, false, pkg, "", true));
        // Idling first lets any posted bind attempt run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

        installCompanion();
        vip.initVipData(pkg);
        Heard heard = new Heard(pkg);
        vip.registerListener(heard);
        vip.login(new LoginRequest(true, false, pkg, "", true));
        await("login answer", () -> heard.logins.size() >= 1);
        // The last login answer carries an empty open id, which matches the signed-out companion,
        // so isLogin stays false.
        assertEquals("", heard.logins.get(heard.logins.size() - 1).getOpenID());
        assertFalse(vip.isLogin(pkg));

        // Clearing first makes the wait below catch a record produced by the logout rather than
        // one left over from initVipData.
        heard.meals.clear();
        vip.logout("{}");
        await("logout answer", () -> !heard.meals.isEmpty());
        // Logout yields an all-empty record: empty id and type, and an end time of 0.
        assertEquals(new MealExpire("", "", 0L, ""), heard.meals.get(0));
        assertFalse(vip.isLogin(pkg));
    }

    @Test
    public void v3_vipDialogsShowAndTheThrottleHoldsTheSecondBack() throws Exception {
        installCompanion();
        vip.initVipData(pkg);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // On a FragmentActivity the dialogs are DialogFragments found by tag; the plain Activity
        // below gets ordinary Dialogs, which are read through ShadowDialog.
        vip.showFreeVipDialog(activity, pkg, "", () -> Unit.INSTANCE);
        vip.showExpirationVipDialog(activity, pkg, "");
        // Idling lets the fragment transactions commit before the tags are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(activity, "VipFreeDialogFragment", app.getString(R.string.vip_dialog_free_title));
        assertShows(activity, "VipExpirationDialogFragment", app.getString(com.DDU.launcher.R.string.vip_expiration_title));

        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        vip.showFreeVipDialog(plain, pkg, "", () -> Unit.INSTANCE);
        assertShows(ShadowDialog.getLatestDialog(), app.getString(R.string.vip_dialog_free_title));
        vip.showExpirationVipDialog(plain, pkg, "");
        assertShows(ShadowDialog.getLatestDialog(), app.getString(com.DDU.launcher.R.string.vip_expiration_title));

        // the upsell dialog: shown once, then held back for 24 hours
        vip.showVipDialog(activity, pkg, "");
        // showVipDialog answers asynchronously, so the test polls for the fragment.
        await("the upsell dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("InvisibleFragment") != null);
        assertShows(activity, "InvisibleFragment", app.getString(R.string.vip_dialog_title));
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("InvisibleFragment")).dismissNow();
        // A second request right after the close is held back, and after two seconds no fragment
        // with that tag exists.
        vip.showVipDialog(activity, pkg, "");
        long until = System.currentTimeMillis() + 2000;
        // Here await serves as a two-second pause that keeps the main looper running.
        await("two seconds", () -> System.currentTimeMillis() > until);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("InvisibleFragment"));
        // a day after the close, it shows again
        ContentValues dayAgo = new ContentValues();
        dayAgo.put("key", "adclose");
        // The adclose time is set to 24 hours plus one minute ago, that is now minus 86,400,000
        // minus 60,000 ms. The extra minute puts it clearly past the 24-hour hold, so the next
        // request shows the dialog.
        dayAgo.put("val", System.currentTimeMillis() - 86_400_000L - 60_000L);
        app.getContentResolver().insert(Uri.parse("content://" + OldInfoProvider.AUTHORITY + "/client/time"), dayAgo);
        vip.showVipDialog(activity, pkg, "");
        await("the upsell dialog, a day later", () -> activity.getSupportFragmentManager().findFragmentByTag("InvisibleFragment") != null);
    }

    /**
     * Both overloads read the title from R.id.vip_dialog_title. The fragment overload first
     * requires that a fragment exists under the tag and that its dialog is showing.
     */
    private static void assertShows(Dialog dialog, String title) {
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.vip_dialog_title)).getText().toString());
    }

    private static void assertShows(FragmentActivity activity, String tag, String title) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        assertTrue(dialog.getDialog().isShowing());
        TextView shown = dialog.requireView().findViewById(R.id.vip_dialog_title);
        assertEquals(title, shown.getText().toString());
    }

    @Test
    public void v4_vipConfigServiceStartsTheLogin() throws Exception {
        installCompanion();
        vip.initVipData(pkg);
        Heard heard = new Heard(pkg);
        vip.registerListener(heard);
        // The test waits for the first membership record and then clears the logins, so only the
        // answer to the service's login is counted.
        await("the first answers", () -> !heard.meals.isEmpty());
        heard.logins.clear();

        Intent start = new Intent(app, VipConfigService.class)
                .putExtra("goto.vip.center.page", true).putExtra("mealExpireName", "year");
        // The intent carries the goto.vip.center.page flag and a meal name, and startCommand
        // delivers it with flags 0 and start id 1. The test checks only that a login answer
        // follows.
        Robolectric.buildService(VipConfigService.class, start).create().startCommand(0, 1);
        await("the login's answer", () -> !heard.logins.isEmpty());
        assertEquals("", heard.logins.get(0).getOpenID());
    }

    @Test
    public void v5_phoneLoginChecksTheNumberAsksForACodeAndReportsTheResult() throws Exception {
        AtomicReference<ApiResponse<PhoneLoginResponse>> result = new AtomicReference<>();
        // The started intent is taken from the application shadow, so PhoneLoginActivity is built
        // with whatever extras PhoneLoginBuild.start put into it.
        PhoneLoginBuild.start(app, result::set);
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView phone = activity.findViewById(R.id.et_phone_num);
        TextView code = activity.findViewById(R.id.etVerificationCode);
        TextView getCode = activity.findViewById(R.id.getVerifiedBtn);
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);

        // Clicking with an empty number must be refused with the empty-number toast.
        getCode.performClick();
        await("empty number refused", () -> app.getString(R.string.empty_phone_number).equals(ShadowToast.getTextOfLatestToast()));
        phone.setText("1380013");
        // Seven digits keep the button disabled, but performClick still runs the listener, so the
        // handler's own check produces the invalid-number toast.
        assertFalse(getCode.isEnabled());
        getCode.performClick();
        await("short number refused", () -> app.getString(R.string.invalid_phone_number).equals(ShadowToast.getTextOfLatestToast()));

        phone.setText("13800138000");
        // Eleven digits enable the button.
        assertTrue(getCode.isEnabled());
        getCode.performClick();
        await("code sent", () -> app.getString(R.string.send_phone_success).equals(ShadowToast.getTextOfLatestToast()));

        code.setText("abcdef"); // not the code the server sent
        activity.findViewById(R.id.loginBtn).performClick();
        await("login result", () -> result.get() != null);
        // A code that does not match reaches the callback as an ApiResponse with code 411.
        assertEquals(411, result.get().getCode());
    }

    @Test
    public void v6_serverClockComesFromTheVipServer() throws Exception {
        installCompanion();
        vip.initVipData(pkg);
        // the companion names the date URL; the clock is fetched from it at most every 3 minutes
        await("server clock", () -> !vip.getServerData().getMServerUrl().isEmpty() && vip.getServerData().getMServerTime() > 0);
        assertEquals("https://vip-server.example/api/v1/unionVip/getServerDate", vip.getServerData().getMServerUrl());
        // The fetched time must lie within 60,000 ms of the JVM clock.
        assertTrue(Math.abs(vip.getServerData().getMServerTime() - System.currentTimeMillis()) < 60_000);
    }
}
