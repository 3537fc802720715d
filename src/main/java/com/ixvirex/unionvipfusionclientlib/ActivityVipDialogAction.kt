/*
 * Shows the VIP dialog for a package and meal-expire name. It first tries to launch an external
 * activity through an implicit intent. If privacy was not agreed or that launch throws, it falls
 * back to an in-process dialog. Instances serve as a (Boolean) -> Unit callback that receives the
 * privacy-agreement flag.
 */
package com.ixvirex.unionvipfusionclientlib

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ixvirex.unionvipfusionclientlib.Config.DialogIntentAction
import com.ixvirex.unionvipfusionclientlib.Config.DialogMealExpireNameExtra
import com.ixvirex.unionvipfusionclientlib.Config.DialogTypeExtra
import com.ixvirex.unionvipfusionclientlib.Config.DialogTypeVip
import com.ixvirex.unionvipfusionclientlib.Config.DialogVipPkgExtra
import com.ixvirex.unionvipfusionclientlib.ui.AlertDialogFragment
import com.ixvirex.unionvipfusionclientlib.ui.VipDialog
import com.ixvirex.unionvipfusionclientlib.util.Utils

internal class ActivityVipDialogAction constructor(
    private val context: Context,
    private val vipPkg: String,
    private val mealExpireName: String
) : (Boolean) -> Unit {
    override fun invoke(isAgreePrivacy: Boolean) {
        Utils.logV("showVipDialog isAgreePrivacy=  $isAgreePrivacy");
        // Only a startActivity call that returns normally counts as handled. Any exception, such
        // as no activity resolving the action, is caught so that the fallback below runs instead.
        val handled = if (isAgreePrivacy) {
            runCatching {
                val intent = Intent(DialogIntentAction)
                intent.putExtra(DialogTypeExtra, DialogTypeVip)
                intent.putExtra(DialogVipPkgExtra, vipPkg)
                intent.putExtra(DialogMealExpireNameExtra, mealExpireName)
                context.startActivity(intent)
            }.onFailure {
                Utils.logE("showVipDialog: err:$it");
            }.isSuccess
        } else {
            false
        }
        Utils.logV("showVipDialog handled=  $handled ");
        if (!handled) {
            // A FragmentActivity can host the fragment-based dialog, so it gets
            // AlertDialogFragment; any other context gets a plain VipDialog.
            if (context is FragmentActivity) AlertDialogFragment.newInstance(
                vipPkg,
                mealExpireName
            ).show(context.supportFragmentManager, "InvisibleFragment")
            else VipDialog.newInstance(
                context,
                vipPkg,
                mealExpireName
            ).show()
        }
    }
}
