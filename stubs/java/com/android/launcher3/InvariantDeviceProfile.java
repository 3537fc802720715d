// Stand-in for the launcher framework's com.android.launcher3.InvariantDeviceProfile: the grid
// (rows, columns, hotseat size, icon size) the workspace is laid out in, with the partner's
// overrides applied.
package com.android.launcher3;

import android.content.Context;
import android.util.DisplayMetrics;

import com.android.launcher3.util.MainThreadInitializedObject;

public class InvariantDeviceProfile {
    public static final MainThreadInitializedObject<InvariantDeviceProfile> INSTANCE =
            new MainThreadInitializedObject<>(InvariantDeviceProfile::new);

    private static final float ICON_SIZE_DP = 56;
    private static final float ICON_TEXT_SIZE_SP = 13;

    public int numRows;
    public int numColumns;
    public int numShownHotseatIcons;
    public int numDatabaseHotseatIcons;
    public int defaultLayoutId;
    public float iconSize;
    public float iconTextSize;
    public int fillResIconDpi;
    public int iconBitmapSize;

    private final Context mContext;
    private DeviceProfile mDeviceProfile;

    private InvariantDeviceProfile(Context context) {
        mContext = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        numRows = context.getResources().getInteger(R.integer.launcher_grid_rows);
        numColumns = context.getResources().getInteger(R.integer.launcher_grid_columns);
        numShownHotseatIcons = numColumns;
        numDatabaseHotseatIcons = numColumns;
        iconSize = ICON_SIZE_DP;
        iconTextSize = ICON_TEXT_SIZE_SP;
        Partner partner = Partner.get(context.getPackageManager());
        if (partner != null) {
            partner.applyInvariantDeviceProfileOverrides(this, dm);
        }
        iconBitmapSize = Utilities.pxFromDp(iconSize, dm);
        fillResIconDpi = getLauncherIconDensity(iconBitmapSize);
    }

    /** The density whose launcher icons (48dp) best fill an icon of the given size. */
    private static int getLauncherIconDensity(int requiredSize) {
        int[] densityBuckets = {DisplayMetrics.DENSITY_LOW, DisplayMetrics.DENSITY_MEDIUM,
                DisplayMetrics.DENSITY_TV, DisplayMetrics.DENSITY_HIGH, DisplayMetrics.DENSITY_XHIGH,
                DisplayMetrics.DENSITY_XXHIGH, DisplayMetrics.DENSITY_XXXHIGH};
        int density = DisplayMetrics.DENSITY_XXXHIGH;
        for (int i = densityBuckets.length - 1; i >= 0; i--) {
            float expectedSize = 48 * densityBuckets[i] / (float) DisplayMetrics.DENSITY_DEFAULT;
            if (expectedSize >= requiredSize) {
                density = densityBuckets[i];
            }
        }
        return density;
    }

    public DeviceProfile getDeviceProfile(Context context) {
        // The first caller's context fixes the one cached profile, and later contexts, even after
        // a rotation, get that same profile back; the launcher framework picks a profile that fits
        // each context's display and orientation.
        if (mDeviceProfile == null) {
            mDeviceProfile = new DeviceProfile(context, this);
        }
        return mDeviceProfile;
    }
}
