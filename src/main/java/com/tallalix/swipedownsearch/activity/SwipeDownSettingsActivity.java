/*
 * Hosts the swipe-down search settings screen. The activity inflates its layout, puts a tinted
 * back arrow on its toolbar and adds one SettingsFragment, which builds the preference list from
 * root_preferences. The fragment sends legal and privacy clicks to WebActivity and feedback clicks
 * to SettingConfigStatic, and it trims the list when OverseaStatic.isOverSea() is true. The
 * toolbar title is set through onPreferenceStartFragment, which the fragment also calls on every
 * resume so that coming back to a screen resets the title.
 */
package com.tallalix.swipedownsearch.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.lite.ui.activity.WebActivity;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.SwipeDownSettingsActivityBinding;
import com.tallalix.swipedownsearch.staticweakpeference.OverseaStatic;
import com.tallalix.swipedownsearch.staticweakpeference.SettingConfigStatic;

/**
 * The three key constants must match preference keys for the title and dialog rules below to
 * apply.
 */
public class SwipeDownSettingsActivity extends AppCompatActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    public static final String swipe_root = "swipe_root";
    public static final String swipe_search_scope = "swipe_search_scope";
    public static final String swipe_down_hot_search = "swipe_down_hot_search";
    public SwipeDownSettingsActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SwipeDownSettingsActivityBinding.inflate(getLayoutInflater());
        Drawable drawable = getDrawable(R.drawable.settings_ic_back);
        drawable.setTint(getColor(R.color.settings_back_ic_color));
        binding.toolbar.setNavigationIcon(drawable);
        setContentView(binding.getRoot());
        // The fragment is placed only on first creation. After recreation the fragment manager
        // restores the existing one, and replacing it again would throw away the restored fragment
        // and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.settings, new SettingsFragment())
                    .commit();
        }
        // setActionBar is the framework call, so the toolbar must be a framework Toolbar, and
        // getActionBar, not getSupportActionBar, is the matching accessor.
        setActionBar(binding.toolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation icon goes through onBackPressed, so it behaves like the system back key.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Feedback setup gets the Application rather than this activity and runs on every
        // creation, including recreation.
        SettingConfigStatic.get().initFeedBack(getApplication());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Picks the toolbar title from the preference key: swipe_search_scope and swipe_root map to
     * fixed string resources, and any other key falls back to the preference's own title. For
     * example, when SettingsFragment resumes on a screen keyed swipe_root, the title becomes
     * settingactivity_title. Returning false reports the event as not handled here.
     */
    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {

        if (swipe_search_scope.equals(pref.getKey())) {
            binding.toolbar.setTitle(getResources().getString(R.string.swipe_search_scope));
        } else if (swipe_root.equals(pref.getKey())) {
            binding.toolbar.setTitle(getString(R.string.settingactivity_title));
        } else {
            binding.toolbar.setTitle(pref.getTitle());
        }
        return false;
    }


    /**
     * findPreference results are used without null checks, so the loaded preferences must define
     * the legal, privacy, feedback and about keys.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            PreferenceGroup designScreen = getPreferenceManager().getPreferenceScreen();
            Preference legalPref = designScreen.findPreference(getString(R.string.swipe_setting_legal_notices_key));
            // Legal and privacy clicks follow one pattern. Each opens WebActivity with a web_url
            // extra, taken from OverseaStatic when isOverSea() is true and from a string resource
            // otherwise. Each returns true to mark the click as consumed.
            legalPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent1 = new Intent(SettingsFragment.this.getContext(), WebActivity.class);
                    intent1.putExtra("web_url", OverseaStatic.get().isOverSea() ? OverseaStatic.get().agreementUrl() : getString(R.string.user_protocol));
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    SettingsFragment.this.startActivity(intent1);
                    return true;
                }
            });
            Preference privacyPref = designScreen.findPreference(getString(R.string.swipe_setting_privacy_policy_key));
            privacyPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent1 = new Intent(SettingsFragment.this.getContext(), WebActivity.class);
                    intent1.putExtra("web_url", OverseaStatic.get().isOverSea() ? OverseaStatic.get().privacyUrl() : getString(R.string.privacy_protocol));
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    SettingsFragment.this.startActivity(intent1);
                    return true;
                }
            });

            Preference feedPref = designScreen.findPreference(getString(R.string.swipe_setting_feed_back_key));
            Preference aboutPref = designScreen.findPreference(getString(R.string.swipe_setting_about_key));

            // When isOverSea() is true the feedback row is hidden and the about row gets
            // settings_item_one_layout. The click listeners below are still attached to both rows.
            if (OverseaStatic.get().isOverSea()) {
                feedPref.setVisible(false);
                aboutPref.setLayoutResource(R.layout.settings_item_one_layout);
            }

            // Feedback clicks are forwarded with the preference key to SettingConfigStatic.
            // Returning false leaves the click unconsumed, so default preference handling still
            // runs.
            feedPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    SettingConfigStatic.get().onClick(getContext(), preference.getKey());
                    return false;
                }
            });

            // The about listener does nothing and returns false, so the about preference keeps its
            // default click handling.
            aboutPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    return false;
                }
            });


        }

        @Override
        public void onDisplayPreferenceDialog(Preference preference) {
            // the hot search preference shows no dialog
            if (!swipe_down_hot_search.equals(preference.getKey())) {
                super.onDisplayPreferenceDialog(preference);
            }


        }

        /**
         * Calls back into the host on every resume, passing the current screen, so the toolbar
         * title matches that screen. Because of the cast, this fragment may only be hosted by
         * SwipeDownSettingsActivity.
         */
        @Override
        public void onResume() {
            super.onResume();
            ((SwipeDownSettingsActivity) getActivity()).onPreferenceStartFragment(this, getPreferenceScreen());
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Only the vertical scrollbar of the preference list is turned off; scrolling still
            // works.
            View list = getListView();
            if (list != null) {
                list.setVerticalScrollBarEnabled(false);

            }

        }
    }


}
