/*
 * Builds a settings screen with its own toolbar, places the preference fragment named by
 * getPreferenceFragment into content_frame, and follows later preference edits. initView installs
 * the toolbar as action bar and turns off system-window fitting. Only on a fresh start does it
 * create the fragment, passing it the intent's argument bundle. It then registers this activity on
 * the shared preferences so onSharedPreferenceChanged is called for later changes.
 */
package com.tallalix.launcher.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toolbar;

import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

import com.DDU.launcher.R;
import com.android.launcher3.Utilities;
import com.tallalix.launcher.utils.LauncherPreferences;

public class SettingsNewActivity extends com.android.launcher3.settings.SettingsActivity {
    public static final String EXTRA_FRAGMENT = ":settings:fragment";

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_layout);
        Toolbar toolbar =  findViewById( com.bytedance.R.id.action_bar); //setting actual toobar padding.
        // Only the start padding is replaced, with the dimension value cast to whole pixels; top,
        // right and bottom keep the toolbar's own values.
        toolbar.setPadding((int) getResources().getDimension(R.dimen.toobar_padding_start),
                toolbar.getPaddingTop(), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        setActionBar(toolbar);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Intent intent = getIntent();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // After recreation the fragment manager restores the earlier fragment, so creating one
        // here too would add a second copy.
        if (savedInstanceState == null) {
            // Notice here that we will be creating our new fragment only once.
            Bundle args = intent.getBundleExtra(":settings:fragment_args");
            if (args == null) {
                args = new Bundle();
            }
            String searchKey = intent.getStringExtra(":settings:fragment_args_key");
            // A null or empty key is not copied, so the fragment only sees a real search key.
            if (!TextUtils.isEmpty(searchKey)) {
                args.putString(":settings:fragment_args_key", searchKey);
            }

            FragmentManager fm = getSupportFragmentManager();
            FragmentFactory factory = fm.getFragmentFactory();
            // Going through the manager's factory lets any factory set on it decide how the
            // fragment is built.
            Fragment f = factory.instantiate(
                    getClassLoader(), getPreferenceFragment());
            f.setArguments(args);
            fm.beginTransaction().replace(R.id.content_frame, f).commit();
        }
        SharedPreferences prefs = Utilities.getPrefs(getApplicationContext());
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
        // Both keys lead to the same call; every other key is ignored.
        switch (key) {
            case "enable_right_screen":
            case "lock_desktop_layout":
                LauncherPreferences.updateLockDesktopLayoutEnable();
                break;
        }
    }
}
