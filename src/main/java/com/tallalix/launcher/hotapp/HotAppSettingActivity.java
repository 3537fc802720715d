/*
 * Settings screen with one switch that mirrors the hotapp_switch preference, which defaults to on
 * when never stored. Each toggle is written straight to CommonPreferences. The View-taking methods
 * serve as click handlers that close the screen or open HotAppAboutActivity.
 */
package com.tallalix.launcher.hotapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.tallalix.freemelite.common.R;
import com.tallalix.freemelite.common.databinding.ActivityHotAppSettingBinding;
import com.tallalix.freemelite.common.util.CommonPreferences;

public class HotAppSettingActivity extends HotAppActivity {
    public static final String HOTAPP_SWITCH = "hotapp_switch";
    public ActivityHotAppSettingBinding binding;

    public final void initSwitch() {
        boolean hotAppSwitch = CommonPreferences.get().getBoolean(HOTAPP_SWITCH, true);
        binding.switchButtonLock.setChecked(hotAppSwitch);
        binding.switchButtonLock.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            saveSwitch(compoundButton, isChecked);
        });
    }

    /**
     * Static and ignores the button, so it depends only on isChecked.
     */
    public static void saveSwitch(CompoundButton compoundButton, boolean isChecked) {
        CommonPreferences.get().put(HOTAPP_SWITCH, isChecked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before initSwitch, which reads the switch from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hot_app_setting);
        initSwitch();
    }

    public void finish(View view) {
        finish();
    }

    public void startAboutActivity(View view) {
        startActivity(new Intent(this, HotAppAboutActivity.class));
    }
}
