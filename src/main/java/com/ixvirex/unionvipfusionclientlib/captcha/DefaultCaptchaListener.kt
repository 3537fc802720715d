/*
 * Implements every captcha SDK callback by writing a log line prefixed with tag, and does nothing
 * else. The class is open so a caller can subclass it and override only the callbacks it acts on,
 * as TallalixCaptcha does with onValidate.
 */
package com.ixvirex.unionvipfusionclientlib.captcha

import com.ixvirex.unionvipfusionclientlib.util.Utils
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaListener

/**
 * description：图形验证码
 */
open class DefaultCaptchaListener : CaptchaListener {
    val tag:String = "CenterViewModel"

    /**
     * Close types other than these three are not logged.
     */
    override fun onClose(closeType: Captcha.CloseType) {
        if (closeType == Captcha.CloseType.USER_CLOSE) {
            Utils.logD("$tag onClose 用户关闭验证码")
        } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
            Utils.logD("$tag onClose 校验通过，流程自动关闭")
        } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
            Utils.logD("$tag onClose loading关闭显示验证码弹窗")
        }
    }

    override fun onError(code: Int, msg: String) {
        Utils.logE("$tag onError 验证出错，错误码:$code 错误信息:$msg")
    }

    override fun onValidate(result: String, validate: String, msg: String) {
        Utils.logD("$tag : onValidate 验证成功: 校验码$validate 错误信息:$msg")
    }

    override fun onCaptchaShow() {
        Utils.logD("$tag 验证码弹窗已显示")
    }
}
