package com.ixvirex.unionvipfusionclientlib.ui

/** A captcha token just sent with the phone number starts the resend countdown; "" cancels it. */
internal fun captchaCodeMapper(): (String) -> CountDownTimerState = { validate ->
    if (validate.isEmpty()) CountDownTimerState.CANCEL else CountDownTimerState.START
}
