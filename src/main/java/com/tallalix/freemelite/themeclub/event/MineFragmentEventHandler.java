/*
 * Turns a click on one of the user's own themes into a move to a detail screen. The clicked entity
 * is first copied field by field. Its package name then picks the route. A package that
 * PackageUtil reports as a system app opens the system theme detail screen with the copied entity
 * itself. Any other package is turned into a ThemesBean through ThemeInitUtils and opens the
 * general theme detail screen. Both routes put MineThemeFlag 1 in the bundle.
 */
package com.tallalix.freemelite.themeclub.event;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tallalix.freemelite.themeclub.common.ThemeClubRouter;
import com.tallalix.freemelite.themeclub.common.util.PackageUtil;
import com.tallalix.freemelite.themeclub.common.util.ThemeInitUtils;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;

public class MineFragmentEventHandler {
    /**
     * Builds a new entity with each listed field read from the source, so later changes to the
     * copy do not touch the caller's object. The thumb is set to null rather than copied, so the
     * copy never carries one. The source must not be null, because every field is read from it
     * without a check.
     */
    public final ThemeEntity copyEntity(ThemeEntity entity) {
        ThemeEntity result = new ThemeEntity();
        result.setId(entity.getId());
        result.setSubjectId(entity.getSubjectId());
        result.setSubjectNameZh(entity.getSubjectNameZh());
        result.setSubjectNameEn(entity.getSubjectNameEn());
        result.setName(entity.getName());
        result.setSource(entity.getSource());
        result.setSourceLogoUrl(entity.getSourceLogoUrl());
        result.setAuthor(entity.getAuthor());
        result.setIntro(entity.getIntro());
        result.setFileType(entity.getFileType());
        result.setDownloadNumber(entity.getDownloadNumber());
        result.setGooglePlayUrl(entity.getGooglePlayUrl());
        result.setIconUrl(entity.getIconUrl());
        result.setFileMD5(entity.getFileMD5());
        result.setFileSize(entity.getFileSize());
        result.setPackageName(entity.getPackageName());
        result.setFileName(entity.getFileName());
        result.setDownloadUrl(entity.getDownloadUrl());
        result.setPreviewName(entity.getPreviewName());
        result.setPreviewSize(entity.getPreviewSize());
        result.setPreviewUrl(entity.getPreviewUrl());
        result.setScreenshotName(entity.getScreenshotName());
        result.setScreenshotSize(entity.getScreenshotSize());
        result.setScreenshotUrl_0(entity.getScreenshotUrl_0());
        result.setScreenshotUrl_1(entity.getScreenshotUrl_1());
        result.setScreenshotUrl_2(entity.getScreenshotUrl_2());
        result.setFlag(entity.getFlag());
        result.setThumb(null);
        result.setIsInstall(entity.getIsInstall());
        result.setDefaultTheme(entity.getDefaultTheme());
        return result;
    }

    public void onMineThemeItemClick(View view, ThemeEntity entity) {
        // From here on the code works on the copy, so the object put into the bundle is not the
        // instance the caller holds.
        entity = copyEntity(entity);
        String packageName = entity.getPackageName();
        // A null or empty package name opens nothing, so the click is ignored with no feedback.
        if (!TextUtils.isEmpty(packageName)) {
            if (PackageUtil.isSystemApp(view.getContext(), packageName)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MineSystemThemeBean", entity);
                bundle.putInt("MineThemeFlag", 1);
                ThemeClubRouter.startMineSystemThemeDetailActivity(view.getContext(), bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ThemesBean", ThemeInitUtils.getThemeBean(entity));
                bundle.putInt("MineThemeFlag", 1);
                ThemeClubRouter.startThemeDetailActivity(view.getContext(), bundle);
            }
        }
    }

}
