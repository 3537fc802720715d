// Stand-in for the launcher framework's com.android.launcher3.settings.SettingsActivity: the
// launcher's settings screen, whose content initView sets up.
package com.android.launcher3.settings;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.android.launcher3.R;

public class SettingsActivity extends FragmentActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    /** Sets the content and adds the preference fragment. */
    public void initView(Bundle savedInstanceState) {
    }

    /** The class of the preference fragment shown. */
    public String getPreferenceFragment() {
        return getString(R.string.settings_fragment_name);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }
}
