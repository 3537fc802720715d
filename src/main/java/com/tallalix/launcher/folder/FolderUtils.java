/*
 * Static helpers that choose titles, layouts and artwork for folders from their option bits and
 * feature flags. A shared painter draws a themed background for folders with option bit 16, 32 or
 * 64. The bits are tested in the fixed order 16, 32, 64 (plus 128 for the title), so a folder with
 * several bits set gets the first match. Artwork is looked up in the active theme by resource name
 * first; otherwise a bundled drawable is used, passed through the theme icon factory.
 */
package com.tallalix.launcher.folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.DDU.launcher.R;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.android.launcher3.folder.PreviewBackground;
import com.android.launcher3.icons.LauncherIcons;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.tallalix.launcher.config.TallalixFeatureFlags;
import com.tallalix.launcher.freezer.FreezerUtils;
import com.tallalix.launcher.icons.theme.ThemeManager;

public class FolderUtils {
    /**
     * True when any of bits 16, 32 or 64 is set; for example, options 48 (32+16) matches, while
     * options 128 alone does not.
     */
    public static boolean isWashFolder(FolderInfo folderInfo) {
        int options = folderInfo.options;
        return (options & 16) != 0 ||
                (options & 32) != 0 ||
                (options & 64) != 0;
    }

    /**
     * Applies the same test to a decimal string. A null, empty or unparsable string counts as 0
     * and so returns false; for example, "80" is 64+16 and matches.
     */
    public static boolean isWashFolder(String options) {
        int folderinfoOption = 0;
        try {
            if (!TextUtils.isEmpty(options)) {
                folderinfoOption = Integer.parseInt(options);
            }
        } catch (Exception e) {
            // not a number: treated as no options
        }
        return (folderinfoOption & 16) != 0
                || (folderinfoOption & 32) != 0
                || (folderinfoOption & 64) != 0;
    }

    /**
     * Bit 128 affects only the title here, because isWashFolder ignores it; a folder with none of
     * these bits keeps its own title.
     */
    public static CharSequence getRecommendTitle(Context context, FolderInfo folderInfo) {
        if (folderInfo.hasOption(16)) {
            return context.getResources().getString(R.string.cloudfolder_title);
        } else if (folderInfo.hasOption(32)) {
            return context.getResources().getString(R.string.folder_necessary_title);
        } else if (folderInfo.hasOption(64)) {
            return context.getResources().getString(R.string.folder_boutique_title);
        } else if (folderInfo.hasOption(128)) {
            return context.getResources().getString(R.string.freezer_title);
        }
        return folderInfo.title;
    }

    /**
     * Checked in order: any of bits 16, 32 or 64 wins over a freezer folder, and the grid flag
     * decides only for the remaining folders.
     */
    public static int getFolderLayoutId(FolderInfo folderInfo) {
        int resId = 0;
        if (isWashFolder(folderInfo)) {
            resId = R.layout.grid_folder_recommend_icon_normalized;
        }
        else if (FreezerUtils.isFreezerFolder(folderInfo)) {
            resId = R.layout.grid_freezer_user_folder;
        }
        else {
            if (TallalixFeatureFlags.GRID_FOLDER.get()) {
                resId = R.layout.grid_folder_icon_normalized;
            } else {
                resId = R.layout.user_folder_icon_normalized;
            }
        }
        return resId;
    }

    /**
     * The child item layout follows the same grid flag as the plain-folder branch of
     * getFolderLayoutId.
     */
    public static int getFolderChildLayoutId() {
        if (TallalixFeatureFlags.GRID_FOLDER.get()) {
            return R.layout.grid_folder_application;
        } else {
            return R.layout.folder_application;
        }
    }

    public static int getFolderChildLayoutId(WorkspaceItemInfo workspaceItemInfo) {
        if (TallalixFeatureFlags.GRID_FOLDER.get()) {
            return R.layout.grid_folder_application;
        } else {
            return R.layout.folder_application;
        }
    }

