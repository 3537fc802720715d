/*
 * Drives GoogleAdUtils.addBannerAd for one slot through three setups and checks what comes back
 * each time. The same container and callback are used throughout, and the callback records every
 * reported result in order. The setups are an uninitialised SDK, a slot with a unit but no switch,
 * and a switched-on slot. They build on one another, so the calls must run in this order.
 */
package com.tallalix.launcher.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.launcher.googlead.BannerAdCallBack;
import com.tallalix.launcher.googlead.GoogleAdUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/** F13: ads request their configured slot and take the failure path offline. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdsJobsTest {

    @Test
    public void f13_bannerForConfiguredSlotFailsOfflineAndReportsNoAd() {
        Context context = ApplicationProvider.getApplicationContext();
        String slot = GoogleAdUtils.SEARCH_PRE_ADSLOT;
        // Keeps every getData result in call order, so the asserts can tell a second false answer
        // apart from no answer at all.
        List<Boolean> results = new ArrayList<>();
        BannerAdCallBack callBack = new BannerAdCallBack() {
            @Override
            public void getData(boolean success) {
                results.add(success);
            }

            @Override
            public void adClose() {
            }
        };
        FrameLayout container = new FrameLayout(context);

        // the SDK's state is process-wide (another test may have started it): a fresh process's
        org.robolectric.util.ReflectionHelpers.setStaticField(GoogleAdUtils.class, "adInitSuccess", false);
        org.robolectric.util.ReflectionHelpers.setStaticField(GoogleAdUtils.class, "initializing", false);
        // before the SDK is ready the call only starts initialisation
        GoogleAdUtils.addBannerAd(context, slot, container, callBack);
        // In PAUSED looper mode, posted work runs only when the main looper is idled, so each call
        // is followed by idle() before the results are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), results);

        // the slot is not switched on by its config: no request, no answer
        CommonPreferences.get().put(slot, "unit-" + slot);
        GoogleAdUtils.addBannerAd(context, slot, container, callBack);
        shadowOf(Looper.getMainLooper()).idle();
        // Still one entry: the second call gave no callback at all, not even a failure.
        assertEquals(1, results.size());

        // With the switch tag set to 1 and the total and per-slot click counts stored (5 and 2),
        // the third call goes on to a request, which the asserts below show fails offline.
        CommonPreferences.get().put(slot + GoogleAdUtils.ADCONFIG_SWITCH_TAG, 1);
        CommonPreferences.get().put(GoogleAdUtils.AD_TOTAL_CLICK_COUNT, 5);
        CommonPreferences.get().put(slot + GoogleAdUtils.ADCONFIG_CLICK_COUNT, 2);
        GoogleAdUtils.addBannerAd(context, slot, container, callBack);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false, false), results);
        // A failed load leaves the container without any view.
        assertEquals(0, container.getChildCount());
        // A positive time under the slot's time tag shows that the request path ran, even though
        // no ad arrived.
        assertTrue(CommonPreferences.get().getLong(slot + GoogleAdUtils.ADCONFIG_TIME_TAG, 0) > 0);
    }
}
