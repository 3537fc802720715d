/*
 * A centered, wrap-content dialog with cancel and OK buttons that hands two caller-supplied
 * strings to a login request. newInstance sets vipPkg and mealExpireName after construction, and
 * onOkClick reads them only when OK is tapped. onCreate inflates the free-dialog layout, adjusts
 * the window and wires the buttons. Both buttons dismiss before anything else runs, and OK then
 * passes the request to CommunicationManager.
 */
package com.ixvirex.unionvipfusionclientlib.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.ixvirex.unionvipfusionclientlib.CommunicationManager
import com.ixvirex.unionvipfusionclientlib.R
import com.ixvirex.unionvipfusionclientlib.data.LoginRequest

/**
 * Centered dialog; its login request keeps LoginRequest's own defaults for autoLogin and
 * giveTryOut.
 */
class VipFreeDialog(context: Context, themeResId: Int = 0) : Dialog(context, themeResId) {
    /**
     * Defaults to empty, and that empty value is forwarded unchanged if it is never assigned.
     */
    var vipPkg: String = ""
    var mealExpireName: String = ""

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onOkClick(view: View) {
        // Dismissing first closes the dialog before the login call, whatever that call then does.
        dismiss()
        CommunicationManager.login(
            LoginRequest(
                vipPkg = vipPkg,
                mealExpireName = mealExpireName
            )
        )
    }

    private fun applyWindowLayout() {
        // Skipped entirely if the dialog has no window, which leaves the default size and
        // placement.
        window?.run {
            attributes.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vip_free_dialog_fragment)
        applyWindowLayout()
        // Cancel is found as a plain View while OK is found as a TextView, and both only need to
        // accept a click listener.
        findViewById<View>(R.id.vip_cancle_btn).setOnClickListener {
            onCancelClick(it)
        }
        findViewById<TextView>(R.id.vip_ok_btn).setOnClickListener {
            onOkClick(it)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, vipPkg: String = "", mealExpireName: String = ""): VipFreeDialog {
            val dialog = VipFreeDialog(context)
            dialog.vipPkg = vipPkg
            dialog.mealExpireName = mealExpireName
            return dialog
        }
    }
}
