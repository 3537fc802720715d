// Stand-in for the launcher framework's com.android.launcher3.icons.LauncherIcons: a pooled icon
// factory sized by the device profile.
package com.android.launcher3.icons;

import android.content.Context;

import com.android.launcher3.InvariantDeviceProfile;

public class LauncherIcons extends BaseIconFactory implements AutoCloseable {
    private static final Object sPoolSync = new Object();
    private static LauncherIcons sPool;
    private LauncherIcons next;

    public static LauncherIcons obtain(Context context) {
        synchronized (sPoolSync) {
            if (sPool != null) {
                LauncherIcons m = sPool;
                sPool = m.next;
                m.next = null;
                return m;
            }
        }
        InvariantDeviceProfile idp = InvariantDeviceProfile.INSTANCE.get(context);
        return new LauncherIcons(context, idp.fillResIconDpi, idp.iconBitmapSize);
    }

    protected LauncherIcons(Context context, int fillResIconDpi, int iconBitmapSize) {
        super(context, fillResIconDpi, iconBitmapSize);
    }

    /**
     * Puts the factory back in the pool as it is; the launcher's class first clears the factory's
     * temporary state.
     */
    public void recycle() {
        synchronized (sPoolSync) {
            next = sPool;
            sPool = this;
        }
    }

    @Override
    public void close() {
        recycle();
    }
}
