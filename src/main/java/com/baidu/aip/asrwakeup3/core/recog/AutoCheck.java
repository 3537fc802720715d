package com.baidu.aip.asrwakeup3.core.recog;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Checks what speech recognition needs before it is used: the permissions, and credentials set in
 * the params (appid, key, secret; the "YOUR_" placeholders count as unset). The result goes to the
 * handler as a message with what 100 and this object, whose obtainErrorMessage lists the problems.
 */
public class AutoCheck {
    public static final int MSG_WHAT = 100;

    private final Context context;
    private final Handler handler;
    private final boolean enableOffline;
    private final List<String> errors = new ArrayList<>();

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
        this.enableOffline = enableOffline;
    }

    public void checkAsr(final Map<String, Object> params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (AutoCheck.this) {
                    errors.clear();
                    checkPermission(Manifest.permission.RECORD_AUDIO);
                    checkPermission(Manifest.permission.INTERNET);
                    checkParam(params, "appid");
                    checkParam(params, "key");
                    checkParam(params, "secret");
                }
                Message message = handler.obtainMessage(MSG_WHAT, AutoCheck.this);
                handler.sendMessage(message);
            }
        }, "asr-auto-check").start();
    }

    private void checkPermission(String permission) {
        if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            errors.add("permission not granted: " + permission);
        }
    }

    private void checkParam(Map<String, Object> params, String name) {
        Object value = params.get(name);
        if (value == null || TextUtils.isEmpty(value.toString()) || value.toString().startsWith("YOUR_")) {
            errors.add("missing " + name + (enableOffline ? " (needed online and offline)" : ""));
        }
    }

    public synchronized String obtainErrorMessage() {
        return errors.isEmpty() ? "ok" : TextUtils.join("; ", errors);
    }
}
