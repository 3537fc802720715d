/*
 * Handles clicks on the theme detail screen. The main button picks its action by comparing its
 * current label with four string resources, so the label itself acts as the state: install, apply,
 * download, or show a reward ad and then download. The other handlers either reload the shared
 * ThemeDetailViewModel with a related theme or open subject and author screens through
 * ThemeClubRouter with Bundle extras.
 */
package com.tallalix.freemelite.themeclub.event;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.ThemeClubRouter;
import com.tallalix.freemelite.themeclub.common.util.AppUtils;
import com.tallalix.freemelite.themeclub.common.util.ThemeApplyUtils;
import com.tallalix.freemelite.themeclub.download.DownloadConfig;
import com.tallalix.freemelite.themeclub.download.DownloadGlobalSupporter;
import com.tallalix.freemelite.themeclub.model.ThemesBean;
import com.tallalix.freemelite.themeclub.viewmodel.ThemeDetailViewModel;
import com.tallalix.launcher.googlead.GoogleAdUtils;
import com.tallalix.launcher.googlead.RewardAdCallBack;

public class ThemeDetailEventHandler {
    public static final String TAG = "ThemeDetailEventHandler";

    /**
     * True while a reward ad request is pending. It stops repeated taps from starting more ads and
     * is cleared only inside the ad callback, so if that callback never fires, later ad taps are
     * ignored.
     */
    public boolean rewardAdLoading = false;

    public void onBackClick(View view) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public void onUninstallThemeClick(final View view, final String packageName) {
        AppUtils.appUinstall(view.getContext(), packageName);
    }

    public void onDownLoadThemeClick(View v, ThemesBean bean, Activity activity) {
        TextView textView = (TextView) v;
        String themeButtonText = textView.getText().toString();
        // Labels are compared with equals. A label that matches none of the four resources makes
        // the click do nothing, for example the installing text set below, if it differs from
        // them.
        if (themeButtonText.equals(v.getContext().getString(R.string.theme_club_install_text))) {
            // The zip is looked for at the download directory joined with the same relative path
            // that the download branches pass to startDownload.
            String themeZipPath = DownloadConfig.getSaveDownloadPath()
                    + ThemeApplyUtils.getThemeFilePath(bean);

            DebugUtil.debugTheme(TAG, "appInstall=============");
            // The label changes before installTheme runs, so a second tap no longer matches the
            // install text.
            textView.setText(v.getContext().getResources().getString(R.string.theme_club_installing_text));
            AppUtils.installTheme(activity, themeZipPath);
        } else if (themeButtonText.equals(v.getContext().getString(R.string.theme_club_use_text))) {
            DebugUtil.debugTheme(TAG, "applyNewTheme=============");
            ThemeApplyUtils.applyNewTheme(activity, bean.getPackageName());
        } else if (themeButtonText.equals(v.getContext().getString(R.string.theme_club_download_text))) {
            DebugUtil.debugTheme(TAG, "startDownload getDownloadUrl=============");
            DownloadGlobalSupporter.getSingleInstance().startDownload(bean.getDownloadUrl(),
                    ThemeApplyUtils.getThemeFilePath(bean));
        } else if (themeButtonText.equals(v.getContext().getString(
                R.string.theme_club_download_showad_text))) {
            DebugUtil.debugAds(TAG, "loadRewardVideo============="
                    + rewardAdLoading);
            // Only the first tap starts an ad. Taps made while the flag is set fall through and do
            // nothing.
            if (!rewardAdLoading) {
                rewardAdLoading = true;
                GoogleAdUtils.addRewardAd(activity, "theme_reward_adslot",
                        new RewardAdCallBack() {
                            @Override
                            public void rewardComplete(boolean isReward) {
                                // Clears the flag so a later tap can request another ad, then
                                // starts the same download, with the same URL and file path, as
                                // the plain download branch.
                                rewardAdLoading = false;
                                DownloadGlobalSupporter.getSingleInstance().startDownload(
                                        bean.getDownloadUrl(),
                                        ThemeApplyUtils.getThemeFilePath(bean));
                            }
                        });
            }
        }
    }

    /**
     * 更多推荐主题
     *
     * @param v          View
     * @param id         主题专题id
     * @param nameZh     主题专题名字
     */
    public void onSubjectThemeMoreClick(View v, int id, String nameZh) {
        Bundle bundle = new Bundle();
        bundle.putInt("SubjectThemeId", id);
        bundle.putString("SubjectThemeName", nameZh);
        bundle.putBoolean("isOtherSubject", false);
        ThemeClubRouter.startSubjectThemeActivity(v.getContext(), bundle);
    }

    public void onSameSubjectThemeItemClick(View v, ThemesBean bean,
                                            ThemeDetailViewModel detailViewModel) {
        // Reloads the current screen's view model with the chosen theme instead of opening a new
        // Activity, then signals a scroll to the top so the new content is seen from its start. A
        // null bean is ignored.
        if (bean != null) {
            detailViewModel.onNewIntent(bean);
            detailViewModel.mScrollToTop.setValue(true);
        }
    }

    public void onThemeAuthorDetailItemClick(View v, String author) {
        Bundle bundle = new Bundle();
        bundle.putString("AuthorThem", author);
        bundle.putInt("authorType", ThemeClubConfig.AuthorDetailTag.THEME_AUTHOR_FRAGMENT);
        ThemeClubRouter.startClassAuthorDetailActivity(v.getContext(), bundle);
    }

    public void onShareClick(View v) {
        Toast.makeText(v.getContext(), "分享", Toast.LENGTH_SHORT).show();
    }
}
