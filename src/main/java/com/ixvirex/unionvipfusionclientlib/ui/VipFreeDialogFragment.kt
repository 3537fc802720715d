/*
 * Shows a centered, wrap-content dialog with cancel and ok buttons; both dismiss it, and ok also
 * starts CommunicationManager.login for vipPkg and mealExpireName. The two fields are set by
 * newInstance, written in onSaveInstanceState and read back in onCreate, so they survive
 * recreation of the fragment.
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
 * DialogFragment twin of VipFreeDialog: same layout, centered, and the same login request.
 */
class VipFreeDialogFragment : DialogFragment() {
    var vipPkg: String = ""
    var mealExpireName: String = ""

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onOkClick(view: View) {
        // Dismissing first removes the dialog before the login starts; the state-loss variant
        // still works after the host saved its state.
        dismissAllowingStateLoss()
        CommunicationManager.login(
            LoginRequest(
                vipPkg = vipPkg,
                mealExpireName = mealExpireName
            )
        )
    }

    private fun applyWindowLayout() {
        // Both dialog and window exist for a shown dialog by onViewCreated; the !! throw when the
        // fragment is used without a dialog.
        dialog!!.window!!.apply {
            val lp = attributes
            lp.run {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            // A transparent window background replaces the default dialog frame, so only the
            // inflated layout is drawn.
            setBackgroundDrawableResource(android.R.color.transparent)
            // Assigning attributes back is what applies the new gravity and size to the window.
            attributes = lp
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.vip_free_dialog_fragment, container, false) as ViewGroup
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
        applyWindowLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // The current value is the fallback, so a missing key leaves the field unchanged.
            vipPkg = it.getString(KEY_VIP_PKG, vipPkg)
            mealExpireName = it.getString(KEY_MEAL_EXPIRE_NAME, mealExpireName)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_VIP_PKG, vipPkg)
        outState.putString(KEY_MEAL_EXPIRE_NAME, mealExpireName)
    }

    companion object {
        const val TAG = "VipFreeDialogFragment"
        private const val KEY_VIP_PKG = "vipPkg"
        private const val KEY_MEAL_EXPIRE_NAME = "mealExpireName"
        @JvmStatic
        fun newInstance(vipPkg: String = "", mealExpireName: String = ""): VipFreeDialogFragment {
            val fragment = VipFreeDialogFragment()
            fragment.vipPkg = vipPkg
            fragment.mealExpireName = mealExpireName
            return fragment
        }
    }
}
