/*
 * A settings screen for search scopes, with a master switch as the screen's first child and a
 * category of per-scope switches as its second. Toggling the master writes its new value into
 * every switch in the category. Toggling one scope updates that switch and recomputes the master
 * as the AND of the counted switches. Overseas, eleven scopes are hidden and left out of that
 * recomputation, and the file-manager row gets a bottom-item layout.
 */
package com.tallalix.swipedownsearch.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.staticweakpeference.OverseaStatic;

public class SearchScopePreferenceFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

    /**
     * Sets the master on only if every counted switch in the category is on; the first switch
     * found off ends the scan. Non-switch items and any item with the master's key are skipped,
     * and with no counted switches the master ends up on. Example: overseas, if only the hidden
     * calendar switch is off, the master still reads on.
     */
    public final void updateAllSwitchState() {
        String allScopeKey = getString(R.string.swipe_setting_search_scope_all_key);
        boolean isAllOpen = true;
        // Relies on the category being the screen's second child; the cast throws if the XML order
        // changes.
        PreferenceCategory preference = (PreferenceCategory) getPreferenceManager().getPreferenceScreen().getPreference(1);
        int indexCount = preference.getPreferenceCount();
        for (int index = 0; index < indexCount; index++) {
            Preference preferenceItem = preference.getPreference(index);
            if (allScopeKey.equals(preferenceItem.getKey())) {
                continue;
            }
            // Items hidden overseas do not count towards the "all" switch
            if(OverseaStatic.get().isOverSea()){
                if(
                        TextUtils.equals(preferenceItem.getKey(),"swipe_search_scope_calendar")
                                || TextUtils.equals(preferenceItem.getKey(),"swipe_search_scope_notebook")
                                || TextUtils.equals(preferenceItem.getKey(),"swipe_search_scope_security")
                                || TextUtils.equals(preferenceItem.getKey(),"swipe_search_scope_coupon")
                                || TextUtils.equals(preferenceItem.getKey(),"swipe_search_scope_market")
                                || TextUtils.equals(preferenceItem.getKey(),"swipe_search_scope_ringtone")
                                || TextUtils.equals(preferenceItem.getKey(),"swipe_search_scope_setting")
                                || TextUtils.equals(preferenceItem.getKey(),"swipe_search_scope_camara")
                                || TextUtils.equals(preferenceItem.getKey(),"swipe_search_scope_theme")
                                || TextUtils.equals(preferenceItem.getKey(),"swipe_search_scope_contact")
                                || TextUtils.equals(preferenceItem.getKey(),"swipe_search_scope_message")){
                    continue;
                }
            }
            if (preferenceItem instanceof SwitchPreferenceCompat && !((SwitchPreferenceCompat) preferenceItem).isChecked()) {
                isAllOpen = false;
                break;
            }
        }
        SwitchPreferenceCompat preferenceAll = findPreference(allScopeKey);
        preferenceAll.setChecked(isAllOpen);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.search_scope_preferences, rootKey);
        // Index 0 is treated as the master switch. It and every switch in the category share this
        // fragment as their change listener.
        Preference preferenceAll = getPreferenceManager().getPreferenceScreen().getPreference(0);
        preferenceAll.setOnPreferenceChangeListener(this);
        PreferenceCategory preference = (PreferenceCategory) getPreferenceManager().getPreferenceScreen().getPreference(1);
        int indexCount = preference.getPreferenceCount();
        for (int index = 0; index < indexCount; index++) {
            Preference preferenceItem = preference.getPreference(index);
            if (preferenceItem instanceof SwitchPreferenceCompat) {
                preferenceItem.setOnPreferenceChangeListener(this);
            }
        }
        // Hides the scopes not offered overseas. updateAllSwitchState skips the same eleven keys
        // so a hidden switch cannot hold the master off.
        if(OverseaStatic.get().isOverSea()){
            preference.findPreference("swipe_search_scope_calendar").setVisible(false);
            preference.findPreference("swipe_search_scope_notebook").setVisible(false);
            preference.findPreference("swipe_search_scope_security").setVisible(false);
            preference.findPreference("swipe_search_scope_coupon").setVisible(false);
            preference.findPreference("swipe_search_scope_market").setVisible(false);
            preference.findPreference("swipe_search_scope_ringtone").setVisible(false);
            preference.findPreference("swipe_search_scope_setting").setVisible(false);
            preference.findPreference("swipe_search_scope_camara").setVisible(false);
            preference.findPreference("swipe_search_scope_theme").setVisible(false);
            preference.findPreference("swipe_search_scope_contact").setVisible(false);
            preference.findPreference("swipe_search_scope_message").setVisible(false);

            Preference fileManger = preference.findPreference("swipe_search_scope_file_manager");
            fileManger.setLayoutResource(R.layout.settings_item_switch_bottom_layout);
        }

        // Brings the master in line with the switch states just loaded from XML.
        updateAllSwitchState();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String key = preference.getKey();
        if (preference instanceof SwitchPreferenceCompat) {
            if (getString(R.string.swipe_setting_search_scope_all_key).equals(key)) {
                PreferenceCategory category = (PreferenceCategory) getPreferenceManager().getPreferenceScreen().getPreference(1);
                int indexCount = category.getPreferenceCount();
                for (int index = 0; index < indexCount; index++) {
                    Preference preferenceItem = category.getPreference(index);
                    if (preferenceItem instanceof SwitchPreferenceCompat) {
                        SwitchPreferenceCompat switchPreference = (SwitchPreferenceCompat) preferenceItem;
                        switchPreference.setChecked(((Boolean) newValue));
                    }
                }
            } else {
                SwitchPreferenceCompat switchPreference = (SwitchPreferenceCompat) preference;
                switchPreference.setChecked(((Boolean) newValue));
                updateAllSwitchState();
            }
        }
        return true;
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
