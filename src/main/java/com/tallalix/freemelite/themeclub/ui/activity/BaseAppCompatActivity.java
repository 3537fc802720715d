/*
 * Base activity that makes the status bar transparent when created and clears Glide's in-memory
 * cache when destroyed.
 */
package com.tallalix.freemelite.themeclub.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.common.util.StatusBarUtil;

public class BaseAppCompatActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.transparencyBar(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Failures are logged and not rethrown, so destruction carries on.
            Glide.get(this).clearMemory();
        } catch (Exception e) {
            DebugUtil.debugThemeE("BaseAppCompatActivity", "onDestroy err:" + e);
        }
    }
}
