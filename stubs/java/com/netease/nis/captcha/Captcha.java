/*
 * Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha). There is no puzzle to show
 * here: validate() asks the captcha server named by the configuration (the stand-in server on
 * loopback) for a validate token for the captcha id, and reports it to the listener, or the error.
 */
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class Captcha {
    public enum CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    private static Captcha instance;
    private CaptchaConfiguration configuration;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized Captcha getInstance() {
        if (instance == null) instance = new Captcha();
        return instance;
    }

    public void init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
    }

    public void validate() {
        final CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) return;
        // onCaptchaShow fires before the request starts, and nothing is drawn; in the SDK it marks
        // the captcha dialog appearing.
        main.post(config.listener::onCaptchaShow);
        new Thread(() -> {
            try {
                URL url = new URL("https://" + config.apiServer + "/api/v3/validate?id="
                        + URLEncoder.encode(config.captchaId, "UTF-8"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(config.timeout);
                connection.setReadTimeout(config.timeout);
                int code = connection.getResponseCode();
                if (code != 200) {
                    main.post(() -> config.listener.onError(code, "captcha server answered " + code));
                    return;
                }
                String token;
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    token = out.toString(StandardCharsets.UTF_8.name()).trim();
                }
                main.post(() -> {
                    // The result is fixed to "true" and the message is empty; only the token comes
                    // from the server, where the SDK reports the real check.
                    config.listener.onValidate("true", token, "");
                    config.listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
                });
            } catch (Exception e) {
                main.post(() -> config.listener.onError(-1, String.valueOf(e)));
            }
        }, "captcha-validate").start();
    }

    public void changeDialogLayout() {
    }

    public void destroy() {
        configuration = null;
    }
}
