/*
 * Shows a centred confirmation dialog for a VIP login. Cancel only dismisses it. OK dismisses it,
 * then calls CommunicationManager.login with two true flags and the package and meal-expire name
 * given to newInstance. Window sizing runs in onViewCreated, after the dialog and its window
 * exist.
 */
package com.ixvirex.unionvipfusionclientlib.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ixvirex.unionvipfusionclientlib.CommunicationManager
import com.ixvirex.unionvipfusionclientlib.R
import com.ixvirex.unionvipfusionclientlib.data.LoginRequest

class AlertDialogFragment : DialogFragment() {
    lateinit var rootLayout: ViewGroup
    private var vipPackage: String = ""
    private var mealExpireName: String = ""

    private fun dismissOnCancel(view: View) {
        // The state-loss variant dismisses without throwing even if the host's state was already
        // saved.
        dismissAllowingStateLoss()
    }

    private fun confirmLogin(view: View) {
        dismissAllowingStateLoss()
        // Runs after dismissal, so the login call starts with the dialog already closing.
        CommunicationManager.login(LoginRequest(true, true, vipPackage, mealExpireName))
    }

    private fun configureWindow() {
        // Needs the fragment to be shown as a dialog; both dialog and window are force-unwrapped.
        dialog!!.window!!.run {
            attributes.run {
                gravity = Gravity.CENTER
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Transparent background removes the default window frame, so only the inflated layout
            // is visible.
            setBackgroundDrawableResource(android.R.color.transparent)
            // Writes the edited attributes back so the window applies the centre gravity and
            // wrap-content size.
            setAttributes(attributes)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootLayout = inflater.inflate(R.layout.vip_dialog_fragment, container, false) as ViewGroup
        rootLayout.run {
            findViewById<TextView>(R.id.vip_cancle_btn).setOnClickListener { dismissOnCancel(it) }
            findViewById<TextView>(R.id.vip_ok_btn).setOnClickListener { confirmLogin(it) }
        }
        return rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWindow()
    }

    companion object {
        const val TAG: String = "InvisibleFragment"

        @JvmStatic
        fun newInstance(
                vipPkg: String = "",
                mealExpireName: String = ""): AlertDialogFragment = AlertDialogFragment().apply {
            // Sets fields directly on the new instance; the defaults leave both as empty strings.
            this.vipPackage = vipPkg
            this.mealExpireName = mealExpireName
        }
    }
}
