/*
 * Click handlers for subject lists. Each item click puts the subject id and name into a Bundle
 * under keys for its screen, then asks ThemeClubRouter to open the theme or wallpaper subject
 * screen. The back click finishes the hosting Activity.
 */
package com.tallalix.freemelite.themeclub.event;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tallalix.freemelite.themeclub.common.ThemeClubRouter;

public class SubjectEventHandler {
    public void onSubjectThemeItemClick(View view, int id, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("SubjectThemeId", id);
        bundle.putString("SubjectThemeName", name);
        // Always false here, while the recommended-theme path in ThemeFragmentEventHandler sets it
        // to true and also adds SubjectUrl.
        bundle.putBoolean("isOtherSubject", false);
        ThemeClubRouter.startSubjectThemeActivity(view.getContext(), bundle);
    }

    public void onSubjectWallpaperItemClick(View view, int id, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("WallpaperSubjectId", id);
        bundle.putString("WallpaperSubjectName", name);
        ThemeClubRouter.startSubjectWallpaperActivity(view.getContext(), bundle);
    }

    public void onBackClick(View view) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
