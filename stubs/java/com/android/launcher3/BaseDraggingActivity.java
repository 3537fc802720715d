// Stand-in for the launcher framework's com.android.launcher3.BaseDraggingActivity: an activity
// whose items can be launched and dragged.
package com.android.launcher3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.os.Process;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.widget.Toast;

import com.android.launcher3.logging.StatsLogManager;
import com.android.launcher3.model.data.ItemInfo;

public abstract class BaseDraggingActivity extends BaseActivity {
    private static final String TAG = "BaseDraggingActivity";

    private ActionMode mCurrentActionMode;
    private StatsLogManager mStatsLogManager;

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        mCurrentActionMode = mode;
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
        mCurrentActionMode = null;
    }

    /** Ends the text selection (or other action mode) started on this activity, if any. */
    public boolean finishAutoCancelActionMode() {
        if (mCurrentActionMode != null) {
            mCurrentActionMode.finish();
            return true;
        }
        return false;
    }

    public StatsLogManager getStatsLogManager() {
        if (mStatsLogManager == null) {
            mStatsLogManager = new StatsLogManager();
        }
        return mStatsLogManager;
    }

    /** Starts the item's intent: as a main activity of its profile for apps of other users. */
    public boolean startActivitySafely(View v, Intent intent, ItemInfo item) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (v != null) {
            intent.setSourceBounds(getViewBounds(v));
        }
        try {
            if (item != null && item.user != null && !Process.myUserHandle().equals(item.user)
                    && intent.getComponent() != null) {
                getSystemService(LauncherApps.class).startMainActivity(intent.getComponent(),
                        item.user, intent.getSourceBounds(), null);
            } else {
                startActivity(intent);
            }
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            Log.e(TAG, "Unable to launch. tag=" + item + " intent=" + intent, e);
        }
        return false;
    }

    private static android.graphics.Rect getViewBounds(View v) {
        int[] pos = new int[2];
        v.getLocationOnScreen(pos);
        return new android.graphics.Rect(pos[0], pos[1], pos[0] + v.getWidth(), pos[1] + v.getHeight());
    }
}
