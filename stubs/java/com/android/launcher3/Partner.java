// Stand-in for the launcher framework's com.android.launcher3.Partner: the OEM customisation
// package (this app's "<package>.custom" overlay) whose resources override the grid and layout.
package com.android.launcher3;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

public class Partner {
    private static final String TAG = "Launcher.Partner";
    public static final String PARTNER_PACKAGE_SUFFIX = ".custom";

    private static Partner sPartner;
    private static String sPartnerPackage;
    private static android.content.Context sPartnerApp;

    private final String mPackageName;
    private final Resources mResources;

    /**
     * The partner of this app: its "<package>.custom" package when installed, else the app's own
     * package, built as the class that R.string.partner_class names.
     */
    public static synchronized Partner get(PackageManager pm) {
        String ownPackage = LauncherAppState.getApplicationContext().getPackageName();
        // Unlike AOSP Launcher3, which looks for a system app handling its partner-customisation
        // broadcast and returns null when there is none, this uses the ".custom" package or else
        // the app's own package.
        String partnerPackage = ownPackage;
        try {
            pm.getApplicationInfo(ownPackage + PARTNER_PACKAGE_SUFFIX, 0);
            partnerPackage = ownPackage + PARTNER_PACKAGE_SUFFIX;
        } catch (PackageManager.NameNotFoundException e) {
            // no overlay package: the app's own resources
        }
        if (sPartner != null && partnerPackage.equals(sPartnerPackage)
                && sPartnerApp == LauncherAppState.getApplicationContext()) {
            return sPartner;
        }
        try {
            Resources res = partnerPackage.equals(ownPackage)
                    ? LauncherAppState.getApplicationContext().getResources()
                    : pm.getResourcesForApplication(partnerPackage);
            String className = LauncherAppState.getApplicationContext().getString(R.string.partner_class);
            Partner partner;
            try {
                partner = (Partner) Class.forName(className)
                        .getConstructor(String.class, Resources.class).newInstance(partnerPackage, res);
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.e(TAG, "Partner class " + className + " not available", e);
                partner = new Partner(partnerPackage, res);
            }
            sPartner = partner;
            sPartnerPackage = partnerPackage;
            sPartnerApp = LauncherAppState.getApplicationContext();
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "Failed to load partner resources", e);
            sPartner = null;
        }
        return sPartner;
    }

    protected Partner(String packageName, Resources res) {
        mPackageName = packageName;
        mResources = res;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public Resources getResources() {
        return mResources;
    }

    public boolean hasDefaultLayout() {
        return mResources.getIdentifier("partner_default_layout", "xml", mPackageName) != 0;
    }

    /**
     * The body is empty, so partner resources never change the grid here, whereas AOSP Launcher3
     * reads row, column and icon-size overrides from them into the profile.
     */
    public void applyInvariantDeviceProfileOverrides(InvariantDeviceProfile inv, DisplayMetrics dm) {
    }
}
