/*
 * Runs a captcha check, and when it passes, makes the repository's sendPhone call with the stored
 * phone number and the validation token. It is built with an activity or fragment and registers
 * itself as that lifecycle's observer. onCreate configures the captcha SDK, validate stores the
 * phone number and repository and shows the captcha, and a successful check reaches sendPhone on
 * an IO coroutine, which reports the outcome by toast. onDestroy tears the SDK down and drops the
 * activity and repository.
 */
package com.ixvirex.unionvipfusionclientlib.captcha

import android.content.res.Configuration
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.ixvirex.unionvipfusionclientlib.R
import com.ixvirex.unionvipfusionclientlib.repository.VipRepository
import com.ixvirex.unionvipfusionclientlib.util.ToastUtil
import com.ixvirex.unionvipfusionclientlib.util.Utils
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * description：图形验证码
 */
class TallalixCaptcha():DefaultLifecycleObserver{
    private var activity:FragmentActivity?=null
    private val phoneNetworkTag:String = "PHON_ENETWORk"

    /**
     * 接口服务器地址
     */
    val apiServer:String = "c.dun.163yun.com"

    val staticServer:String = "cstaticdun.126.net"

    /**beta 测试用快速接入地址*/
    val demoServer:String = "https://nctest-captcha.dun.163yun.com"

    /**
     * Captcha.getInstance runs on the first getCaptcha call, and every later call reuses that
     * result.
     */
    private val captchaLazy:Lazy<Captcha?> = lazy { Captcha.getInstance() }

    /**
     * 控制台快速接入获取的id
     */
    private val captchaId :String = "YOUR_CAPTCHA_ID"

    /**用户的手机号码*/
    private var phoneNumber:String=""
    /**网络接口数据层*/
    private var vipRepository:VipRepository?=null

    private fun getCaptcha():Captcha?{
        return captchaLazy.value
    }

    private fun initCaptcha(activity: FragmentActivity){
        val builder = CaptchaConfiguration.Builder()
        builder.captchaId(captchaId) //控制台 -> 验证码管理 -> 应用管理 -> 获取CaptchaId
        builder.debug(true)                    // debug模式 默认false, 为true时会把日志输出到Logcat
        builder.timeout(10000)               // 请求校验的超时时间 单位ms, 默认10s
        builder.backgroundDimAmount(0.5f)      // 背景的透明度 取值0到1 仅n9验证码适用
        builder.touchOutsideDisappear(true)    // 触摸非验证区域关闭验证 默认false 仅n9验证码适用
        builder.hideCloseButton(false)         // 隐藏关闭按钮 only for debug
        builder.isCloseButtonBottom(true)      // 点选验证码为全屏样式时 Dialog模式关闭按钮是否放在验证码界面底部 默认false
        builder.isShowLoading(true)           // loading Dialog是否显示 默认true
        builder.theme(CaptchaConfiguration.Theme.DARK) // 自定义主题  仅n9验证码适用

        // Replaces only onValidate; the other callbacks keep the base class logging.
        builder.listener(object :DefaultCaptchaListener(){
            override fun onValidate(result: String, validate: String, msg: String) {
                Utils.logD("${phoneNetworkTag} onValidate 校验码$validate \n错误信息:$msg, result:$result")
                sendPhone(result,validate,msg)
            }
        })

        // 开发者(开通宏观防护的用户) 如果验证码采用就近策略，请勿设置该服务器地址，避免出现验证码问题
        if(!TextUtils.isEmpty(apiServer)) {
            builder.apiServer(apiServer)
        }
        if(!TextUtils.isEmpty(staticServer)) {
            builder.staticServer(staticServer)
        }
        val captcha = builder.build(activity)
        // Builds the configuration against this activity and hands it to the same instance that
        // validate, onConfigurationChanged and onDestroy use.
        getCaptcha()?.init(captcha)
    }

    /**
     * 开始校验验证码
     */
    fun validate(phoneNum:String,vipRepository: VipRepository){
        // Both fields are read later in sendPhone, when the captcha reports success, so they are
        // set before the dialog is shown.
        this.phoneNumber = phoneNum
        this.vipRepository = vipRepository
        getCaptcha()?.validate()
    }

    private fun sendPhone(result:String?, validate:String?, msg:String?){
        // A null or empty validate token ends here with an error toast and no request.
        if (validate.isNullOrEmpty()){
            showToast(R.string.send_phone_captcha_err)
        }else{
            MainScope().launch(Dispatchers.IO) {
                // The repository is checked inside the coroutine because onDestroy may have
                // cleared it between validate and this point.
                if (vipRepository==null){
                    Utils.logE("sendPhone vip service is null")
                    showToast(R.string.send_phone_failure)
                    return@launch
                }

                // Handlers run in chain order on the same result, and onFailure runs only if
                // sendPhone threw. Code 201 shows the server's msg text, while code 500 shows the
                // generic failure string.
                runCatchingForApi {
                    vipRepository!!.sendPhone(this@TallalixCaptcha.phoneNumber,validate)
                }.onSuccess {
                    Utils.logD("$phoneNetworkTag sendPhone onSuccess $it")
                    showToast(R.string.send_phone_success)
                }.onOtherCode { code, msg ->
                    Utils.logE("sendPhone onOtherCode $code,$msg")
                    showToast(R.string.send_phone_failure)
                }.onTooOften { code, msg ->
                    Utils.logE("sendPhone onTooOften $code,$msg")
                    showToastMessage(msg)
                }.onFailure {
                    Utils.logE("sendPhone failure $it")
                    it.printStackTrace()
                    showToast(R.string.send_phone_failure)
                }
            }
        }
    }

    private fun showToast(resId:Int) {
        activity?.let {
            // Skips the toast once the activity is destroyed, since sendPhone's coroutine can
            // finish after the screen is gone.
            if (!it.isDestroyed){
                ToastUtil.show(it,resId)
            }
        }
    }

    private fun showToastMessage(msg:String) {
        activity?.let {
            if (!it.isDestroyed){
                ToastUtil.show(it,msg)
            }
        }
    }

    /**
     * Nothing in this class calls it; the host forwards its configuration changes here so the
     * captcha can adjust its dialog layout.
     */
    fun onConfigurationChanged(newConfig: Configuration){
        getCaptcha()?.changeDialogLayout()
    }

    constructor(activity: FragmentActivity):this(){
        activity.lifecycle.addObserver(this)
        this.activity=activity
    }
    constructor(fragment: Fragment):this(){
        fragment.lifecycle.addObserver(this)
        this.activity=fragment.requireActivity()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        activity?.let {
            initCaptcha(it)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        getCaptcha()?.destroy()
        this.activity=null
        this.vipRepository=null

    }
}
