/*
 * A DialogFragment form of the expiration prompt. onCreateView inflates the layout and wires
 * cancel and OK, and onViewCreated then sets the fragment's dialog window to bottom-centered,
 * wrap-content placement with a transparent background. Both buttons dismiss with state loss
 * allowed, and OK then sends a LoginRequest built from the two public fields. newInstance sets
 * those fields directly instead of through arguments, so a fragment the system recreates comes
 * back with both fields empty.
 */
package com.ixvirex.unionvipfusionclientlib.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ixvirex.unionvipfusionclientlib.CommunicationManager
import com.ixvirex.unionvipfusionclientlib.R
import com.ixvirex.unionvipfusionclientlib.data.LoginRequest

/**
 * Uses the same layout as VipExpirationDialog but logs in with autoLogin and giveTryOut true.
 */
class VipExpirationDialogFragment : DialogFragment() {
    var vipPkg: String = ""
    var mealExpireName: String = ""

    private fun onCancelClick(view: View) {
        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss can throw once
        // the host has saved its state.
        dismissAllowingStateLoss()
    }

    private fun onOkClick(view: View) {
        dismissAllowingStateLoss()
        CommunicationManager.login(
            LoginRequest(
                autoLogin = true,
                giveTryOut = true,
                vipPkg = vipPkg,
                mealExpireName = mealExpireName
            )
        )
    }

    private fun applyWindowLayout() {
        // Requires the fragment to be shown as a dialog with a window when onViewCreated runs, and
        // the non-null assertions throw otherwise.
        dialog!!.window!!.apply {
            val lp = attributes
            lp.run {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setBackgroundDrawableResource(android.R.color.transparent)
            // Assigning attributes back pushes the edited parameters to the window so that the
            // changes take effect.
            attributes = lp
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment machinery attaches the view itself, and the
        // cast fails if the layout root is not a ViewGroup.
        val rootView = inflater.inflate(R.layout.vip_expiration_dialog_fragment, container, false) as ViewGroup
        rootView.findViewById<View>(R.id.vip_cancle_btn).setOnClickListener {
            onCancelClick(it)
        }
        rootView.findViewById<View>(R.id.vip_ok_btn).setOnClickListener {
            onOkClick(it)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs at this point because the dialog and its window already exist, and
        // applyWindowLayout depends on both.
        applyWindowLayout()
    }


    companion object {
        const val TAG = "VipExpirationDialogFragment"
        @JvmStatic
        fun newInstance(vipPkg: String = "", mealExpireName: String = ""): VipExpirationDialogFragment {
            val fragment = VipExpirationDialogFragment()
            fragment.vipPkg = vipPkg
            fragment.mealExpireName = mealExpireName
            return fragment
        }
    }
}
