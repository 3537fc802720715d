/*
 * Shows a privacy consent dialog that cannot be cancelled and takes its texts, permission list,
 * links and button handlers from a PrivacyInterface2 found on the dialog itself, its parent
 * fragment or its activity. onAttach finds that host and wraps it if needed, onCreate applies its
 * style, onStart sizes the window, and onViewCreated binds every view. The content text gets a
 * clickable span on each occurrence of each link text, and tapping one opens WebActivity with that
 * link's url and title. Agree and disagree clicks are passed to the host, and the dialog is
 * dismissed only when the host returns true.
 */
package com.tallalix.lite.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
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
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.tallalix.lite.privacy.R
import com.tallalix.lite.privacy.databinding.PrivacyDialogPrivacyBinding
import com.tallalix.lite.ui.activity.WebActivity
import com.tallalix.lite.ui.adapter.PermissionAdapter
import kotlin.math.min

open class PrivacyDialog : BaseDialogFragment(R.layout.privacy_dialog_privacy) {

    /**
     * Set in onAttach, which runs before onCreate and onViewCreated read it.
     */
    lateinit var privacyInterface: PrivacyInterface2
    private lateinit var binding: PrivacyDialogPrivacyBinding
    var resultCallback: ((Boolean) -> Unit)? = null
    /**
     * Tints each permission icon with the theme's privacy_bg_agree color. It needs both a context
     * and the dialog, so it only works once the dialog exists.
     */
    private val permissionAdapter = object : PermissionAdapter() {
        override fun tint(iconId: Int): Drawable? {
            return tintDrawable(requireContext().getDrawable(iconId)!!, R.attr.privacy_bg_agree)
        }
    }

    /**
     * Together with shouldCancel, touching outside or pressing back cannot close the dialog, so
     * the user must press agree or disagree.
     */
    override fun shouldCancelOnTouchOutside(): Boolean {
        return false
    }

    override fun shouldCancel(): Boolean {
        return false
    }

    /**
     * Uses the system display metrics, so at density 2.0 a value of 50 dp gives 100 px.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics).toInt()
    }

    /**
     * With resolveRefs set to true, data holds the resolved value itself. For a color attribute
     * that is the color int, not a resource id.
     */
    private fun getResourceId(attrId: Int, typedValue: TypedValue = TypedValue()): Int {
        requireDialog().context.theme.resolveAttribute(attrId, typedValue, true)
        return typedValue.data
    }


    private fun tintDrawable(drawable: Drawable, attrId: Int): Drawable {
        // mutate() keeps the tint from spreading to other drawables that share this icon's
        // constant state.
        val newDrawable = DrawableCompat.wrap(drawable).mutate()
        newDrawable.setTint(getResourceId(attrId))
        return newDrawable
    }


