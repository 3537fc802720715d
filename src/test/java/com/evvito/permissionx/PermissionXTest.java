/*
 * Exercises PermissionX's request flow on a Robolectric FragmentActivity, with CAMERA granted
 * beforehand through the application shadow. One test checks that only permissions not yet held
 * are sent to the system, and that the callback waits for the system's answer and then reports
 * granted and denied lists in request order. The other test checks that a request for permissions
 * already held completes at once, without any system request.
 */
package com.evvito.permissionx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PermissionXTest {

    @Test
    public void p1_requestReportsGrantedAndDeniedLists() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Because CAMERA is already held, the system request is expected to name only the other
        // two permissions.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AtomicReference<PermissionResult> result = new AtomicReference<>();

        PermissionX.with(activity)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS)
                .onRequestRationale("to scan and to talk")
                .request(result::set);
        assertNull("waits for the system's answer", result.get());

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The shadow records the last system request, and its order follows the order given to
        // permissions().
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS), List.of(asked.requestedPermissions));
        // Answers are matched to requestedPermissions by position: RECORD_AUDIO is granted and
        // READ_CONTACTS is denied.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        assertNotNull(result.get());
        // CAMERA heads the granted list although it was never asked for, because it was held
        // beforehand.
        assertEquals(List.of(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), result.get().getGrantedList());
        assertEquals(List.of(Manifest.permission.READ_CONTACTS), result.get().getDeniedList());
    }

    @Test
    public void p1_permissionsAlreadyGrantedAreReportedAtOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AtomicReference<PermissionResult> result = new AtomicReference<>();

        // The callback runs synchronously here, so result is already set when request returns.
        PermissionX.with(activity).permissions(Manifest.permission.CAMERA).request(result::set);

        assertTrue(result.get().isAllGranted());
        assertNull("nothing asked of the system", shadowOf(activity).getLastRequestedPermission());
    }
}
