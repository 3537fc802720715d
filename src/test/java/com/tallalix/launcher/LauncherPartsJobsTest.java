package com.tallalix.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.UserManager;

import androidx.test.core.app.ApplicationProvider;

import com.tallalix.launcher.icons.theme.AppTypeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowUserManager;

/** The launcher's own smaller parts: direct boot (S4), the app type provider (S6). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LauncherPartsJobsTest {

    @Test
    public void s4_loadingActivityWaitsForUnlockThenStartsHome() {
        Context context = ApplicationProvider.getApplicationContext();
        ShadowUserManager userManager = shadowOf(context.getSystemService(UserManager.class));
        userManager.setUserUnlocked(false);
        TallalixLauncher.setUserUnlocked(false);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(loading).getNextStartedActivity());
        assertFalse(loading.isFinishing());

        userManager.setUserUnlocked(true);
        context.sendBroadcast(new Intent(Intent.ACTION_USER_UNLOCKED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TallalixLauncher.isUserUnlocked());
        Intent home = shadowOf((Application) context).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(context.getPackageName(), home.getPackage());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void s6_appTypeProviderAnswersQueriesOfItsTable() {
        Context context = ApplicationProvider.getApplicationContext();
        ContentResolver cr = context.getContentResolver();
        Uri uri = Uri.parse("content://" + context.getPackageName() + ".apptype/apptypeitems");
        ContentValues values = new ContentValues();
        values.put(AppTypeProvider.APP_COMPONENT_NAME, "com.example.camera/.CameraActivity");
        values.put(AppTypeProvider.APP_TYPE, "app_camera");
        values.put(AppTypeProvider.APP_ICON_RESOURCE_NAME, "ic_camera");
        cr.insert(uri, values);
        try (Cursor c = cr.query(uri, null, AppTypeProvider.APP_TYPE + "=?",
                new String[]{"app_camera"}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("com.example.camera/.CameraActivity",
                    c.getString(c.getColumnIndexOrThrow(AppTypeProvider.APP_COMPONENT_NAME)));
            assertEquals(1, c.getCount());
        }
        // rows are not deleted through the provider
        assertEquals(0, cr.delete(uri, null, null));
    }
}
