// Stand-in for the launcher framework's com.android.launcher3.BaseActivity: an activity with a
// device profile and a drag layer (a FragmentActivity here, so it is a LifecycleOwner and a
// ViewModelStoreOwner).
package com.android.launcher3;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.android.launcher3.views.ActivityContext;

public abstract class BaseActivity extends FragmentActivity implements ActivityContext {
    protected DeviceProfile mDeviceProfile;

    public static <T extends BaseActivity> T fromContext(Context context) {
        return ActivityContext.lookupContext(context);
    }

    @Override
    public DeviceProfile getDeviceProfile() {
        if (mDeviceProfile == null) {
            mDeviceProfile = InvariantDeviceProfile.INSTANCE.get(this).getDeviceProfile(this);
        }
        return mDeviceProfile;
    }
}
