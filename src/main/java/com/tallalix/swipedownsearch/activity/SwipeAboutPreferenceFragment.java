/*
 * Builds the about screen from XML. The shortcut row is shown only when SettingConfigStatic allows
 * it for that key, and the version row's summary shows the app's own version name. Overseas, the
 * recommend-app row is hidden and the search-history row gets a single-item layout.
 */
package com.tallalix.swipedownsearch.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.staticweakpeference.OverseaStatic;
import com.tallalix.swipedownsearch.staticweakpeference.SettingConfigStatic;

public class SwipeAboutPreferenceFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.swipe_about_preferences, rootKey);
        PreferenceGroup preferenceScreen = getPreferenceScreen();

        Preference shortCut = preferenceScreen.findPreference(getString(R.string.swipe_setting_shortcut_key));
        shortCut.setVisible(SettingConfigStatic.get().shouldShow(getContext(), getString(R.string.swipe_setting_shortcut_key)));

        Preference versionPref = preferenceScreen.findPreference(getString(R.string.swipe_setting_version_key));
        // Looks up this package's own info. A NameNotFoundException is rethrown unchecked, which
        // ends creation of the screen.
        try {
            versionPref.setSummary(getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }

        if(OverseaStatic.get().isOverSea()){
            Preference recommendPref = preferenceScreen.findPreference("swipe_setting_recommend_app_key");
            recommendPref.setVisible(false);
            Preference searchHistoryPref = preferenceScreen.findPreference("swipe_setting_search_history_key");
            searchHistoryPref.setLayoutResource(R.layout.settings_item_switch_one_layout);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View listView = getListView();
        if (listView != null) {
            listView.setVerticalScrollBarEnabled(false);
        }
    }


}
