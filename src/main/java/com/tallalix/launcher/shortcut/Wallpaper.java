/*
 * Opens the wallpaper screen through Router and closes itself immediately, so no view of its own
 * is ever shown.
 */
package com.tallalix.launcher.shortcut;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.Router;

public class Wallpaper extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Router.startWallpaperActivity(this);
        finish();
    }
}
