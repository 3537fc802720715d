/*
 * Holds the application context and the package-install receiver in static fields, and wires them
 * up through two androidx.startup initializers. ThemeClubPreInitializer only stores the
 * application context. ThemeClubInitializer depends on it, so the context is set before it sets
 * the download path and then calls initialize. initialize builds the theme table and registers the
 * receiver, and both need appContext to be non-null. release undoes the registration and clears
 * download data, so it must only follow a successful registration.
 */
package com.tallalix.freemelite.themeclub;

import android.content.Context;
import android.content.IntentFilter;

import androidx.startup.Initializer;

import androidx.annotation.NonNull;

import com.tallalix.freemelite.themeclub.common.util.ThemeInitUtils;
import com.tallalix.freemelite.themeclub.download.DownloadConfig;
import com.tallalix.freemelite.themeclub.download.DownloadGlobalSupporter;
import com.tallalix.freemelite.themeclub.receiver.ApkInstallReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThemeClubApplication {
    public static final String PACKAGE_SCHEME = "package";
    public static Context appContext;
    public static ApkInstallReceiver apkInstallReceiver;

    public static Context setGlobalContext(Context context) {
        appContext = context;
        return context;
    }

    public static void initialize() {
        registerInstallReceiver();
    }


    /**
     * The theme table is initialised before the receiver starts listening. The filter matches
     * package added, removed and replaced broadcasts.
     */
    public static void registerInstallReceiver() {
        // 安装包监听器
        ThemeInitUtils.initThemeTable(appContext);
        apkInstallReceiver = new ApkInstallReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
        // These broadcasts carry a package: data URI, and an IntentFilter without a data scheme
        // does not match intents that have data. Without this line, no broadcast would arrive.
        intentFilter.addDataScheme(PACKAGE_SCHEME);
        appContext.registerReceiver(apkInstallReceiver, intentFilter);
    }

    public static Context getGlobalContext() {
        return appContext;
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver was never registered,
     * so call this only after registerInstallReceiver has run.
     */
    public static void release(){
        appContext.unregisterReceiver(apkInstallReceiver);
        DownloadGlobalSupporter.getSingleInstance().clearAllData();
    }

    public static class ThemeClubPreInitializer implements Initializer<Context> {
        @NonNull
        @Override
        public Context create(@NonNull Context context) {
            // Stores the application context rather than the given one, so the static field does
            // not keep a shorter-lived component alive.
            setGlobalContext(context.getApplicationContext());
            return context;
        }

        @NonNull
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class ThemeClubInitializer implements Initializer<Context> {
        @NonNull
        @Override
        public Context create(@NonNull Context context) {
            DownloadConfig.setDownLoadPath(context);
            ThemeClubApplication.initialize();
            return context;
        }

        @NonNull
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            List<Class<? extends Initializer<?>>> list = new ArrayList<>();
            // Listing the pre-initializer makes androidx.startup run it first, so appContext is
            // set before initialize uses it.
            list.add(ThemeClubPreInitializer.class);
            return list;
        }

    }
}
