/*
 * Wraps a speech recognizer in one shared, process-wide object that holds the recognition
 * parameter map, a chain listener for recognizer events and a weakly held result listener. Callers
 * get it through getInstance, call init to build the recognizer and fill the map, then drive it
 * with start, stop, cancel and release. Each of those four does nothing before init. setInitParam
 * replaces the credentials in both the static fields and the map, and reruns the auth check.
 */
package com.baidu.aip.asrwakeup3.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.aip.asrwakeup3.core.recog.AutoCheck;
import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.listener.ChainRecogListener;
import com.baidu.aip.asrwakeup3.core.recog.listener.ResultListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class SpeechUtils {
    public static SpeechUtils instance;
    public Context appContext;

    public static String appId = "YOUR_APP_ID";
    public static String appKey = "YOUR_API_KEY";
    public static String secretKey = "YOUR_SECRET_KEY";

    public MyRecognizer recognizer;
    public Map<String, Object> params = new HashMap<>();
    public ChainRecogListener chainListener = new ChainRecogListener();
    /**
     * Starts out empty, so sendResultToView drops every message until setResultListener is called.
     */
    public WeakReference<ResultListener> resultListener = new WeakReference<>(null);

    public SpeechUtils(Context context) {
        // Keeping only the application context means the shared instance does not hold on to
        // whatever context the caller passed.
        appContext = context.getApplicationContext();
    }

    /**
     * The context argument is used only on the first call; later calls return the existing
     * instance and ignore it.
     */
    public static SpeechUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (SpeechUtils.class) {
                if (instance == null) {
                    instance = new SpeechUtils(context);
                }
            }
        }
        return instance;
    }

    public final void verifyAsrAuth() {
        // The check reads the current params map, and its outcome is only logged, so a failed
        // check does not stop start from running.
        new AutoCheck(appContext.getApplicationContext(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only AutoCheck's messages are handled; their obj is cast to AutoCheck.
                if (msg.what == AutoCheck.MSG_WHAT) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        Log.e("wfh", "AutoCheeckMessag:" + autoCheck.obtainErrorMessage());
                    }
                }
            }
        }, true).checkAsr(params);
    }

    public void cancel() {
        if (recognizer != null)
            recognizer.cancel();
    }

    public ChainRecogListener getChainRecogListener() {
        return chainListener;
    }

    public void init() {
        recognizer = new MyRecognizer(appContext, chainListener);
        initParams();
    }

    public void initParams() {
        params.put("appid", appId);
        params.put("key", appKey);
        params.put("secret", secretKey);
        params.put("decoder", 0);
        params.put("vad", "dnn");
        params.put("disable-punctuation", true);
        params.put("vad.endpoint-timeout", 1500);
        params.put("nlu", "enable");
        params.put("accept-audio-volume", true);
        // Runs last so the check sees every key put above.
        verifyAsrAuth();
    }


    public void release() {
        if (recognizer != null)
            recognizer.release();
    }

    public void sendResultToView(String message) {
        ResultListener listener = resultListener.get();
        if (listener != null) {
            listener.result(message);
        }
    }

    public void setInitParam(String appId, String appKey, String secretKey) {
        SpeechUtils.appId = appId;
        SpeechUtils.appKey = appKey;
        SpeechUtils.secretKey = secretKey;
        // The map must be updated too, because init already copied the old static values into it
        // and start sends only the map.
        params.put("appid", appId);
        params.put("key", appKey);
        params.put("secret", secretKey);
        verifyAsrAuth();
    }

    public void setResultListener(ResultListener resultListener) {
        // A listener held this weakly can be garbage-collected once the caller drops it, after
        // which results are silently discarded.
        this.resultListener = new WeakReference<>(resultListener);
    }

    public void start() {
        // The map is passed on each start, so changes made through setInitParam apply from the
        // next start.
        if (recognizer != null)
            recognizer.start(params);
    }

    public void stop() {
        if (recognizer != null)
            recognizer.stop();
    }
}
