/*
 * Gives dialog fragments shared window styling and cancel behavior. In onStart it applies the two
 * cancel hooks, a transparent background, and a layout from setWindowLayout. Subclasses change
 * these through the open hooks or by overriding setWindowLayout with other arguments. Both dismiss
 * paths detach the dialog's dismiss and key listeners before closing.
 */
package com.tallalix.lite.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.tallalix.lite.privacy.R

abstract class BaseDialogFragment(@LayoutRes contentLayoutId: Int = 0) : AppCompatDialogFragment(contentLayoutId) {

    open fun shouldCancel(): Boolean{
        return true
    }

    /**
     * Built from the subclass's simple name, so every instance of one subclass shows under the
     * same tag.
     */
    val dialogTag: String = javaClass.simpleName

    open fun shouldCancelOnTouchOutside(): Boolean {
        return true
    }

    override fun dismiss() {
        dialog?.setOnDismissListener(null)
        dialog?.setOnKeyListener(null)
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        dialog?.setOnDismissListener(null)
        dialog?.setOnKeyListener(null)
        super.dismissAllowingStateLoss()
    }


    override fun onStart() {
        super.onStart()

        dialog?.let {
            // The hooks are read on each onStart, so overridden results apply whenever the
            // fragment restarts.
            it.setCanceledOnTouchOutside(shouldCancelOnTouchOutside())
            it.setCancelable(shouldCancel())
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Called with all defaults: centered, full width, wrapped height, dimmed by 0.5.
        setWindowLayout()
    }

    open fun setWindowLayout(
            animationStyleResId: Int = R.style.dialog_animation,
            gravity: Int = Gravity.CENTER,
            widthPixels: Int = WindowManager.LayoutParams.MATCH_PARENT,
            heightPixels: Int = WindowManager.LayoutParams.WRAP_CONTENT,
            dimAmount: Float = 0.5f,
            bottom: Int = 0,
            offsetY: Int = 0,
    ) {
        dialog?.let {
            it.window?.let {
                it.setDimAmount(dimAmount)
                it.setWindowAnimations(animationStyleResId)
                it.setGravity(gravity)
                it.setLayout(widthPixels, heightPixels)
                // The y offset is measured from the edge chosen by the gravity set above.
                it.attributes = it.attributes.apply { y = offsetY }
                // Horizontal decor padding is set to zero so a full-width layout reaches the
                // screen edges, while the bottom padding takes the given value.
                it.decorView.setPadding(0, it.decorView.paddingTop, 0, bottom)
                Log.d("PrivacyDialog",
                        "${it.decorView.paddingLeft} ${it.decorView.paddingRight} ${widthPixels}")
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, dialogTag)
    }


}
