/*
 * Shows the exit split screen layout and finishes as soon as the activity resumes, so it appears
 * only briefly.
 */
package com.tallalix.launcher.splitscreen;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.DDU.launcher.R;
import com.android.launcher3.BaseActivity;
import com.android.launcher3.views.BaseDragLayer;

public class ExitSplitActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit_splitscreen);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Finishing in onResume rather than onCreate lets the activity reach the resumed state
        // once before it closes.
        finish();
    }

    @Override
    public BaseDragLayer getDragLayer() {
        return null;
    }
}