    /**
     * A theme drawable under a fixed name is preferred; only when the theme has none is the
     * bundled background loaded and themed by the icon factory.
     */
    public static Drawable readFolderBgDrawable(Context context) {
        ThemeManager themeManager = ThemeManager.getInstance(context);

        Drawable drawable = themeManager.getThemeResProvider().readThemeResDrawable(
                "ic_app_launcher_folder");

        if (drawable == null) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_folder_bg);
            drawable = themeManager.getThemeIconFactory().mackThemeIconDrawable(drawable);
        }
        return drawable;
    }

    /**
     * Gives the theme resource name for the first matching bit, or an empty string when none
     * match, which drawBackgroundForCommonFolder tests with isEmpty.
     */
    public static String getCustomFolderResName(FolderInfo folderInfo) {
        String resName = "";
        if (folderInfo.hasOption(16)) {
            resName = "def_wash_app_1";
        } else if (folderInfo.hasOption(32)) {
            resName = "def_necessary_app_1";
        } else if (folderInfo.hasOption(64)) {
            resName = "def_boutique_app_1";
        }
        return resName;
    }

    /**
     * -1 marks no match; drawBackgroundForCommonFolder accepts only positive ids.
     */
    public static int getCustomFolderDrawableId(FolderInfo folderInfo) {
        int resId = -1;
        if (folderInfo.hasOption(16)) {
            resId = R.drawable.ic_folder_wash;
        } else if (folderInfo.hasOption(32)) {
            resId = R.drawable.ic_folder_necessary;
        } else if (folderInfo.hasOption(64)) {
            resId = R.drawable.ic_folder_boutique;
        }
        return resId;
    }

    /**
     * A single shared instance holds the Paint and the bounds Rect that every draw reuses, so
     * repeated draws do not allocate them.
     */
    public static class MyPreviewBackground {
        public static MyPreviewBackground instance;
        public final Paint paint;
        public Rect folderBounds = new Rect();

        public MyPreviewBackground() {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        public static MyPreviewBackground getInstance() {
            if (instance == null) {
                instance = new MyPreviewBackground();
            }
            return instance;
        }

        /**
         * Draws nothing for folders without bit 16, 32 or 64, because both lookups then fail.
         * Otherwise the drawable is turned into a bitmap and stretched into the preview's folder
         * bounds.
         */
        public void drawBackgroundForCommonFolder(Context context,
                                                  PreviewBackground previewBackground,
                                                  Canvas canvas,
                                                  FolderInfo folderInfo) {
            Drawable folderDrawable = null;
            String resName = getCustomFolderResName(folderInfo);
            if (!TextUtils.isEmpty(resName)) {
                folderDrawable = ThemeManager.getInstance(context)
                        .getThemeResProvider()
                        .readThemeResDrawable(resName);
            }

            if (folderDrawable == null) {
                int resId = getCustomFolderDrawableId(folderInfo);
                if (resId > 0) {
                    folderDrawable = context.getDrawable(resId);
                    folderDrawable = ThemeManager.getInstance(context)
                            .getThemeIconFactory()
                            .mackThemeIconDrawable(folderDrawable);
                }
            }

            if (folderDrawable != null) {
                // The bitmap is built with the app-wide context held by LauncherAppState, not the
                // context passed in.
                Bitmap bitmap = LauncherIcons.obtain(LauncherAppState.getInstanceNoCreate().getContext())
                        .createScaledBitmapWithoutShadow(folderDrawable, false);
                previewBackground.getFolderBounds(folderBounds);

                boolean canTheme = Utilities.themeIcon(context);
                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 0 renders the artwork grayscale when themed icons are on, and 1
                // leaves its colours unchanged. The filter replaces any earlier one on the shared
                // paint.
                colorMatrix.setSaturation(canTheme ? 0 : 1);

                ColorMatrixColorFilter colorMatrixColorFilter
                        = new ColorMatrixColorFilter(colorMatrix);
                paint.setColorFilter(colorMatrixColorFilter);

                canvas.drawBitmap(bitmap, null, folderBounds, paint);
            }
        }
    }
}