    private fun PrivacyInterface.asPrivacyInterface2(): PrivacyInterface2 {
        return if (this is PrivacyInterface2) {
            this
        } else {
            PrivacyInterfaceWrapper(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks in order: a subclass of this dialog, then the parent fragment, then the activity.
        // The first one that implements PrivacyInterface wins, and if none does, attaching fails
        // with an exception.
        val privacyInterface: Any? = when {
            this@PrivacyDialog is PrivacyInterface -> {
                this@PrivacyDialog
            }
            parentFragment != null && parentFragment is PrivacyInterface -> {
                parentFragment
            }
            activity is PrivacyInterface -> {
                activity
            }
            else -> {
                throw Exception(
                    "Please implement PrivacyInterface or PrivacyInterface2 on this/parentFragment/activity "
                )
            }
        }

        this.privacyInterface = (privacyInterface as PrivacyInterface).asPrivacyInterface2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before super.onCreate, because the dialog is built from it
        // later.
        setStyle(STYLE_NORMAL, privacyInterface.style())
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resultCallback = null
    }

    @SuppressLint("WrongConstant")
    override fun onStart() {
        super.onStart()
        // The window keeps 50 dp of horizontal margin but never grows wider than
        // privacy_dialog_width. For example, a 1080 px screen at density 3 gives min(930,
        // maxWidth).
        val margin = dpToPx(50)
        val maxWidth =
            resources.getDimensionPixelSize(R.dimen.privacy_dialog_width)
        val width = min(resources.displayMetrics.widthPixels - margin, maxWidth)
        setWindowLayout(0, Gravity.CENTER, width)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding = PrivacyDialogPrivacyBinding.bind(view)

        // The checkbox starts in the host's default state and is shown, with its spacer, only when
        // the host asks for auto download.
        binding.cbAgree.isChecked = privacyInterface.defAutoDownloadApk()
        binding.cbAgree.isVisible = privacyInterface.needAutoDownload()
        if (privacyInterface.needAutoDownload()) {
            // A repeat limit of -1 makes the marquee loop forever. The view must also be selected,
            // or the marquee does not run.
            binding.cbAgree.setMarqueeRepeatLimit(-1)
            binding.cbAgree.isSelected =true
        }
        binding.vSpace.isVisible = privacyInterface.needAutoDownload()
        if (privacyInterface.titleIsCenterAligned()) {
            binding.tvTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
            binding.tvSecondTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        binding.sv.isScrollbarFadingEnabled = privacyInterface.fadeScrollbars()

        binding.rvPermissionInfos.adapter = permissionAdapter

        permissionAdapter.submitList(privacyInterface.permissionInfos)

        binding.tvAgree.setOnClickListener {
            // The current checkbox state goes to the host. If the host returns false, the dialog
            // stays open.
            if (privacyInterface.onPrivacyAgree(binding.cbAgree.isChecked)) {
                dismiss()
            }
        }
        binding.tvDisagree.setOnClickListener {
            if (privacyInterface.onPrivacyDisagree()) {
                dismiss()
            }
        }

        val privacyContent =
            privacyInterface.privacyContent(resources)
        val spannableString = SpannableString(privacyContent)
        // 遍历 jumpInfos
        privacyInterface.jumpInfos(resources).forEach { jumpInfo ->
            val jumpText = jumpInfo.jumpText
            var start = 0
            // indexOf 某个字符串，可以返回 0 ~ N
            while (true) {
                // The search is case-sensitive, and every match gets its own span. For "A terms B
                // terms" with jumpText "terms", spans cover 2..7 and then 10..15.
                val index = privacyContent.indexOf(jumpText, start, false)
                // 代表后续没有包含 jumpText 的 内容，break
                if (index == -1) {
                    break
                }
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebActivity.start(requireContext(), jumpInfo.url, jumpInfo.title)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Reads the link color from the theme each time the span is drawn, and
                        // underlines only if this link asks for it.
                        ds.color = getResourceId(R.attr.privacy_link)
                        ds.isUnderlineText = jumpInfo.isUnderlineText
                    }
                }, index, index + jumpText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 继续寻找后续包含本 jumpText 的 内容,如果它的长度为0，存在死循环
                start = index + jumpText.length
            }
        }

        with(binding.tvContent) {
            text = spannableString
            // Without LinkMovementMethod, the ClickableSpans would never receive taps. A
            // transparent highlight hides the background shown while a link is pressed.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
        binding.tvTitle.text = privacyInterface.title(resources)
        binding.tvSecondTitle.text = privacyInterface.secondTitle(resources)
        val agree = privacyInterface.agreeButtonText(resources)
        // If the host returns null or an empty string, the button is hidden and its text is left
        // unset.
        binding.tvAgree.isVisible = !agree.isNullOrEmpty()
        if (binding.tvAgree.isVisible) {
            binding.tvAgree.text = agree
        }
        val disagree = privacyInterface.disagreeButtonText(resources)
        binding.tvDisagree.isVisible = !disagree.isNullOrEmpty()
        if (binding.tvDisagree.isVisible) {
            binding.tvDisagree.text = disagree
        }
    }
}
