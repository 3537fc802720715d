/*
 * A single shared instance guards a one-time startup sequence with a boolean flag. protoOk runs
 * discovery for three named CustomInitializer groups, then starts AnalyticsInitializer through
 * AppInitializer, and does this only on its first call. setupAdEnvironment is independent of that
 * flag and initialises ads each time it is called.
 */
package com.tallalix.freemelite.themeclub;

import android.app.Application;
import android.content.Context;

import androidx.startup.AppInitializer;

import com.tallalix.freemelite.common.AnalyticsInitializer;
import com.tallalix.freemelite.common.ad.TallalixAdManager;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.utils.CustomInitializer;

public class ThemeProtoManger {
    public boolean initialized = false;

    public static final ThemeProtoManger INSTANCE = new ThemeProtoManger();

    public static ThemeProtoManger getInstance(){
        return INSTANCE;
    }

    public boolean isInit(){
        return initialized;
    }

    public void protoOk(Context context){
        // The flag is set before any work starts, so a repeated or nested call returns immediately
        // instead of initialising twice.
        if (!initialized) {
            initialized = true;
            DebugUtil.debugThemeE("LauncherApplication","initalizeAfterLauncherLoadCompelte initalize");
            CustomInitializer.getInstance(context).discoverAndInitialize("launcher_theme");
            CustomInitializer.getInstance(context).discoverAndInitialize("launcher_update");
            CustomInitializer.getInstance(context).discoverAndInitialize("launcher_pushControl");
            AppInitializer appInitializer = AppInitializer.getInstance(context);
            appInitializer.initializeComponent(AnalyticsInitializer.class);
        }
    }

    public void  setupAdEnvironment(Application app){
        TallalixAdManager.initalize(app);
    }
}
