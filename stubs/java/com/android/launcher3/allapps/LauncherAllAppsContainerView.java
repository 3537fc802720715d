// Stand-in for the launcher framework's com.android.launcher3.allapps.LauncherAllAppsContainerView:
// the all-apps list (one adapter holder: the personal apps) over the apps of its store.
package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.DeviceProfile;

public class LauncherAllAppsContainerView extends FrameLayout {
    protected final AllAppsStore mAllAppsStore = new AllAppsStore();
    protected final AdapterHolder[] mAH;

    public LauncherAllAppsContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LauncherAllAppsContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only a personal holder is built here; the launcher's container also has one for the work
        // profile.
        mAH = new AdapterHolder[] {new AdapterHolder(context)};
        addView(mAH[0].mRecyclerView);
        mAllAppsStore.addUpdateListener(() -> {
            for (AdapterHolder holder : mAH) {
                holder.mAdapter.notifyDataSetChanged();
            }
        });
    }

    public AllAppsStore getAppsStore() {
        return mAllAppsStore;
    }

    /**
     * Does nothing here; the launcher's container updates its adapters' apps per row for the new
     * profile.
     */
    public void onDeviceProfileChanged(DeviceProfile dp) {
    }

    public void setOnIconLongClickListener(View.OnLongClickListener listener) {
        for (AdapterHolder holder : mAH) {
            holder.mAdapter.setOnIconLongClickListener(listener);
        }
    }

    public class AdapterHolder {
        public final AllAppsGridAdapter mAdapter;
        final RecyclerView mRecyclerView;

        AdapterHolder(Context context) {
            mAdapter = new AllAppsGridAdapter(mAllAppsStore);
            mRecyclerView = new RecyclerView(context);
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            mRecyclerView.setAdapter(mAdapter);
        }
    }
}
