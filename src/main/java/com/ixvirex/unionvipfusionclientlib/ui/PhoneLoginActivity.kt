/*
 * Runs a login screen that takes a phone number and an SMS verification code. One text watcher
 * serves both fields: it enables the get-code button once the phone number is 11 characters, and
 * the login button once the code is also 6. Both clicks require the agreement checkbox and then
 * hand off to the view model. The view model's LiveData drives the screen back: toasts, a
 * 60-second resend countdown, and login responses passed to the callback stored in the shared
 * PhoneLoginBuild.mPoneLoginData. If the screen closes before a login is attempted, it reports a
 * -1 result, and on destroy it clears the shared data.
 */
package com.ixvirex.unionvipfusionclientlib.ui

import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import com.ixvirex.unionvipfusionclientlib.R
import com.ixvirex.unionvipfusionclientlib.captcha.TallalixCaptcha
import com.ixvirex.unionvipfusionclientlib.data.remote.model.ApiResponse
import com.ixvirex.unionvipfusionclientlib.util.KeyboardUtils
import com.ixvirex.unionvipfusionclientlib.util.PhoneLoginBuild
import com.ixvirex.unionvipfusionclientlib.util.PhoneLoginData
import com.ixvirex.unionvipfusionclientlib.util.ToastUtil
import com.ixvirex.unionvipfusionclientlib.util.getInjector

class PhoneLoginActivity : FragmentActivity(), TextWatcher, View.OnClickListener {
    /**
     * Built lazily on first access by the factory that getInjector supplies for this activity.
     */
    private val viewModel: VipPhoneViewModel by viewModels { getInjector().provideViewModelFactory(this) }

    /* 登录成功, 进行中不用通知 */
    private var loginInProgress: Boolean = false
    private lateinit var phoneNumEditText: UnionClearEditText
    private lateinit var verifyCodeEditText: UnionClearEditText
    private lateinit var getVerifiedBtn: TextView
    /**
     * Trimmed lengths are compared for equality, so a 5- or 7-character code keeps login disabled.
     */
    private val verifyCodeLength = 6
    private val phoneNumberLength = 11
    private lateinit var checkBox: CheckBox
    private lateinit var loginBtn: TextView

