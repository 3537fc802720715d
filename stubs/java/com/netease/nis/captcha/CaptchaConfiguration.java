/*
 * Stand-in for the NetEase Yidun captcha SDK's configuration (com.netease.nis.captcha). Only the
 * builder members the VIP library's TallalixCaptcha sets; the look-and-feel settings are kept but
 * nothing is drawn (see Captcha).
 */
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {
    public enum Theme { LIGHT, DARK }

    final Context context;
    final String captchaId;
    final boolean debug;
    final int timeout;
    final CaptchaListener listener;
    final String apiServer;

    private CaptchaConfiguration(Builder b, Context context) {
        this.context = context.getApplicationContext();
        this.captchaId = b.captchaId;
        this.debug = b.debug;
        this.timeout = b.timeout;
        this.listener = b.listener;
        this.apiServer = b.apiServer;
    }

    public static class Builder {
        private String captchaId = "";
        private boolean debug;
        private int timeout = 10000;
        private CaptchaListener listener;
        private String apiServer = "c.dun.163yun.com";

        public Builder captchaId(String id) { this.captchaId = id; return this; }
        public Builder debug(boolean debug) { this.debug = debug; return this; }
        public Builder timeout(long ms) { this.timeout = (int) ms; return this; }
        /**
         * These setters, theme and staticServer drop their argument; the SDK uses them to style
         * its dialog or pick its static host.
         */
        public Builder backgroundDimAmount(float amount) { return this; }
        public Builder touchOutsideDisappear(boolean disappear) { return this; }
        public Builder hideCloseButton(boolean hide) { return this; }
        public Builder isCloseButtonBottom(boolean bottom) { return this; }
        public Builder isShowLoading(boolean show) { return this; }
        public Builder theme(Theme theme) { return this; }
        public Builder listener(CaptchaListener listener) { this.listener = listener; return this; }
        public Builder apiServer(String host) { this.apiServer = host; return this; }
        public Builder staticServer(String host) { return this; }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}
