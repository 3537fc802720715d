/*
 * Maps a category type to a localized folder name: getFolerNameForType resolves the string
 * resource that getFolderNameRes picks by switching over the ApplicationInfo category constants.
 */
package com.tallalix.launcher.appcategroy;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.DDU.launcher.R;

/**
 * The right screen's category folders: the folder name for each category type that
 * AppCategoryProvider gives an app.
 */
public class CategoryFolder {

    /**
     * Reads the string through the given context, so the name follows that context's locale.
     */
    public static String getFolerNameForType(Context context, int categoryType) {
        return context.getString(getFolderNameRes(categoryType));
    }

    /**
     * Each case returns, so no case falls through to the next.
     */
    private static int getFolderNameRes(int categoryType) {
        switch (categoryType) {
            case ApplicationInfo.CATEGORY_GAME:
                return R.string.category_folder_game;
            case ApplicationInfo.CATEGORY_AUDIO:
                return R.string.category_folder_audio;
            case ApplicationInfo.CATEGORY_VIDEO:
                return R.string.category_folder_video;
            case ApplicationInfo.CATEGORY_IMAGE:
                return R.string.category_folder_image;
            case ApplicationInfo.CATEGORY_SOCIAL:
                return R.string.category_folder_social;
            case ApplicationInfo.CATEGORY_NEWS:
                return R.string.category_folder_news;
            case ApplicationInfo.CATEGORY_MAPS:
                return R.string.category_folder_maps;
            case ApplicationInfo.CATEGORY_PRODUCTIVITY:
                return R.string.category_folder_productivity;
            case ApplicationInfo.CATEGORY_ACCESSIBILITY:
                return R.string.category_folder_accessibility;
            // Any other value lands here, including AppCategoryProvider.CATEGORY_OTHER (99) and
            // ApplicationInfo.CATEGORY_UNDEFINED (-1); for example type 99 gives the other
            // folder's name.
            default:
                return R.string.category_folder_other;
        }
    }
}
