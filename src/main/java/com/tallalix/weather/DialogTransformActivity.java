/*
 * Opens the system location settings screen as soon as it is created and waits for it with request
 * code 1001. When that screen returns, location tracking starts if location is now enabled, and
 * the activity finishes in every case.
 */
package com.tallalix.weather;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.location.TallalixLocationManager;
import com.tallalix.freemelite.common.location.LocationUtil;
import com.tallalix.weatherwidget.R;

public class DialogTransformActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tallalix_weather_activity_dialog_transform);
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // Location state is checked directly here; resultCode is not used.
            if (LocationUtil.isLocationEnable(getApplication())) {
                TallalixLocationManager.getInstance().startLocation(getApplication());
            }
        }
        // Runs for any request code, so this activity closes as soon as any result comes back.
        finish();
    }
}
