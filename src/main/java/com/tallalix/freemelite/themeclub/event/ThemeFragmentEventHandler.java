/*
 * Routes a click on a recommended theme item. When the bean carries a SubjectsBean, the subject
 * theme list opens with the subject id, Chinese name and big image URL, and with isOtherSubject
 * set to true. Otherwise the theme detail screen opens with the bean itself. A null bean opens
 * nothing.
 */
package com.tallalix.freemelite.themeclub.event;

import android.os.Bundle;
import android.view.View;

import com.tallalix.freemelite.themeclub.common.ThemeClubRouter;
import com.tallalix.freemelite.themeclub.model.SubjectsBean;
import com.tallalix.freemelite.themeclub.model.ThemesBean;

public class ThemeFragmentEventHandler {
    public void onRecommendThemeItemClick(View view, ThemesBean bean) {
        if (bean != null) {
            SubjectsBean subjectsBean = bean.getSubjectsBean();
            if (subjectsBean != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("SubjectThemeId", subjectsBean.getSubjectId());
                bundle.putString("SubjectThemeName", subjectsBean.getSubjectNameZh());
                bundle.putString("SubjectUrl", subjectsBean.getBigImage());
                bundle.putBoolean("isOtherSubject", true);
                ThemeClubRouter.startSubjectThemeActivity(view.getContext(), bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ThemesBean", bean);
                ThemeClubRouter.startThemeDetailActivity(view.getContext(), bundle);
            }
        }
    }
}
