package com.tallalix.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.tallalix.launcher.icons.theme.AppTypeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher's own smaller parts: the app type provider (S6). */
@RunWith(RobolectricTestRunner.class)
public class LauncherPartsJobsTest {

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
