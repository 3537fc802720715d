/*
 * Test helpers that make other packages exist on a Robolectric device. install downloads an APK
 * over HTTP into the cache directory and registers a PackageInfo whose sourceDir points at that
 * file with the shadow package manager. partnerWallpapers registers a system package that answers
 * the partner customization action and gives it Resources that resolve a single string to a folder
 * path. ShadowThemePackageContext then serves createPackageContext for any installed package that
 * has a sourceDir by loading assets from that file, so install must run before a context for the
 * package is requested.
 */
package com.tallalix.freemelite.themeclub;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Theme packages on the test device: their APKs come from the stand-in store. */
public final class ThemePackages {
    private ThemePackages() {}

    /**
     * Each call builds its own OkHttpClient and reads the whole response body into memory as one
     * array.
     */
    static byte[] fetch(String url) throws IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /** Installs the store's APK of PACKAGE_NAME, as the device's installer would. */
    static void install(Context context, String packageName) throws IOException {
        install(context, packageName, 0);
    }

    /** As install, with the package's ApplicationInfo FLAGS (FLAG_SYSTEM for a theme the device came with). */
    public static void install(Context context, String packageName, int flags) throws IOException {
        // The file is named after the package, so installing the same package twice overwrites the
        // earlier APK.
        File apk = new File(context.getCacheDir(), packageName + ".apk");
        Files.write(apk.toPath(), fetch("http://theme-images.example:8080/themeclub/apk/" + packageName + ".apk"));
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Flags are stored as given; the two-argument overload passes 0, so the package is not
        // marked as a system package.
        info.applicationInfo.flags = flags;
        // sourceDir is the path ShadowThemePackageContext loads assets from; without it that
        // shadow falls back to the stock behaviour.
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        shadowOf(context.getPackageManager()).installPackage(info);
        // Bytes that are not a zip archive make this throw, after the package has already been
        // registered.
        new java.util.zip.ZipFile(apk).close(); // the installer opens the archive before it is installed
    }

    /** A system partner package naming DIR as its wallpaper folder (string system_wallpaper_directory). */
    static void partnerWallpapers(Context context, File dir) {
        // The same fixed name is what getIdentifier below checks against.
        String pkg = "com.example.partner";
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(context.getPackageManager()).installPackage(info);
        // Registering the receiver for the action lets a query for that intent find this package.
        android.content.pm.ResolveInfo receiver = new android.content.pm.ResolveInfo();
        receiver.activityInfo = new android.content.pm.ActivityInfo();
        receiver.activityInfo.packageName = pkg;
        receiver.activityInfo.name = pkg + ".PartnerReceiver";
        receiver.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new android.content.Intent("com.android.launcher3.action.PARTNER_CUSTOMIZATION"), receiver);
        android.content.res.Resources own = context.getResources();
        // The Resources are put into ShadowPackageManager's static resources map under pkg, keyed
        // by package name.
        org.robolectric.shadows.ShadowPackageManager.resources.put(pkg,
                new android.content.res.Resources(own.getAssets(), own.getDisplayMetrics(), own.getConfiguration()) {
                    @Override
                    public int getIdentifier(String name, String type, String packageName) {
                        // Only the exact triple of name, type and package maps to id 1; every
                        // other lookup returns 0, the not-found id.
                        return "system_wallpaper_directory".equals(name) && "string".equals(type) && pkg.equals(packageName) ? 1 : 0;
                    }

                    @Override
                    public String getString(int id) {
                        // Id 1 yields the folder's absolute path; any other id goes to resources
                        // built from the test app's own assets.
                        return id == 1 ? dir.getAbsolutePath() : super.getString(id);
                    }
                });
    }

    /** Robolectric has no package contexts of other packages: the device reads their assets from their APK. */
    @Implements(className = "android.app.ContextImpl")
    public static class ShadowThemePackageContext extends org.robolectric.shadows.ShadowContextImpl {
        /**
         * The ContextImpl instance this shadow is attached to.
         */
        @RealObject Context realContext;

        @Implementation
        protected Context createPackageContext(String packageName, int flags) throws PackageManager.NameNotFoundException {
            // A package that was never installed makes this throw NameNotFoundException, which
            // reaches the caller unchanged.
            ApplicationInfo info = realContext.getPackageManager().getApplicationInfo(packageName, 0);
            // The test app itself and packages registered without an APK path, such as the partner
            // package, keep the stock ContextImpl behaviour.
            if (packageName.equals(realContext.getPackageName()) || info.sourceDir == null) {
                return Shadow.directlyOn(realContext, "android.app.ContextImpl", "createPackageContext",
                        ClassParameter.from(String.class, packageName), ClassParameter.from(int.class, flags));
            }
            AssetManager assets;
            try {
                // The AssetManager is built from that single APK's assets.
                assets = new AssetManager.Builder().addApkAssets(android.content.res.ApkAssets.loadFromPath(info.sourceDir)).build();
            } catch (IOException e) {
                // An unreadable APK surfaces as the same exception type as an unknown package.
                throw new PackageManager.NameNotFoundException(packageName + ": " + e);
            }
            android.content.res.Resources own = realContext.getResources();
            // Display metrics and configuration come from the real context, so resource qualifiers
            // resolve as they would for the test app.
            android.content.res.Resources resources = new android.content.res.Resources(assets, own.getDisplayMetrics(), own.getConfiguration());
            // Only getAssets and getResources are overridden; every other call is delegated to the
            // real context.
            return new ContextWrapper(realContext) {
                @Override
                public AssetManager getAssets() {
                    return assets;
                }

                @Override
                public android.content.res.Resources getResources() {
                    return resources;
                }
            };
        }
    }
}
