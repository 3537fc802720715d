/*
 * Fragment-hosted counterpart of the activity dialog action. When invoked with the
 * privacy-agreement flag, it tries to start the external VIP dialog activity from the fragment.
 * Otherwise it shows AlertDialogFragment in the fragment's child fragment manager.
 */
package com.ixvirex.unionvipfusionclientlib

import android.content.Intent
import androidx.fragment.app.Fragment
import com.ixvirex.unionvipfusionclientlib.Config.DialogIntentAction
import com.ixvirex.unionvipfusionclientlib.Config.DialogMealExpireNameExtra
import com.ixvirex.unionvipfusionclientlib.Config.DialogTypeExtra
import com.ixvirex.unionvipfusionclientlib.Config.DialogTypeVip
import com.ixvirex.unionvipfusionclientlib.Config.DialogVipPkgExtra
import com.ixvirex.unionvipfusionclientlib.ui.AlertDialogFragment
import com.ixvirex.unionvipfusionclientlib.util.Utils

internal class FragmentVipDialogAction(
    private val vipPkg: String,
    private val mealExpireName: String,
    private val fragment: Fragment
) : (Boolean) -> Unit {
    override fun invoke(isAgreePrivacy: Boolean) {
        Utils.logE("showVipDialog: isAgreePrivacy:$isAgreePrivacy")
        val handled = if (isAgreePrivacy) {
            // runCatching turns a failed launch, such as no matching activity, into handled =
            // false instead of letting the exception propagate.
            runCatching {
                val intent = Intent(DialogIntentAction)
                intent.putExtra(DialogTypeExtra, DialogTypeVip)
                intent.putExtra(DialogVipPkgExtra, vipPkg)
                intent.putExtra(DialogMealExpireNameExtra, mealExpireName)
                fragment.startActivity(intent)
            }.onFailure {
                Utils.logE("showVipDialog: 2 err:$it");
            }.isSuccess
        } else {
            false
        }
        Utils.logE("showVipDialog: handled:$handled")

        if (!handled) {
            // childFragmentManager ties the fallback dialog to this fragment's lifecycle, whereas
            // the activity variant uses supportFragmentManager.
            AlertDialogFragment.newInstance(
                vipPkg,
                mealExpireName
            ).show(fragment.childFragmentManager, "InvisibleFragment")
        }
    }

}
