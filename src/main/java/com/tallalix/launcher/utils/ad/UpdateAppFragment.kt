/*
 * Shows an app-update prompt by reusing the privacy-update dialog. The dialog base gets its texts,
 * style and callbacks through getPrivacyUpdateInterface, which returns one anonymous
 * implementation. Title, content and both button labels come from this app's string resources, and
 * no jump links are offered. Agreeing opens this app's own page through the ddumarket URI scheme;
 * if that fails, the error is logged and a toast is shown instead.
 */
package com.tallalix.launcher.utils.ad

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri

import com.DDU.launcher.R
import com.tallalix.freemelite.common.util.ToastUtil
import com.tallalix.lite.ui.dialog.JumpInfo2
import com.tallalix.lite.ui.dialog.PrivacyUpdate
import com.tallalix.lite.ui.dialog.PrivacyUpdateDialog
import com.tallalix.lite.ui.dialog.PrivacyUpdateInterface
import com.tallalix.swipedownsearch.utils.LogUtil

class UpdateAppFragment : PrivacyUpdateDialog(), PrivacyUpdate {
    override fun getPrivacyUpdateInterface(): PrivacyUpdateInterface {
        return updateAppInterface
    }

    /**
     * Each text callback calls the fragment's getString and ignores the Resources argument, so the
     * fragment must be attached when the dialog asks for texts.
     */
    private val updateAppInterface = object : PrivacyUpdateInterface {
        override fun title(resources: Resources): String {
            return getString(R.string.update_app_title)
        }

        override fun privacyContent(resources: Resources): String {
            return getString(R.string.update_app_content)
        }

        override fun agreeButtonText(resources: Resources): String? {
            return getString(R.string.update_app_btn_agree)
        }

        override fun disagreeButtonText(resources: Resources): String? {
            return getString(R.string.update_app_btn_disagree)
        }

        override fun jumpInfos(resources: Resources): List<JumpInfo2> {
            // 设置跳转按钮
            return emptyList()
        }

        override fun style(): Int {
            return R.style.search_privacy
        }

        override fun onPrivacyAgree(): Boolean {
            // 跳转到应用市场
            openMarketDetails(requireContext(), requireContext().packageName)
            return true
        }

        override fun onPrivacyDisagree(): Boolean {
            return true
        }
    }

    /**
     * NEW_TASK lets the start work from a context that is not an activity. If no app handles the
     * scheme, the exception is caught below.
     */
    fun openMarketDetails(context: Context, pkgName: String) {
        try {
            val uri = Uri.parse("ddumarket://details?id=" + pkgName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtil.e("Utils", ">>>>>err = $e")
            ToastUtil.show(context, R.string.update_to_latest_version)
        }
    }
}