    /**
     * Created during field initialisation, before onCreate. It is passed along with each get-code
     * request and receives configuration changes.
     */
    private val captcha: TallalixCaptcha = TallalixCaptcha(this)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }

    /**
     * The same watcher is registered on both fields, so it re-reads both texts rather than using
     * s. Example: phone "13800000000" (11) with code "12345" enables get-code but not login;
     * typing a sixth code digit enables login.
     */
    override fun afterTextChanged(s: Editable?) {
        var phoneNum = String.format("%s", phoneNumEditText.text).trim()
        if (phoneNum.length == phoneNumberLength) {
            getVerifiedBtn.isEnabled = true
            getVerifiedBtn.setTextColor(
                AppCompatResources.getColorStateList(
                    this, R.color.theme_color
                )
            )
        } else {
            getVerifiedBtn.isEnabled = false
            getVerifiedBtn.setTextColor(
                AppCompatResources.getColorStateList(
                    this, R.color.text_annotation
                )
            )
        }
        var verifyCode = String.format("%s", verifyCodeEditText.text).trim()
        loginBtn.isEnabled =
            phoneNum.length == phoneNumberLength && verifyCode.length == verifyCodeLength
    }

    /**
     * Views are matched by identity, so clicks from any other view are ignored.
     */
    override fun onClick(view: View?) {
        if (view == getVerifiedBtn) {
            if (checkBox.isChecked) {
                viewModel.onGetVerifiedCodeClick(phoneNumEditText.text.toString(), captcha)
            } else {
                ToastUtil.show(this, R.string.union_vip_need_agree_agreement_first)
                KeyboardUtils.hideSoftInput(verifyCodeEditText)
            }
        } else if (view == loginBtn) {
            if (checkBox.isChecked) {
                // This is set before the request, so a later finish() skips the -1 "finished"
                // report. It is never cleared afterwards.
                loginInProgress = true
                viewModel.performLogin(
                    phoneNumEditText.text.toString(),
                    verifyCodeEditText.text.toString(),
                    packageName
                )
            } else {
                ToastUtil.show(this, R.string.union_vip_need_agree_agreement_first)
                KeyboardUtils.hideSoftInput(verifyCodeEditText)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vip_phone_login)
        phoneNumEditText = findViewById(R.id.et_phone_num)
        verifyCodeEditText = findViewById(R.id.etVerificationCode)
        getVerifiedBtn = findViewById(R.id.getVerifiedBtn)
        checkBox = findViewById(R.id.checkBox)
        loginBtn = findViewById(R.id.loginBtn)

        var phoneLoginTitle: TextView = findViewById(R.id.phone_login_title)
        var phoneLoginDes: TextView = findViewById(R.id.phone_login_des)
        var phoneLoginProto: TextView = findViewById(R.id.phone_login_proto)
        // Without a link movement method, links in the protocol text would not respond to taps.
        phoneLoginProto.movementMethod = LinkMovementMethod.getInstance()

        // The customisation data is optional. If it is null, or the title or description is empty,
        // the layout's own texts stay.
        val data = PhoneLoginBuild.mPoneLoginData
        data?.apply {
            if (this.title.isNotEmpty()) {
                phoneLoginTitle.text = this.title
            }
            if (this.description.isNotEmpty()) {
                phoneLoginDes.text = this.description
            }
            proto?.apply {
                phoneLoginProto.text = this
            }
            // 进行了CheckBox动态布局
            if (this.checkBoxMarginTop > -1) {
                // Posting defers the margin change until the checkbox has been laid out and has
                // layout params.
                checkBox.post {
                    applyCheckBoxMargin(this@PhoneLoginActivity, this)
                }
            }
        }




        phoneNumEditText.addTextChangedListener(this)
        verifyCodeEditText.addTextChangedListener(this)
        getVerifiedBtn.setOnClickListener(this)
        loginBtn.setOnClickListener(this)

        // Maps each toast value to a string. Any unmatched value, including null, shows vip_empty.
        viewModel.toast.observe(
            this
        ) { toast ->
            var retResource = R.string.vip_empty
            when (toast) {
                TOAST.EMPTY_PHONE_NUMBER -> {
                    retResource = R.string.empty_phone_number
                }
                TOAST.INVALIDATE_PHONE_NUMBER -> {
                    retResource = R.string.invalid_phone_number
                }
                TOAST.VERITY_CODE_ERR -> {
                    retResource = R.string.verity_code_err
                }
                TOAST.LOGIN_PHONE_ERR -> {
                    retResource = R.string.phone_login_phone_err
                }
                TOAST.LOGIN_ERR -> {
                    retResource = R.string.phone_login_err
                }
                TOAST.LOGIN_SUCCESS -> {
                    retResource = R.string.phone_login_success
                }
                else -> {
                }
            }
            ToastUtil.show(this, retResource)
            toast?.run {
                // Only a successful login closes the screen, and because loginInProgress is true,
                // no -1 result is sent.
                if (TOAST.LOGIN_SUCCESS == toast) {
                    this@PhoneLoginActivity.finish()
                }
            }
        }
        // START restarts the single shared timer; every other state cancels it.
        // CountDownTimer.cancel does not call onFinish, so the button is not reset here.
        viewModel.countDownTimer.observe(this) {
            if (it == CountDownTimerState.START) {
                getCountDownTimer2().start()
            } else {
                getCountDownTimer2().cancel()
            }
        }
        // Each login response goes to the registered callback, if the shared data still holds one.
        viewModel.loginResponse.observe(
            this
        ) {
            PhoneLoginBuild.mPoneLoginData?.run {
                responseCallback?.run {
                    onPhoneLoginResult((it))
                }
            }
        }
    }

    /**
     * Lazy, so no timer exists until the first START. This lets onDestroy cancel only a timer that
     * was actually created.
     */
    private val countDownTimerLazy = lazy {
        createCountDownTimer()
    }

    private fun createCountDownTimer(): CountDownTimer {
        // 60 seconds with 1-second ticks. The label shows whole seconds, for example 59999 ms
        // displays as 59.
        return object : CountDownTimer(
            60000, 1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                getVerifiedBtn.setText(
                    getString(
                        R.string.regain_verification_code, millisUntilFinished / 1000
                    )
                )
            }

            /**
             * Restores the button once the countdown runs out.
             */
            override fun onFinish() {
                resetVerifyButton()
            }
        }
    }

    private fun getCountDownTimer2(): CountDownTimer {
        return countDownTimerLazy.value
    }

    /**
     * Applies the same 11-character rule as afterTextChanged, then puts back the default label.
     */
    private fun resetVerifyButton() {
        // 恢复校验按钮
        if (phoneNumEditText.text.toString().trim().length == phoneNumberLength) {
            getVerifiedBtn.isEnabled = true
            getVerifiedBtn.setTextColor(
                AppCompatResources.getColorStateList(
                    this, R.color.theme_color
                )
            )
        } else {
            getVerifiedBtn.isEnabled = false
            getVerifiedBtn.setTextColor(
                AppCompatResources.getColorStateList(
                    this, R.color.text_annotation
                )
            )
        }
        getVerifiedBtn.setText(R.string.get_verification_code)
    }

    override fun finish() {
        // Leaving before any login attempt still gives the caller a result: code -1 with a null
        // body.
        if (loginInProgress.not()) {
            PhoneLoginBuild.mPoneLoginData?.run {
                responseCallback?.run {
                    onPhoneLoginResult(ApiResponse(-1, null, "login activity is finish"))
                }
            }
        }
        super.finish()
    }

    override fun onDestroy() {
        // Checking isInitialized avoids creating a timer just to cancel it.
        if (countDownTimerLazy.isInitialized()) {
            countDownTimerLazy.value.cancel()
        }
        super.onDestroy()
        // Cleared after super.onDestroy, so callbacks from later screens cannot reach this data.
        PhoneLoginBuild.mPoneLoginData = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarded because the activity handles configuration changes itself and the captcha may
        // need to adjust.
        captcha.onConfigurationChanged(newConfig)
    }

    companion object {
        /**
         * Sets the top margin only when the checkbox sits in a LinearLayout; null or other params
         * are left unchanged. Reassigning layoutParams requests a new layout.
         */
        fun applyCheckBoxMargin(activity: PhoneLoginActivity, data: PhoneLoginData) {
            var layoutParam = activity.checkBox.layoutParams
            if (null != layoutParam) {
                if (layoutParam !is LinearLayout.LayoutParams) {
                    return
                }
                (layoutParam as LinearLayout.LayoutParams).topMargin = data.checkBoxMarginTop
                activity.checkBox.layoutParams = layoutParam
            }
        }
    }
}
