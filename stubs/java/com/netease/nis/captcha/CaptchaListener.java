/*
 * Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha), which no registry here serves.
 * Only the members the VIP library's TallalixCaptcha and DefaultCaptchaListener use.
 */
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);

    void onCaptchaShow();
}
