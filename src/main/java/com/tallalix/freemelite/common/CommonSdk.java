package com.tallalix.freemelite.common;

import android.app.Application;
import android.content.Context;

/** Holds the application for the shared layer; set once at process start. */
public class CommonSdk {
    private static Application sApplication;

    public static void initalize(Application application) {
        sApplication = application;
    }

    public static Context getApplicationContext() {
        return sApplication;
    }
}
