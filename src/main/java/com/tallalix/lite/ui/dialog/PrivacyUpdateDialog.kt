/*
 * Shows a bottom-anchored privacy dialog that back and outside taps cannot cancel. Its text,
 * buttons, style and links all come from a PrivacyUpdateInterface. That interface is fetched in
 * onAttach, so onAttach must run before onCreate, which reads the style, and before onViewCreated,
 * which uses it to fill the bound layout. In the content, every occurrence of each jump text
 * becomes a themed clickable link that opens WebActivity. A button whose text is null or empty is
 * hidden. Agree and disagree clicks ask the interface and dismiss only when it returns true.
 */
package com.tallalix.lite.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.tallalix.lite.privacy.R
import com.tallalix.lite.privacy.databinding.PrivacyDialogPrivacyUpdateBinding
import com.tallalix.lite.ui.activity.WebActivity
import kotlin.math.min

open class PrivacyUpdateDialog : BaseDialogFragment(R.layout.privacy_dialog_privacy_update) {
    private lateinit var privacyUpdateInterface: PrivacyUpdateInterface
    private lateinit var mBinding: PrivacyDialogPrivacyUpdateBinding

    var resultListener: ((Boolean) -> Unit)? = null

    /**
     * Uses the system display metrics and truncates toward zero, so 50dp at density 2.0 gives
     * 100px.
     */
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
    }

    @ColorInt
    fun getResourceId(@AttrRes id: Int, typedValue: TypedValue = TypedValue()): Int {
        requireDialog().context.theme.resolveAttribute(id, typedValue, true)
        return typedValue.data
    }

    /**
     * Get a tinted drawable
     *
     * @param drawable drawable to be tinted
     * @param attrId   theme attribute holding the tint color
     * @return tinted drawable
     */
    fun tintDrawable(drawable: Drawable, @AttrRes attrId: Int): Drawable {
        // mutate gives this drawable its own state, so the tint does not spread to other users of
        // the same resource.
        val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
        wrappedDrawable.setTint(getResourceId(attrId))
        return wrappedDrawable
    }


    private fun onAgreeClicked(view: View) {
        // Dismisses only when the handler returns true, which lets the implementer keep the dialog
        // open.
        if (privacyUpdateInterface.onPrivacyAgree()) dismiss()
    }


    private fun onDisagreeClicked(view: View) {
        if (privacyUpdateInterface.onPrivacyDisagree()) dismiss()
    }

    /**
     * Both cancel hooks return false, so the dialog can only be closed through a button.
     */
    override fun shouldCancelOnTouchOutside(): Boolean {
        return false
    }

    override fun shouldCancel(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The lookup order is this dialog, then the parent fragment, then the activity; the first
        // that implements PrivacyUpdate wins, otherwise attaching throws.
        val interfaceHolder: PrivacyUpdate? = if (this is PrivacyUpdate)
            this
        else if (parentFragment != null && parentFragment is PrivacyUpdate)
            parentFragment as PrivacyUpdate
        else if (activity != null && activity is PrivacyUpdate)
            activity as PrivacyUpdate
        else
            throw Exception("Please implement PrivacyUpdate on this/parentFragment/activity ")
        privacyUpdateInterface = interfaceHolder!!.getPrivacyUpdateInterface()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle must come before super.onCreate to take effect, and it relies on onAttach
        // having set the interface.
        setStyle(STYLE_NORMAL, privacyUpdateInterface.style())
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the listener with the view means the dialog no longer refers to it after
        // destruction.
        resultListener = null
    }

    override fun onStart() {
        super.onStart()
        // Width is the screen width minus 50dp, capped at privacy_dialog_width; offsetY is half of
        // (height minus 227dp), capped at 183dp. For example, height 2340px at density 3 gives
        // (2340-681)/2=829, which is capped to 549.
        setWindowLayout(0,
                Gravity.BOTTOM,
                min(resources.displayMetrics.widthPixels - dpToPx(50), resources.getDimensionPixelSize(R.dimen.privacy_dialog_width)),
                dimAmount = 0.6f,
                offsetY = min((resources.displayMetrics.heightPixels - dpToPx(227)) / 2, dpToPx(183)))


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding = PrivacyDialogPrivacyUpdateBinding.bind(view)
        if (privacyUpdateInterface.titleIsCenterAligned()) {
            mBinding.tvTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        mBinding.sv.isScrollbarFadingEnabled = privacyUpdateInterface.fadeScrollbars()

        mBinding.tvAgree.setOnClickListener { onAgreeClicked(it) }
        mBinding.tvDisagree.setOnClickListener { onDisagreeClicked(it) }
        val contentText = privacyUpdateInterface.privacyContent(resources)
        val ss = SpannableString(contentText)
        //set color span text
        for (info in privacyUpdateInterface.jumpInfos(resources)) {
            val highlightSegment = info.jumpText
            var startIndex = 0
            // Each search resumes after the end of the previous match, so overlapping occurrences
            // are not linked twice.
            var index = contentText.indexOf(highlightSegment, startIndex)
            while (index != -1) {
                ss.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val context = requireContext()
                        WebActivity.start(context, info.url, info.title)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // The link color is resolved from the privacy_link theme attribute each
                        // time the span is drawn.
                        ds.color = getResourceId(R.attr.privacy_link)
                        ds.isUnderlineText = info.isUnderlineText
                    }
                }, index, index + highlightSegment.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                startIndex = index + highlightSegment.length
                index = contentText.indexOf(highlightSegment, startIndex)
            }
        }

        with(mBinding) {
            tvContent.text = ss
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvTitle.text = privacyUpdateInterface.title(resources)
            val agreeButtonText = privacyUpdateInterface.agreeButtonText(resources)
            // Null or empty text hides the button and leaves that choice unavailable.
            tvAgree.isVisible = !agreeButtonText.isNullOrEmpty()
            if (tvAgree.isVisible)
                tvAgree.text = agreeButtonText
            val disagreeButtonText = privacyUpdateInterface.disagreeButtonText(resources)
            tvDisagree.isVisible = !disagreeButtonText.isNullOrEmpty()
            if (tvDisagree.isVisible) tvDisagree.text = disagreeButtonText
        }

    }

}
