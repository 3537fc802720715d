/*
 * Builds a fake set of installed apps in Robolectric from the device-apps.txt resource. list
 * parses that file into App records. install puts each app into the shadow package manager with
 * one exported launcher activity, answers MAIN/LAUNCHER queries with it, and adds it to the shadow
 * LauncherApps. installAll does this for the whole list and then also registers the launcher's own
 * MAIN/LAUNCHER activities in LauncherApps. This means LauncherApps lists both the fake apps and
 * the launcher itself.
 */
package com.DDU.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Process;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's installed apps for the start driver and the tests: read from device-apps.txt, installed
 * in Robolectric's package manager with a launcher activity, and listed by LauncherApps.
 */
public final class DeviceApps {
    private DeviceApps() {}

    /**
     * One line of device-apps.txt: the package, the fully qualified activity class, and the label
     * shown to the user.
     */
    public record App(String packageName, String activity, String label) {
        public ComponentName component() {
            return new ComponentName(packageName, activity);
        }
    }

    public static List<App> list() {
        List<App> apps = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                DeviceApps.class.getResourceAsStream("/device-apps.txt"), StandardCharsets.UTF_8))) {
            // Blank lines and lines starting with # are skipped. A line is split into at most
            // three whitespace-separated fields, so the label keeps its inner spaces; for example,
            // "a.b a.b.Main My Mail" gives the label "My Mail".
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] p = line.split("\\s+", 3);
                // A data line with fewer than three fields fails here with an
                // ArrayIndexOutOfBoundsException.
                apps.add(new App(p[0], p[1], p[2]));
            }
        } catch (IOException e) {
            // Rethrown unchecked, so callers such as installAll need no throws clause.
            throw new IllegalStateException(e);
        }
        return apps;
    }

    /**
     * Installs every app of the list. LauncherApps also lists the launcher's own launchable activities
     * (MAIN/LAUNCHER in its manifest), as on a device.
     */
    public static List<App> installAll(Context context) {
        List<App> apps = list();
        for (App app : apps) install(context, app);
        // The query runs after all installs and is restricted to the launcher's own package, so
        // only its manifest activities come back.
        Intent own = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        for (ResolveInfo resolved : context.getPackageManager().queryIntentActivities(own, 0)) {
            listInLauncherApps(context, resolved.activityInfo);
        }
        return apps;
    }

    /** Installs one app: its package, its MAIN/LAUNCHER activity, and its LauncherApps entry. */
    public static void install(Context context, App app) {
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = app.packageName();
        appInfo.name = app.label();
        // nonLocalizedLabel lets the package manager return the label directly, with no string
        // resource behind it.
        appInfo.nonLocalizedLabel = app.label();
        appInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        appInfo.enabled = true;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = app.packageName();
        packageInfo.versionName = "1.0";
        packageInfo.applicationInfo = appInfo;
        packageInfo.firstInstallTime = System.currentTimeMillis();
        // The last update time equals the first install time, as for a package never updated.
        packageInfo.lastUpdateTime = packageInfo.firstInstallTime;
        ActivityInfo activityInfo = new ActivityInfo();
        activityInfo.name = app.activity();
        activityInfo.packageName = app.packageName();
        activityInfo.applicationInfo = appInfo;
        activityInfo.nonLocalizedLabel = app.label();
        // Exported and enabled, so the activity can be resolved and started from outside its own
        // package.
        activityInfo.exported = true;
        activityInfo.enabled = true;
        packageInfo.activities = new ActivityInfo[] {activityInfo};
        shadowOf(context.getPackageManager()).installPackage(packageInfo);

        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = activityInfo;
        resolveInfo.nonLocalizedLabel = app.label();
        // Registered for both the unrestricted launcher intent and the package-restricted one. A
        // query for all launchable apps and a query for this package alone both find it.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolveInfo);
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName()), resolveInfo);

        listInLauncherApps(context, activityInfo);
    }

    private static void listInLauncherApps(Context context, ActivityInfo activityInfo) {
        // Wraps the activity with an incremental state marked as not loading and fully progressed,
        // so the app counts as fully installed.
        LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(
                activityInfo, new IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle());
        // Built reflectively, because LauncherActivityInfo has no public constructor that takes
        // these arguments.
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(LauncherActivityInfoInternal.class, internal));
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        shadowOf(launcherApps).addActivity(Process.myUserHandle(), info);
        // Besides the activity, the package is marked enabled for the current user, so
        // LauncherApps treats it as usable.
        shadowOf(launcherApps).addEnabledPackage(Process.myUserHandle(), activityInfo.packageName);
    }
}
