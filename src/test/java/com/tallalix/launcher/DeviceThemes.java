/*
 * Links the sample icon theme into an APK with aapt2 and registers it with the shadow package
 * manager as an installed, enabled package. The source folder is found on the test classpath
 * through its manifest, and the output is kept under target.
 */
package com.tallalix.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

/**
 * The icon theme package of the device (src/test/resources/theme-sample: its icons are assets
 * named after the activities they replace), linked into an APK by aapt2 and installed.
 */
public final class DeviceThemes {
    public static final String THEME_PACKAGE = "com.example.theme";
    private static final String AAPT2 = "/usr/lib/android-sdk/build-tools/debian/aapt2";
    private static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

    private DeviceThemes() {}

    public static void install(Context context) throws IOException, InterruptedException, URISyntaxException {
        File src = new File(DeviceThemes.class.getResource("/theme-sample/AndroidManifest.xml").toURI()).getParentFile();
        File apk = new File("target/theme-sample.apk").getAbsoluteFile();
        // The APK is linked only when this file is absent, so later calls and runs reuse the
        // existing file.
        if (!apk.exists()) {
            // The APK is linked against the framework resources and packs the sample's assets
            // folder; inheritIO sends aapt2's output to the test console.
            Process p = new ProcessBuilder(AAPT2, "link", "-o", apk.getPath(), "-I", FRAMEWORK_RES,
                    "--manifest", new File(src, "AndroidManifest.xml").getPath(),
                    "-A", new File(src, "assets").getPath()).inheritIO().start();
            // A nonzero exit code from aapt2 becomes an IOException.
            if (p.waitFor() != 0) throw new IOException("aapt2 link failed for " + src);
        }
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = THEME_PACKAGE;
        appInfo.sourceDir = apk.getPath();
        appInfo.publicSourceDir = apk.getPath();
        // Only FLAG_INSTALLED is set, so the theme is not marked as a system package.
        appInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        appInfo.enabled = true;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = THEME_PACKAGE;
        packageInfo.applicationInfo = appInfo;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
    }
}
